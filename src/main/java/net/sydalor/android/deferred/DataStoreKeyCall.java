/*
 * Holds a DataStoreKey and a value so that one of two static DataStoreProvider calls taking both
 * can be run later through Function0.invoke, which returns that call's result.
 */
package net.sydalor.android.deferred;

import com.braze.enums.DataStoreKey;
import com.braze.storage.DataStoreProvider;

import kotlin.jvm.functions.Function0;

public final class DataStoreKeyCall implements Function0 {
    // Chooses which call invoke() makes with the stored arguments.
    public final int selector;
    public final DataStoreKey key;
    public final Object value;

    public DataStoreKeyCall(DataStoreKey key, Object obj, int i) {
        this.selector = i;
        this.key = key;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        // Only selector 0 picks a; every other value, including 1 or -5, goes to e.
        switch (this.selector) {
            case 0:
                return DataStoreProvider.a(this.key, this.value);
            default:
                return DataStoreProvider.e(this.key, this.value);
        }
    }
}
