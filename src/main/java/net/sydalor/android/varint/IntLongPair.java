package net.sydalor.android.varint;

/**
 * An immutable pair of an int and a long.
 */
public final class IntLongPair {

    /**
     * Both fields are public and final, so a pair never changes once built.
     */
    public final int length;
    public final long value;

    /**
     * Constructs a IntLongPair from a pair of int and long.
     *
     * @param  length       the int part.
     * @param  value        the long part.
     */
    public IntLongPair(int length, long value) {
        this.length = length;
        this.value = value;
    }

}
