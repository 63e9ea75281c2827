/*
 * Connects one com.braze.managers.q instance to three event types. trigger() casts the event by
 * index to s, u or v from com.braze.events.internal and calls the q.a overload for that type.
 * Index 0 picks s, 1 picks u, and any other value picks v.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.events.IEventSubscriber;

public final class QueueEventSubscriber implements IEventSubscriber {

    public final int index;

    public final com.braze.managers.q queue;

    public QueueEventSubscriber(com.braze.managers.q queue, int index) {
        this.index = index;
        this.queue = queue;
    }

    @Override
    public final void trigger(Object object) {
        // A mismatched event type and index throws ClassCastException at the cast.
        switch (this.index) {

            case 0: {
                com.braze.managers.q.a(this.queue, (com.braze.events.internal.s) object);
                break;
            }
            case 1: {
                com.braze.managers.q.a(this.queue, (com.braze.events.internal.u) object);
                break;
            }
            default: {
                com.braze.managers.q.a(this.queue, (com.braze.events.internal.v) object);
            }
        }
    }
}
