/*
 * Deferred call that, when invoked, passes the stored event to one of five static helpers chosen
 * by kind. Kinds 0 and 1 go to c_2, kinds 2 and 3 go to f_2, and any other value goes to f_2.c.
 */
package net.sydalor.android.we;

import com.braze.triggers.actions.c_2;
import com.braze.triggers.events.b_2;
import com.braze.triggers.managers.f_2;

import kotlin.jvm.functions.Function0;

public final class EventSupplier implements Function0 {
    public final int kind;

    public final b_2 event;

    public EventSupplier(final b_2 event, final int type) {
        kind = type;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return c_2.c(event);
            case 1:
                return c_2.d(event);
            case 2:
                return f_2.e(event);
            case 3:
                return f_2.b(event);
            default:
                return f_2.c(event);
        }
    }
}
