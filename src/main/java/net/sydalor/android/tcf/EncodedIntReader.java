/*
 * A dynamic field reader that reads a flag bit at the first field's offset. When the bit is set,
 * it returns the encoded length starting one bit later; otherwise it returns the 16-bit value at
 * the second field's offset.
 */
package net.sydalor.android.tcf;

import com.iabtcf.utils.BitReader;
import com.iabtcf.utils.FieldDefs;

import net.sydalor.android.bits.VarIntDecoder;

public final class EncodedIntReader implements FieldReader {
    public final FieldDefs offsetField;
    public final FieldDefs countField;

    public EncodedIntReader(final FieldDefs offsetField, final FieldDefs countField) {
        this.offsetField = offsetField;
        this.countField = countField;
    }

    @Override
    public final Object apply(final BitReader bitReader) {
        // Both offsets are computed before the flag is read, even though only the unset branch
        // uses the second.
        final int offset = this.offsetField.getOffset(bitReader);
        final int offset2 = this.countField.getOffset(bitReader);
        int n;
        if (bitReader.readBits1(offset)) {
            // offset + 1 skips the flag bit itself.
            n = VarIntDecoder.encodedLength(bitReader, offset + 1);
        }
        else {
            n = bitReader.readBits16(offset2);
        }
        return n;
    }

    @Override
    public final boolean isDynamic() {
        return true;
    }
}
