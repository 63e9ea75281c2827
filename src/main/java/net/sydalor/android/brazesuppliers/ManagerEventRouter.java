/*
 * Adapts static handlers of com.braze.managers.f0 to IEventSubscriber. Each instance holds one f0
 * and a case index; trigger() casts the event to that index's type and calls the f0.a overload
 * taking that type. Indices 0 to 3 cover four event types explicitly, and every other index treats
 * the event as d_2.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.events.IEventSubscriber;

public final class ManagerEventRouter implements IEventSubscriber {
    public final int caseIndex;
    public final com.braze.managers.f0 manager;

    public ManagerEventRouter(com.braze.managers.f0 manager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object event) {
        // The overload is chosen at compile time from the cast, so the index must match the event
        // type the subscriber receives; a mismatch fails with ClassCastException.
        switch (this.caseIndex) {
            case 0:
                com.braze.managers.f0.a(this.manager, (com.braze.events.internal.r) event);
                break;
            case 1:
                com.braze.managers.f0.a(this.manager, (com.braze.events.internal.q) event);
                break;
            case 2:
                com.braze.managers.f0.a(this.manager, (com.braze.events.internal.k) event);
                break;
            case 3:
                com.braze.managers.f0.a(this.manager, (com.braze.events.internal.j) event);
                break;
            default:
                com.braze.managers.f0.a(this.manager, (com.braze.events.internal.d_2) event);
                break;
        }
    }
}
