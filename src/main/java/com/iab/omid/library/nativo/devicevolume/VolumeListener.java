package com.iab.omid.library.nativo.devicevolume;

/**
 * Receives the device volume as a ratio from 0 to 1 on each change.
 */
public interface VolumeListener {

    /**
     * @param volume normalized device volume
     */
    void onVolumeChanged(float volume);
}
