/*
 * Holds an event of type o and a kind in a Kotlin Function0. On invoke it passes the event to b0.a
 * when the kind is 0 and to g.a for every other kind, so the call runs only on demand.
 */
package net.sydalor.android.brazesuppliers;

import kotlin.jvm.functions.Function0;

public final class EventSupplier implements Function0<Object> {
    public final int kind;
    public final com.braze.events.internal.o event;

    public EventSupplier(com.braze.events.internal.o event, int i) {
        this.kind = i;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        com.braze.events.internal.o event = this.event;
        switch (this.kind) {
            case 0:
                return com.braze.managers.b0.a(event);
            default:
                return com.braze.requests.framework.g.a(event);
        }
    }
}
