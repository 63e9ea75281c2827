/*
 * Binds a BrazeGeofenceManager instance to a kind, and on invoke it passes the instance to one
 * static method of the same class: b for kind 0, u for 1, x for 2 and s for any other value. The
 * call happens only when invoke runs, not when the object is built.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.managers.BrazeGeofenceManager;

import kotlin.jvm.functions.Function0;

public final class GeofenceManagerSupplier implements Function0<Object> {
    public final int kind;
    public final BrazeGeofenceManager manager;

    public GeofenceManagerSupplier(BrazeGeofenceManager brazeGeofenceManager, int i) {
        this.kind = i;
        this.manager = brazeGeofenceManager;
    }

    @Override
    public final Object invoke() {
        BrazeGeofenceManager brazeGeofenceManager = this.manager;
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.b(brazeGeofenceManager);
            case 1:
                return BrazeGeofenceManager.u(brazeGeofenceManager);
            case 2:
                return BrazeGeofenceManager.x(brazeGeofenceManager);
            default:
                return BrazeGeofenceManager.s(brazeGeofenceManager);
        }
    }
}
