/*
 * Binds a Preferences.Key and a value to a selector so that a key-and-value call into storage can
 * be deferred behind Function0.invoke.
 */
package net.sydalor.android.deferred;

import androidx.datastore.preferences.core.Preferences;

import com.braze.storage.d0;
import com.braze.storage.l0;

import kotlin.jvm.functions.Function0;

public final class PreferencesKeyValueCall implements Function0 {
    // Chooses which call invoke() makes with the stored key and value.
    public final int selector;
    public final Preferences.Key key;
    public final Object value;

    /**
     * The two-argument constructor always sets selector 0, so instances built with it call d0.a
     * with the key first and then the value.
     */
    public PreferencesKeyValueCall(Preferences.Key key, Object value) {
        this.selector = 0;
        this.key = key;
        this.value = value;
    }

    /**
     * Here the value comes before the key, as in the l0 calls that also take the value first;
     * selector 1 picks l0.a, 0 picks d0.a, and any other value picks l0.b.
     */
    public PreferencesKeyValueCall(Object obj, Preferences.Key key, int i) {
        this.selector = i;
        this.value = obj;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return d0.a(this.key, this.value);
            case 1:
                return l0.a(this.value, this.key);
            default:
                return l0.b(this.value, this.key);
        }
    }
}
