/*
 * Returns a new VolumeCalculator on every call; MeasurementManager.init gets its calculator here.
 */
package com.iab.omid.library.nativo.devicevolume;

public class VolumeCalculatorFactory {

    public VolumeCalculator createCalculator() {
        return new VolumeCalculator();
    }
}
