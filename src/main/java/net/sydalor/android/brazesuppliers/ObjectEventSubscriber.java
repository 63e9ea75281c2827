/*
 * Lets one subscriber class serve four different targets. The target is stored as Object, and
 * trigger() casts both target and event to the pair of types the index selects before calling that
 * pair's static handler. The pairs are m with y, t0 with p, dispatch.h with dispatchmanager.c_2,
 * and, for any other index, triggers.managers.f_2 with c0.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.events.IEventSubscriber;
import com.braze.managers.t0;

public final class ObjectEventSubscriber implements IEventSubscriber {

    public final int index;

    /**
     * Typed as Object, so the compiler cannot check that the target matches the index; a mismatch
     * surfaces as ClassCastException only when an event arrives.
     */
    public final Object target;

    public ObjectEventSubscriber(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void trigger(Object object) {
        switch (this.index) {

            case 0: {
                com.braze.managers.m.a((com.braze.managers.m) this.target, (com.braze.events.internal.y) object);
                break;
            }
            case 1: {
                t0.a((t0) this.target, (com.braze.events.internal.p) object);
                break;
            }
            case 2: {
                com.braze.dispatch.h.a((com.braze.dispatch.h) this.target, (com.braze.events.internal.dispatchmanager.c_2) object);
                break;
            }
            default: {
                com.braze.triggers.managers.f_2.a((com.braze.triggers.managers.f_2) this.target, (com.braze.events.internal.c0) object);
            }
        }
    }
}
