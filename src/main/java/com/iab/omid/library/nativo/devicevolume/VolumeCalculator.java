/*
 * Maps a stream volume over its maximum to a ratio from 0 to 1: for example 7 of 15 gives about
 * 0.467, 20 of 15 is clamped to 1, and a zero or negative volume or maximum gives 0.
 */
package com.iab.omid.library.nativo.devicevolume;

public class VolumeCalculator {

    public float calculateRatio(int streamVolume, int streamMaxVolume) {
        if(streamMaxVolume <= 0 || streamVolume <= 0) {
            return 0;
        }

        float ratio = streamVolume / (float)streamMaxVolume;
        return ratio > 1 ? 1 : ratio;
    }
}
