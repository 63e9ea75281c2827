package net.sydalor.android.varint;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * A VarintReader extracts variable-length {@code Varint} values from an {@link ExtractorInput}.
 */

public final class VarintReader {


    /**
     * Masks of the length-marker bit in the first byte, indexed by length - 1.
     */
    public static final long[] lengthMasks = {
            0x80,
            0x40,
            0x20,
            0x10,
            0x08,
            0x04,
            0x02,
            0x01,
    };

    /**
     * Constants used for Varint value parsing
     */
    private static final int STATE_INITIALIZED = 0;
    /**
     * Set once the first byte and length are known. If reading the rest throws, the next call
     * resumes here without re-reading the first byte.
     */
    private static final int STATE_END_OF_INITIALIZED = 1;

    /**
     * Eight bytes hold the longest varint; index 0 is always the first, marker-carrying byte.
     */
    public final byte[] buffer;

    public int state;
    public int length;

    /**
     * Constructs a Reader.
     */
    public VarintReader() {
        buffer = new byte[8];
    }

    /**
     * Parses the Varint.
     *
     * @param  bytes      Byte array which contains the Varint.
     * @param  length     the length of the Varint.
     * @param  removeMask if clear all the mask bits.
     * @return            the value of Varint
     */
    public static long parseVarint(byte[] bytes, int length, boolean removeMask) {
        // Example: bytes 0x41 0x02, length 2, removeMask true: 0x41 & ~0x40 = 0x01, then (0x01 <<
        // 8) | 0x02 = 258.
        long value = (long) (bytes[0] & 0xff);
        if (removeMask) {
            // length must be 1 to 8, or the mask lookup goes out of range.
            value = value & ~lengthMasks[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (long) (bytes[i] & 0xff);
        }
        return value;
    }

    /**
     * Reads a Varint up to the specified maximum length.
     *
     * @param input The {@link ExtractorInput} to read the varint from.
     * @param allowEndOfInput True if encountering the end of the input having read no data is allowed,
     *     and should result in -1 being returned. False if it
     *     should be enforced that the varint is at least one byte in length.
     * @param removeMask True if the returned VINT size bits (if any) should be cleared.
     * @param maxLength The maximum permitted length of the Varint, in bytes.
     * @return The read varint, or -1 if {@code allowEndOfInput} is true and the end of the input
     *     was encountered, or -2 if the length of the varint exceeds {@code maxLength}.
     * @throws IOException If an error occurs reading from the input.
     */
    public long readVarint(
            ExtractorInput input, boolean allowEndOfInput, boolean removeMask, int maxLength)
            throws IOException {
        if (state == STATE_INITIALIZED) {
            if (!input.readFully(buffer, 0, 1, allowEndOfInput)) {
                return -1;
            }

            // Length is one more than the count of leading zero bits, so a first byte of 0x20
            // gives length 3.
            int firstByte = buffer[0] & 0xFF;
            length = -1;
            for (int i = 0; i < 8; i++) {
                if ((firstByte & lengthMasks[i]) != 0) {
                    length = i + 1;
                    break;
                }
            }

            // Only a zero first byte has no marker bit; it is rejected rather than read.
            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = STATE_END_OF_INITIALIZED;
        }

        // The state resets and the rest of this too-long varint is left unread in the input.
        if (length > maxLength) {
            state = STATE_INITIALIZED;
            return -2;
        }

        if (length != 1) {
            input.readFully(buffer, 1, length - 1);
        }
        state = STATE_INITIALIZED;
        return parseVarint(buffer, length, removeMask);
    }
}
