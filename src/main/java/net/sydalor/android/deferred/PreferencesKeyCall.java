/*
 * Keeps a DataStore Preferences.Key with a selector so that one of five storage calls taking only
 * that key can be run later through Function0.invoke.
 */
package net.sydalor.android.deferred;

import androidx.datastore.preferences.core.Preferences;

import com.braze.storage.d0;
import com.braze.storage.t;
import com.braze.storage.z;

import kotlin.jvm.functions.Function0;

public final class PreferencesKeyCall implements Function0 {
    // Chooses which call invoke() makes with the stored key.
    public final int selector;
    public final Preferences.Key key;

    public PreferencesKeyCall(Preferences.Key key, int i) {
        this.selector = i;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // Selector 0 calls d0.a, 1 and 2 call t.a and t.b, 3 calls z.a, and 4 or any unmatched
        // value calls z.b.
        switch (this.selector) {
            case 0:
                return d0.a(this.key);
            case 1:
                return t.a(this.key);
            case 2:
                return t.b(this.key);
            case 3:
                return z.a(this.key);
            default:
                return z.b(this.key);
        }
    }
}
