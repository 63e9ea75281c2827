/*
 * Exposes a mask and a value as two int getters for implementers.
 */
package net.sydalor.android.mask;

public interface MaskValue {
    int getMask();

    int getValue();
}
