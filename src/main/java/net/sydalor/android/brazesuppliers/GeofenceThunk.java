/*
 * Holds a geofence transition's timestamp, request code, region id and transition type as a Kotlin
 * Function0. On invoke() it passes all four, in that order, to one of two static methods of
 * com.braze.managers.m, chosen by the case index.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.enums.GeofenceTransitionType;

import kotlin.jvm.functions.Function0;

public final class GeofenceThunk implements Function0 {

    public final int caseIndex;

    public final long timestamp;

    public final int requestCode;

    public final String regionId;

    public final GeofenceTransitionType transition;

    public GeofenceThunk(long timestamp, int requestCode, String regionId, GeofenceTransitionType transition, int caseIndex) {
        this.caseIndex = caseIndex;
        this.timestamp = timestamp;
        this.requestCode = requestCode;
        this.regionId = regionId;
        this.transition = transition;
    }

    @Override
    public final Object invoke() {
        // Only index 0 returns inside the switch; every other index falls out of it to the call
        // below, so the switch acts as an if/else.
        switch (this.caseIndex) {

            case 0: {
                return com.braze.managers.m.a(this.timestamp, this.requestCode, this.regionId, this.transition);
            }
        }
        return com.braze.managers.m.b(this.timestamp, this.requestCode, this.regionId, this.transition);
    }
}
