/*
 * Defers a call that takes a string and a boxed Long into either the push delivery or the push max
 * data store companion, and returns its result from Function0.invoke.
 */
package net.sydalor.android.deferred;

import com.braze.storage.PushDeliveryDataStoreProvider;
import com.braze.storage.PushMaxDataStoreProvider;

import kotlin.jvm.functions.Function0;

public final class StringLongCall implements Function0 {
    // Chooses which call invoke() makes with the stored arguments.
    public final int selector;
    public final String text;
    public final Long number;

    /**
     * The Long is kept boxed and not checked, so a null number reaches the callee unchanged.
     */
    public StringLongCall(int i, String str, Long l) {
        this.selector = i;
        this.text = str;
        this.number = l;
    }

    @Override
    public final Object invoke() {
        // Selector 0 picks push delivery; 1 or any other value picks push max.
        switch (this.selector) {
            case 0:
                return ((PushDeliveryDataStoreProvider.Companion) null).b(this.text, this.number);
            default:
                return ((PushMaxDataStoreProvider.Companion) null).a(this.text, this.number);
        }
    }
}
