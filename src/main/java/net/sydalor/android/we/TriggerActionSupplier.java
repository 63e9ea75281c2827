/*
 * Deferred call that passes the stored c_2 to c_2.a when kind is 0 and to c_2.b for any other
 * kind, returning the helper's result.
 */
package net.sydalor.android.we;

import com.braze.triggers.actions.c_2;

import kotlin.jvm.functions.Function0;

public final class TriggerActionSupplier implements Function0 {
    public final int kind;

    public final c_2 manager;

    public TriggerActionSupplier(final c_2 triggerManager, final int type) {
        kind = type;
        manager = triggerManager;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return c_2.a(manager);
            default:
                return c_2.b(manager);
        }
    }
}
