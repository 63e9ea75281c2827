/*
 * A segment reader that throws UnsupportedOperationException on every apply while reporting itself
 * as not dynamic.
 */
package net.sydalor.android.tcf;

import com.iabtcf.utils.BitReader;

public final class UnsupportedReader implements SegmentReader {
    @Override
    public final Object apply(final BitReader bitReader) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isDynamic() {
        return false;
    }
}
