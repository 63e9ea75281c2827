/*
 * Starts at the field's offset, reads a 12-bit entry count, and then walks each entry in turn to
 * find where the section ends.
 */
package net.sydalor.android.tcf;

import com.iabtcf.utils.BitReader;
import com.iabtcf.utils.FieldDefs;

import net.sydalor.android.bits.VarIntDecoder;

/**
 * Returns the bit length of the publisher restrictions section.
 */
public final class PublisherRestrictionReader implements FieldReader {
    public final FieldDefs defs;

    public PublisherRestrictionReader(final FieldDefs defs) {
        this.defs = defs;
    }

    @Override
    public final Integer apply(final BitReader bitReader) {
        final int offset = this.defs.getOffset(bitReader);
        final int bits12 = bitReader.readBits12(offset);
        final int length = FieldDefs.CORE_NUM_PUB_RESTRICTION.getLength(bitReader);
        // Skips the count field; each entry then adds a purpose id, a restriction type and a
        // variable-length encoded block.
        int n = offset + length;
        int n2 = 0;
        while (n2 < bits12) {
            final int length2 = FieldDefs.PURPOSE_ID.getLength(bitReader);
            final int length3 = FieldDefs.RESTRICTION_TYPE.getLength(bitReader);
            final int n3 = n + length2 + length3;
            n = VarIntDecoder.encodedLength(bitReader, n3) + n3;
            ++n2;
        }
        // The result is relative to the start, so with zero entries it is just the count field's
        // length.
        return n - offset;
    }

    @Override
    public final boolean isDynamic() {
        return true;
    }
}
