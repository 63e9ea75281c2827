/*
 * Extends ReadableBuffer with index-free writes of bytes, byte ranges and primitives, and reports
 * the current write position.
 */
package net.sydalor.android.buffers;

public interface WritableBuffer extends ReadableBuffer {
    void put(byte b);

    void put(byte[] vBuf, int position, int vBufLength);

    void putShort(short i);

    void putInt(int i);

    void putLong(long d);

    void putFloat(float b);

    void putDouble(double b);

    int writePosition();
}
