/*
 * Immutable value record holding an offset, a FlexBuffers type code, a byte width and either a
 * long or a double payload, plus a static helper that picks a bit width for offset-based types.
 */
package net.sydalor.android.buffers;

import androidx.emoji2.text.flatbuffer.FlexBuffers;
import androidx.emoji2.text.flatbuffer.FlexBuffersBuilder;

public final class BuilderValue {

    public final int offset;
    public final int type;
    public final int byteWidth;

    public final double doubleValue;

    public final long longValue;

    public BuilderValue(int offset, int type, int byteWidth, long longValue) {
        this.offset = offset;
        this.type = type;
        this.byteWidth = byteWidth;
        this.longValue = longValue;
        this.doubleValue = Double.MIN_VALUE;
    }

    public BuilderValue(int offset, int byteWidth, double doubleValue) {
        this.offset = offset;
        this.type = FlexBuffers.FBT_FLOAT;
        this.byteWidth = byteWidth;
        this.doubleValue = doubleValue;
        this.longValue = Long.MIN_VALUE;
    }

    /**
     * Compute width required to hold newValue assuming stride and current bytes.
     */
    public static int getBitWidth(int type, int width, int byteWidth, int stride, long newValue) {
        // Scalar types up to FBT_FLOAT and FBT_BOOL keep the width passed in, so the loop runs
        // only for the other types.
        if ((type <= FlexBuffers.FBT_FLOAT) || (type == FlexBuffers.FBT_BOOL)) return width;
        for (int bitWidth = 1;
             bitWidth <= 32;
             bitWidth *= 2) {
            // Pads byteWidth up to a multiple of bitWidth before adding bitWidth*stride; for
            // example, byteWidth 5 and bitWidth 4 give 5 + (-5 & 3) = 8.
            int size = byteWidth + (int) (-byteWidth & (bitWidth - 1)) + (int) (bitWidth * stride) - (int) newValue;
            int oldWidth = FlexBuffersBuilder.e(size);
            if ((1L << oldWidth) == bitWidth) {
                return oldWidth;
            }
        }
        return 3;
    }

}
