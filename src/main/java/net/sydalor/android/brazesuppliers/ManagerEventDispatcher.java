/*
 * Subscribes a c1 instance to one of two event types. trigger() casts the incoming event to the
 * type fixed by the case index, then passes the instance and the event to the matching static c1.a
 * overload.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.events.IEventSubscriber;
import com.braze.managers.c1;

public final class ManagerEventDispatcher implements IEventSubscriber {
    public final int caseIndex;
    public final c1 manager;

    public ManagerEventDispatcher(c1 manager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object event) {
        // An event of the wrong type for the index throws ClassCastException at the cast, before
        // c1.a runs.
        switch (this.caseIndex) {
            case 0:
                c1.a(this.manager, (com.braze.events.internal.q) event);
                break;
            default:
                c1.a(this.manager, (com.braze.events.internal.t) event);
                break;
        }
    }
}
