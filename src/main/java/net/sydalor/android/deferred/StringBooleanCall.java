/*
 * Defers a call that takes a Boolean flag and a string into either the banners or the feature
 * flags data store companion, and returns its result from Function0.invoke.
 */
package net.sydalor.android.deferred;

import com.braze.storage.BannersDataStoreProvider;
import com.braze.storage.FeatureFlagsDataStoreProvider;

import kotlin.jvm.functions.Function0;

public final class StringBooleanCall implements Function0 {
    // Chooses which call invoke() makes with the stored arguments.
    public final int selector;
    public final Boolean flag;
    public final String text;

    /**
     * The constructor takes the string before the Boolean, while both calls receive the flag
     * first; the boxed Boolean is not checked and is passed on as is, null included.
     */
    public StringBooleanCall(int i, String str, Boolean bool) {
        this.selector = i;
        this.flag = bool;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        // Only selector 0 picks the banners call; every other value picks feature flags.
        switch (this.selector) {
            case 0:
                return ((BannersDataStoreProvider.Companion) null).b(this.flag, this.text);
            default:
                return ((FeatureFlagsDataStoreProvider.Companion) null).g(this.flag, this.text);
        }
    }
}
