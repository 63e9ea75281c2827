/*
 * Packs one string with an integer selector so that a choice among many single-string calls into
 * the library can be made now and run later through Function0.invoke. The constructor stores both
 * values in final fields, so an instance always picks the same call and passes it the same string.
 * invoke reads the selector, hands the stored string to the chosen static or companion method and
 * returns whatever that method returns. Instances share no state, and the only order needed is to
 * construct before invoking.
 */
package net.sydalor.android.brazecall;

import com.braze.BrazeUser;
import com.braze.k0;
import com.braze.storage.BannersDataStoreProvider;
import com.braze.storage.ContentCardsDataStoreProvider;
import com.braze.storage.FeatureFlagsDataStoreProvider;
import com.braze.storage.TriggerDataStoreProvider;
import com.braze.storage.a1;
import com.braze.storage.f1;
import com.braze.storage.h1;

import kotlin.jvm.functions.Function0;

public final class KeyedStringCall implements Function0 {
    // Chooses which call invoke() makes with the stored argument.
    public final int selector;
    /**
     * Passed unchanged as the sole argument to whichever call the selector picks; nothing here
     * checks it, so a null string reaches the callee as is.
     */
    public final String arg;

    /**
     * The string comes first and the selector second, so new KeyedStringCall("x", 3) later calls
     * BrazeUser.w with "x".
     */
    public KeyedStringCall(String arg, int i) {
        this.selector = i;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 through 28 each map to exactly one call; any other value, such as 29, -1 or
        // 100, falls to the default branch and calls l.k rather than being rejected.
        switch (this.selector) {
            case 0:
                return BrazeUser.s(this.arg);
            case 1:
                return BrazeUser.d(this.arg);
            case 2:
                return BrazeUser.C(this.arg);
            case 3:
                return BrazeUser.w(this.arg);
            case 4:
                return BrazeUser.P(this.arg);
            case 5:
                return BrazeUser.h(this.arg);
            case 6:
                return com.braze.h.a(this.arg);
            case 7:
                return k0.a(this.arg);
            case 8:
                return ((BannersDataStoreProvider.Companion) null).h(this.arg);
            case 9:
                return ((ContentCardsDataStoreProvider.Companion) null).b(this.arg);
            case 10:
                return ((FeatureFlagsDataStoreProvider.Companion) null).f(this.arg);
            case 11:
                return ((FeatureFlagsDataStoreProvider.Companion) null).i(this.arg);
            case 12:
                return ((TriggerDataStoreProvider.Companion) null).b(this.arg);
            case 13:
                return ((TriggerDataStoreProvider.Companion) null).f(this.arg);
            case 14:
                return a1.f(this.arg);
            case 15:
                return a1.d(this.arg);
            case 16:
                return a1.e(this.arg);
            case 17:
                return a1.a(this.arg);
            case 18:
                return a1.b(this.arg);
            case 19:
                return a1.c(this.arg);
            case 20:
                return f1.b(this.arg);
            case 21:
                return h1.a(this.arg);
            case 22:
                return com.braze.storage.l.d(this.arg);
            case 23:
                return com.braze.storage.l.l(this.arg);
            case 24:
                return com.braze.storage.l.m(this.arg);
            case 25:
                return com.braze.storage.l.c(this.arg);
            case 26:
                return com.braze.storage.l.g(this.arg);
            case 27:
                return com.braze.storage.l.h(this.arg);
            case 28:
                return com.braze.storage.l.j(this.arg);
            default:
                return com.braze.storage.l.k(this.arg);
        }
    }
}
