/*
 * Binds a list and a GeofenceDataStoreProvider with a selector into a one-argument Kotlin
 * Function1 that forwards both, plus its argument, to one of two GooglePlayLocationUtils methods.
 */
package net.sydalor.android.de;

import com.braze.location.GooglePlayLocationUtils;
import com.braze.storage.GeofenceDataStoreProvider;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GeofenceListCall implements Function1 {
    public final int selector;
    public final List list;
    public final GeofenceDataStoreProvider provider;

    public GeofenceListCall(List list, GeofenceDataStoreProvider geofenceDataStoreProvider, int n) {
        this.selector = n;
        this.list = list;
        this.provider = geofenceDataStoreProvider;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument is cast to Void, which has no instances, so only null gets through and any
        // other object throws ClassCastException. Selector 0 calls d, and every other value calls
        // x.
        switch (this.selector) {
            default: {
                return GooglePlayLocationUtils.x(this.list, this.provider, (Void)object);
            }
            case 0:
        }
        return GooglePlayLocationUtils.d(this.list, this.provider, (Void)object);
    }
}
