/*
 * Builds a VolumeObserver by passing the handler, context, calculator and listener straight to its
 * constructor; MeasurementManager.init uses it.
 */
package com.iab.omid.library.nativo.devicevolume;

import android.content.Context;
import android.os.Handler;

public class VolumeObserverFactory {

    public VolumeObserver createObserver(Handler handler, Context context, VolumeCalculator volumeCalculator, VolumeListener volumeListener) {
        return new VolumeObserver(handler, context, volumeCalculator, volumeListener);
    }
}
