/*
 * Holds a b_2 instance and a selector so that one of two static b_2 calls on that instance runs
 * later through Function0.invoke.
 */
package net.sydalor.android.deferred;

import kotlin.jvm.functions.Function0;

public final class StorageSourceCall implements Function0 {
    // Chooses which call invoke() makes with the stored source.
    public final int selector;
    public final com.braze.storage.b_2 source;

    public StorageSourceCall(com.braze.storage.b_2 source, int i) {
        this.selector = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Selector 0 picks a; any other value picks b.
        switch (this.selector) {
            case 0:
                return com.braze.storage.b_2.a(this.source);
            default:
                return com.braze.storage.b_2.b(this.source);
        }
    }
}
