/*
 * Defers work on a captured Throwable until invoke. Kind 0 passes it to q.b, kind 1 builds a
 * message string in place, and any other kind passes it to Braze.O.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class ThrowableSupplier implements Function0<Object> {
    public final int kind;
    public final Throwable throwable;

    public ThrowableSupplier(Throwable th, int i) {
        this.kind = i;
        this.throwable = th;
    }

    @Override
    public final Object invoke() {
        Throwable th = this.throwable;
        switch (this.kind) {
            case 0:
                return com.braze.managers.q.b(th);
            case 1:
                // String concatenation turns a null throwable into the text "null", so this branch
                // gives "Could not report error due to: null" instead of throwing.
                return "Could not report error due to: " + th;
            default:
                return Braze.O(th);
        }
    }
}
