/*
 * Builds a lookup table from OutputDeviceStatus ordinals to small indices for use in a switch.
 */
package net.sydalor.android.measurement;

import com.iab.omid.library.nativo.adsession.OutputDeviceStatus;

/**
 * Maps OutputDeviceStatus constants to switch indices.
 */
public abstract class OmidStatusSwitchMap {
    public static final int[] $SwitchMap$com$iab$omid$library$nativo$adsession$OutputDeviceStatus = new int[OutputDeviceStatus.values().length];

    static {
        try {
            // Only NOT_DETECTED gets index 1; every other slot stays 0, and a missing constant is
            // skipped.
            $SwitchMap$com$iab$omid$library$nativo$adsession$OutputDeviceStatus[OutputDeviceStatus.NOT_DETECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
