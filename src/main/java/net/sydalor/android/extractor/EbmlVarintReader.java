package net.sydalor.android.extractor;

import java.io.IOException;

import net.sydalor.android.buffer.ByteHolder;
import net.sydalor.android.input.ByteInput;

public final class EbmlVarintReader {
    public int bytesRead;
    /**
     * Eight bytes covers the longest varint, one length-marker byte plus seven more.
     */
    public final ByteHolder scratch = new ByteHolder(8);

    /**
     * Reads an unsigned varint whose length is given by the leading one bit of the first byte.
     * Returns Long.MIN_VALUE when the first byte is zero.
     */
    public final long readVarint(ByteInput input) throws IOException {
        input.readInto(this.scratch.data, 0, 1, false);
        int firstByte = this.scratch.data[0] & 255;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int numBytes = 0;
        // Counts zero bits before the leading one; 0x40 gives one extra byte, 0x01 gives seven.
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            numBytes++;
        }
        // Clears the marker bit; example 0x41 0x02 gives 0x01 then 0x102, or 258.
        long value = (~mask) & firstByte;
        input.readInto(this.scratch.data, 1, numBytes, false);
        for (int i = 0; i < numBytes; i++) {
            // Accumulates in a long, so lengths up to eight bytes fit.
            value = (value << 8) + (this.scratch.data[i + 1] & 255);
        }
        this.bytesRead += numBytes + 1;
        return value;
    }
}
