package net.sydalor.android.linereader;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * A {@link ByteArrayOutputStream} whose {@code toString()} decodes its bytes with the
 * reader's charset, dropping one trailing CR.
 */
public final class LineByteBuffer extends ByteArrayOutputStream {

    public final LineReader reader;

    /**
     * Constructs a ByteArrayOutputStream.
     *
     * @param reader The LineReader
     * @param size The Buffer size.
     */
    public LineByteBuffer(LineReader reader, int size) {
        // size is only the starting capacity; the stream grows as bytes are written.
        super(size);
        this.reader = reader;
    }

    /**
     * Create a String from the specified count bytes
     * of this stream starting at offset 0. The count is the current
     * size of the stream as returned by the size() method.
     *
     * @return a string decoded from the bytes using the LineReader Charset.
     * @see java.io.ByteArrayOutputStream#size()
     * @see java.io.ByteArrayOutputStream#toString(String)
     */
    @Override
    public String toString() {
        // Drops one trailing CR, covering a CR LF split across two buffer fills. For example,
        // bytes "ab\r" with count 3 decode as "ab".
        int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
        try {
            return new String(buf, 0, length, reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            // should not happen, charset is already canonical.
            throw new AssertionError(e);
        }
    }
}
