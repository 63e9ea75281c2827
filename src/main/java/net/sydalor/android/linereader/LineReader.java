package net.sydalor.android.linereader;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Reads lines from a {@link FileInputStream}, decoding them into characters
 * using a specified {@link Charset}. Lines end with LF ({@code '\n'}) or
 * CR LF ("\r\n"); line terminators are not included in the returned {@code String}.
 * Only US-ASCII is accepted as the charset.
 */
public final class LineReader implements Closeable {

    /**
     * Size of the internal buffer.
     */
    private static final int DEFAULT_SIZE = 8192;

    public final FileInputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int position;
    public int limit;

    /**
     * Construct a {@code LineReader} over the given stream.
     *
     * @param stream the {@code FileInputStream} to read.
     * @param charset the charset; must be US-ASCII.
     * @throws IllegalArgumentException if the specified encoding is not supported.
     * @throws NullPointerException if charset is {@code null}.
     */
    public LineReader(FileInputStream stream, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }
        // Only US-ASCII passes, so each byte is one char and a LF byte is always a line end.
        if (!charset.equals(FileUtils.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.stream = stream;
        this.charset = charset;
        this.buffer = new byte[DEFAULT_SIZE];
    }

    /**
     * Closes this reader. This implementation closes the source stream and releases the buffer. Nothing
     * is done if this reader has already been closed.
     *
     * @throws IOException if an error occurs while closing the reader.
     */
    @Override
    public void close() throws IOException {
        // Locking on the stream orders close against readLine. A null buffer marks the closed
        // state, so a second close does nothing.
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }

    /**
     * Reads the next line of text from this reader. A line is represented by zero or more characters followed by
     * CR LF ({@code "\r\n"}) or a single {@code "\n"}. The line does not include the terminating
     * sequence.
     *
     * @return the contents of the line.
     * @throws EOFException if the end of the stream is reached before a line terminator.
     * @throws IOException if the reader is closed or an I/O error occurs.
     */
    public String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Read more data if the buffer is empty
            if (position >= limit) {
                fillBuf(); // throws at end of stream
            }
            // Try to find LF in the buffer
            for (int i = position; i != limit; ++i) {
                if (buffer[i] == '\n') {
                    // The i != position check keeps buffer[i - 1] from reaching before the line
                    // start. For example, "ab\r\n" at position 0 with LF at 3 gives length 2.
                    int length = ((i != position) && buffer[i - 1] == '\r') ? i - position - 1 : i - position;
                    String res = new String(buffer, position, length, charset.name());
                    // Moves past the LF so the next call starts on the following line.
                    position = i + 1;
                    return res;
                }
            }
            // Let's anticipate up to 80 characters on top of those already read.
            LineByteBuffer out = new LineByteBuffer(this, limit - position + 80);
            while (true) {
                // No LF remains in the buffer, so the partial line is copied out before the refill
                // overwrites it.
                out.write(buffer, position, limit - position);
                // Mark unfilled
                limit = -1;
                // If the stream ends before a LF, EOFException is thrown and the bytes gathered so
                // far are lost.
                fillBuf(); // throws at end of stream
                // Try to find LF in what we just read.
                for (int i = position; i != limit; ++i) {
                    if (buffer[i] == '\n') {
                        // If a CR sits just before this LF, it goes into out and out.toString
                        // drops it.
                        if (i != position) {
                            out.write(buffer, position, i - position);
                        }
                        position = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Fills the internal buffer from the stream, resetting {@code position} and
     * setting {@code limit} to the number of bytes read.
     *
     * @throws EOFException if the end of the stream is reached.
     * @throws IOException if an I/O error occurs.
     */
    private void fillBuf() throws IOException {
        // Always refills from offset 0, so bytes between position and limit must already be used
        // or copied.
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        position = 0;
        limit = result;
    }
}
