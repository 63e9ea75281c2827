/*
 * Holds a BrazeGeofence and a selector as a Kotlin Function0 whose invoke() passes the geofence to
 * one of three static methods picked by the selector.
 */
package net.sydalor.android.de;

import com.braze.location.GooglePlayLocationUtils;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.BrazeGeofence;
import com.braze.storage.a1;

import kotlin.jvm.functions.Function0;

public final class GeofenceCall implements Function0 {
    public final BrazeGeofence geofence;
    public final int selector;

    public GeofenceCall(BrazeGeofence brazeGeofence, int n) {
        this.selector = n;
        this.geofence = brazeGeofence;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return a1.a(this.geofence);
            }
            case 1: {
                return BrazeGeofenceManager.o(this.geofence);
            }
            // Selector 0 falls out of the switch to GooglePlayLocationUtils.l, 1 goes to
            // BrazeGeofenceManager.o, and every other value goes to a1.a.
            case 0:
        }
        return GooglePlayLocationUtils.l(this.geofence);
    }
}
