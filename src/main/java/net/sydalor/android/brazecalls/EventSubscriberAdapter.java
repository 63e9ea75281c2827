/*
 * Lets a g instance receive events through the IEventSubscriber interface. The kind fixed at
 * construction decides which event type trigger casts to before handing the event and the target
 * to an overload of static g.a.
 */
package net.sydalor.android.brazecalls;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.o;
import com.braze.requests.framework.g;

public final class EventSubscriberAdapter implements IEventSubscriber {
    public final int kind;
    public final g target;

    public EventSubscriberAdapter(g target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void trigger(Object event) {
        // Only kind 0 expects an o event, and every other kind expects c_2. An event of the other
        // type throws ClassCastException before g.a runs.
        switch (this.kind) {
            case 0:
                o internalEvent = (o) event;
                g.a(this.target, internalEvent);
                return;
            default:
                com.braze.events.internal.dispatchmanager.c_2 dispatchEvent = (com.braze.events.internal.dispatchmanager.c_2) event;
                g.a(this.target, dispatchEvent);
                return;
        }
    }
}
