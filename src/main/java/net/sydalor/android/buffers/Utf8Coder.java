/*
 * Holds a newly created UTF-8 encoder and decoder plus two mutable fields, text and byteBuffer,
 * which start null and are not set within this class.
 */
package net.sydalor.android.buffers;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

public final class Utf8Coder {

    public final CharsetEncoder encoder;
    public final CharsetDecoder decoder;

    public CharSequence text = null;

    public ByteBuffer byteBuffer = null;

    public Utf8Coder() {
        Charset utf8 = StandardCharsets.UTF_8;
        this.encoder = utf8.newEncoder();
        this.decoder = utf8.newDecoder();
    }

}
