/*
 * A field reader that ignores its input and returns the same int on every call, and reports itself
 * as not dynamic.
 */
package net.sydalor.android.tcf;

import com.iabtcf.utils.BitReader;

public final class ConstantReader implements FieldReader {
    public final int value;

    public ConstantReader(final int value) {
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
