/*
 * Stores an android.location.Location with a selector as a Kotlin Function0 whose invoke() passes
 * the location to one of three BrazeInternalLocationApi methods.
 */
package net.sydalor.android.de;

import android.location.Location;

import com.braze.location.BrazeInternalLocationApi;

import kotlin.jvm.functions.Function0;

public final class LocationCall implements Function0 {
    public final Location location;
    public final int selector;

    public LocationCall(Location object, int n) {
        this.selector = n;
        this.location = object;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return BrazeInternalLocationApi.i(this.location);
            }
            case 1: {
                return BrazeInternalLocationApi.b(this.location);
            }
            // Selector 0 leaves the switch and calls c, 1 calls b, and any other value calls i.
            case 0:
        }
        return BrazeInternalLocationApi.c(this.location);
    }
}
