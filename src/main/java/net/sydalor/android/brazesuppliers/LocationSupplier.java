/*
 * Holds an IBrazeLocation and a kind. On invoke it hands the location to BrazeGeofenceManager.J
 * for kind 0, to o.b for kind 1 and to the event class a_2.b for any other kind, so the call is
 * made lazily through Kotlin's Function0.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.IBrazeLocation;

import kotlin.jvm.functions.Function0;

public final class LocationSupplier implements Function0<Object> {
    public final int kind;
    public final IBrazeLocation location;

    public LocationSupplier(IBrazeLocation iBrazeLocation, int i) {
        this.kind = i;
        this.location = iBrazeLocation;
    }

    @Override
    public final Object invoke() {
        IBrazeLocation iBrazeLocation = this.location;
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.J(iBrazeLocation);
            case 1:
                return com.braze.managers.o.b(iBrazeLocation);
            default:
                return com.braze.models.outgoing.event.a_2.b(iBrazeLocation);
        }
    }
}
