/*
 * Reference that, on construction, stores a size computed by FlexBuffers.c from the buffer at
 * offset minus byteWidth.
 */
package net.sydalor.android.buffers;

import androidx.emoji2.text.flatbuffer.FlexBuffers;

public abstract class SizedReference extends Reference {

    protected final int size;

    public SizedReference(ReadableBuffer buffer, int offset, int byteWidth) {

        super(buffer, offset, byteWidth);

        size = (int) FlexBuffers.c(buffer, offset - byteWidth, byteWidth);

    }
}
