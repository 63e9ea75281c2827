/*
 * Routes events to a com.braze.managers.i instance. trigger() casts the incoming object to the
 * type bound to the index and calls the static i.a overload for that type with the stored
 * instance. Indices 0 to 3 cover q, c_2, b_2 and BrazeUserChangeEvent; any other index treats the
 * object as d_2.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;

public final class ManagerEventSubscriber implements IEventSubscriber {

    public final int index;

    public final com.braze.managers.i manager;

    public ManagerEventSubscriber(com.braze.managers.i manager, int index) {
        this.index = index;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object object) {
        // A null event passes every cast, so it reaches i.a unchanged. An event of another type
        // throws ClassCastException.
        switch (this.index) {

            case 0: {
                com.braze.managers.i.a(this.manager, (com.braze.events.internal.q) object);
                break;
            }
            case 1: {
                com.braze.managers.i.a(this.manager, (com.braze.events.internal.c_2) object);
                break;
            }
            case 2: {
                com.braze.managers.i.a(this.manager, (com.braze.events.internal.b_2) object);
                break;
            }
            case 3: {
                com.braze.managers.i.a(this.manager, (BrazeUserChangeEvent) object);
                break;
            }
            // No break is needed because this is the last branch.
            default: {
                com.braze.managers.i.a(this.manager, (com.braze.events.internal.d_2) object);
            }
        }
    }
}
