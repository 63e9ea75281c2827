/*
 * Stores a LinkedHashMap with a selector so one of four calls taking that map can be run later
 * through Function0.invoke. The field keeps the same map reference it was given, so any changes
 * made to that map before invoke are what the callee sees.
 */
package net.sydalor.android.deferred;

import com.braze.storage.PushDeliveryDataStoreProvider;
import com.braze.storage.PushMaxDataStoreProvider;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class MapCall implements Function0 {
    // Chooses which call invoke() makes with the stored map.
    public final int selector;
    public final LinkedHashMap map;

    public MapCall(LinkedHashMap linkedHashMap, int i) {
        this.selector = i;
        this.map = linkedHashMap;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 to 2 are explicit; 3 and any other value reach h.a.
        switch (this.selector) {
            case 0:
                return ((PushDeliveryDataStoreProvider.Companion) null).d(this.map);
            case 1:
                return ((PushMaxDataStoreProvider.Companion) null).c(this.map);
            case 2:
                return com.braze.triggers.managers.f_2.a(this.map);
            default:
                return com.braze.triggers.managers.h.a(this.map);
        }
    }
}
