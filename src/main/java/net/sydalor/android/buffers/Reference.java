package net.sydalor.android.buffers;

/**
 * Base for a value read from buffer at offset, where the value is byteWidth bytes wide.
 */
public abstract class Reference {
    public final ReadableBuffer buffer;
    public final int offset;
    public final int byteWidth;

    public Reference(ReadableBuffer buffer, int offset, int byteWidth) {
        this.buffer = buffer;
        this.offset = offset;
        this.byteWidth = byteWidth;
    }

    /**
     * @return A representation for this object.
     */
    @Override
    public String toString() {
        // Starts with room for 128 chars; each subclass appends its own representation into sb.
        return toString(new StringBuilder(128)).toString();
    }

    /**
     * @param sb The StringBuilder to write the representation to.
     * @return A StringBuilder holding the representation.
     */
    public abstract StringBuilder toString(StringBuilder sb);

}
