/*
 * A segment reader that returns the same int for any bit reader and reports itself as not dynamic,
 * so its value never depends on input.
 */
package net.sydalor.android.tcf;

import com.iabtcf.utils.BitReader;

public final class FixedValueReader implements SegmentReader {
    public final int value;

    public FixedValueReader(final int value) {
        this.value = value;
    }

    @Override
    public final Integer apply(final BitReader bitReader) {
        return this.value;
    }

    @Override
    public final boolean isDynamic() {
        return false;
    }
}
