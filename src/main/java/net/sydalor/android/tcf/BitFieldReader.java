/*
 * A dynamic field reader over consent string bits whose mode picks the value. Mode 0 reads a 6-bit
 * custom purpose count as a signed byte cast to int, mode 2 reads a 6-bit count as unsigned, mode
 * 1 returns a field's length, and other modes read vendor data.
 */
package net.sydalor.android.tcf;

import com.iabtcf.utils.BitReader;
import com.iabtcf.utils.FieldDefs;

import net.sydalor.android.bits.VarIntDecoder;

public final class BitFieldReader implements FieldReader {
    public final int mode;

    public BitFieldReader(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(final BitReader bitReader) {
        switch (this.mode) {
            case 1: {
                return FieldDefs.PPTC_CUSTOM_PURPOSES_CONSENT.getLength(bitReader);
            }
            case 2: {
                return Byte.toUnsignedInt(bitReader.readBits6(FieldDefs.V1_PPC_NUMBER_CUSTOM_PURPOSES.getOffset(bitReader)));
            }
            case 0: {
                return (int) bitReader.readBits6(FieldDefs.PPTC_NUM_CUSTOM_PURPOSES.getOffset(bitReader));
            }
            default: {
                // When the range-encoding bit is set, the result is the encoded length starting at
                // the entry-count offset; otherwise it is the 16-bit maximum vendor id read
                // directly.
                if (bitReader.readBits1(FieldDefs.V1_VENDOR_IS_RANGE_ENCODING.getOffset(bitReader))) {
                    return VarIntDecoder.encodedLength(bitReader, FieldDefs.V1_VENDOR_NUM_ENTRIES.getOffset(bitReader));
                }
                return bitReader.readBits16(FieldDefs.V1_VENDOR_MAX_VENDOR_ID.getOffset(bitReader));
            }
        }
    }

    @Override
    public final boolean isDynamic() {
        // Always dynamic, because every mode's result depends on the bits being read.
        return true;
    }
}
