/*
 * Reads one variable-length unsigned integer whose byte count is set by the position of the first
 * set bit in its lead byte. The state field lets a call resume after the first byte when a
 * previous read of the remaining bytes threw.
 */
package net.sydalor.android.extractor;

import java.io.IOException;

import net.sydalor.android.input.ByteInput;

public final class VarintParser {
    /**
     * Index i holds the bit that marks a length of i + 1 bytes.
     */
    public static final long[] VARINT_MASKS = {128, 64, 32, 16, 8, 4, 2, 1};
    /**
     * 0 means the lead byte is still to be read; 1 means it is held in scratch and varintLength is
     * known.
     */
    public int state;
    public final byte[] scratch = new byte[8];
    public int varintLength;

    public VarintParser() {
    }

    /**
     * Returns -1 when no first byte is available and -2 when the length exceeds maxVarintLength.
     */
    public final long readMaskedVarint(ByteInput extractorInput, boolean allowEofBeforeFirstByte, boolean applyMask, int maxVarintLength) throws IOException {
        if (this.state == 0) {
            if (!extractorInput.tryRead(this.scratch, 0, 1, allowEofBeforeFirstByte)) {
                return -1L;
            }
            int firstByteAsInt = this.scratch[0] & 255;
            int i = 0;
            while (true) {
                if (i < 8) {
                    if ((VARINT_MASKS[i] & firstByteAsInt) != 0) {
                        this.varintLength = i + 1;
                        break;
                    }
                    i++;
                } else {
                    this.varintLength = -1;
                    break;
                }
            }
            // Only a zero lead byte reaches this; state is still 0.
            if (this.varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.state = 1;
        }
        int length = this.varintLength;
        // The lead byte is already consumed when -2 is returned.
        if (length > maxVarintLength) {
            this.state = 0;
            return -2L;
        }
        if (length != 1) {
            extractorInput.tryRead(this.scratch, 1, length - 1, false);
        }
        this.state = 0;
        long j = this.scratch[0] & 255;
        if (applyMask) {
            // Lead byte 0x41 gives length 2; masking leaves 0x01, and a next byte of 0x23 gives
            // 0x123, which is 291.
            j &= VARINT_MASKS[length - 1] ^ (-1);
        }
        for (int i2 = 1; i2 < length; i2++) {
            j = this.scratch[i2] & 255 | (j << 8);
        }
        return j;
    }
}
