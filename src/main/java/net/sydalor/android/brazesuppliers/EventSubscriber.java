/*
 * Adapts Braze's IEventSubscriber so that each event delivered to trigger is passed, together with
 * the stored b0 instance, to one of four static b0.a overloads. The kind fixes the event type the
 * subscriber expects: 0 expects a0, 1 expects b0, 2 expects o, and any other value expects h.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.events.IEventSubscriber;

public final class EventSubscriber implements IEventSubscriber {
    public final int kind;
    public final com.braze.managers.b0 manager;

    public EventSubscriber(com.braze.managers.b0 manager, int i) {
        this.kind = i;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object obj) {
        // Each branch casts obj to the type its overload takes, so a non-null event of any other
        // type makes trigger throw ClassCastException.
        switch (this.kind) {
            case 0:
                com.braze.managers.b0.a(this.manager, (com.braze.events.internal.a0) obj);
                return;
            case 1:
                com.braze.managers.b0.a(this.manager, (com.braze.events.internal.b0) obj);
                return;
            case 2:
                com.braze.managers.b0.a(this.manager, (com.braze.events.internal.o) obj);
                return;
            default:
                com.braze.managers.b0.a(this.manager, (com.braze.events.internal.h) obj);
                return;
        }
    }
}
