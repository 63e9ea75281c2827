/*
 * Binds a q instance and a kind into a Kotlin Function0, so that one static q method, called with
 * that instance, runs only on invoke. Kinds 0 to 5 pick one call each, and 6 and every other value
 * take the default.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.managers.q;

import kotlin.jvm.functions.Function0;

public final class BrazeManagerSupplier implements Function0<Object> {
    public final int kind;
    public final q manager;

    public BrazeManagerSupplier(q manager, int i) {
        this.kind = i;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        // The instance goes in as the argument of static methods and is never the receiver of a
        // call.
        q manager = this.manager;
        switch (this.kind) {
            case 0:
                return q.b(manager);
            case 1:
                return q.d(manager);
            case 2:
                return q.f(manager);
            case 3:
                return q.e(manager);
            case 4:
                return q.c(manager);
            case 5:
                return q.a(manager);
            default:
                return q.g(manager);
        }
    }
}
