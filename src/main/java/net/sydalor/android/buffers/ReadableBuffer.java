/*
 * Read access to a buffer: typed and string reads at absolute indices, its limit, and a byte
 * array.
 */
package net.sydalor.android.buffers;

public interface ReadableBuffer {
    byte get(int index);

    short getShort(int index);

    int getInt(int index);

    long getLong(int index);

    float getFloat(int index);

    double getDouble(int index);

    String getString(int index, int length);

    int limit();

    byte[] data();
}
