/*
 * Stores a string and a GeofenceTransitionType, and on invoke it passes both to
 * BrazeGeofenceManager.I when the kind is 0, or to m.b for every other kind, so the call is
 * deferred until the Function0 is invoked.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.enums.GeofenceTransitionType;
import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

public final class GeofenceEventSupplier implements Function0<Object> {
    public final int kind;
    public final GeofenceTransitionType transitionType;
    public final String geofenceId;

    /**
     * The constructor takes the string first and the kind last, and both calls receive the string
     * followed by the transition type.
     */
    public GeofenceEventSupplier(String str, GeofenceTransitionType geofenceTransitionType, int i) {
        this.kind = i;
        this.geofenceId = str;
        this.transitionType = geofenceTransitionType;
    }

    @Override
    public final Object invoke() {
        String str = this.geofenceId;
        GeofenceTransitionType geofenceTransitionType = this.transitionType;
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.I(str, geofenceTransitionType);
            default:
                return com.braze.managers.m.b(str, geofenceTransitionType);
        }
    }
}
