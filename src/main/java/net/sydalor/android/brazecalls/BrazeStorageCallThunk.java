/*
 * Wraps a b_2 instance and a long as a no-argument Kotlin function. The kind set at construction
 * picks which static b_2 method invoke passes both values to, and that method's result is returned
 * unchanged.
 */
package net.sydalor.android.brazecalls;

import kotlin.jvm.functions.Function0;

public final class BrazeStorageCallThunk implements Function0 {
    public final int kind;
    public final com.braze.requests.framework.b_2 storage;
    public final long argument;

    public BrazeStorageCallThunk(com.braze.requests.framework.b_2 storage, long argument, int kind) {
        this.kind = kind;
        this.storage = storage;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 map to b, d and c. Any other value, negative ones included, falls to
        // the default branch, so kind 7 calls b_2.a.
        switch (this.kind) {
            case 0:
                return com.braze.requests.framework.b_2.b(this.storage, this.argument);
            case 1:
                return com.braze.requests.framework.b_2.d(this.storage, this.argument);
            case 2:
                return com.braze.requests.framework.b_2.c(this.storage, this.argument);
            default:
                return com.braze.requests.framework.b_2.a(this.storage, this.argument);
        }
    }
}
