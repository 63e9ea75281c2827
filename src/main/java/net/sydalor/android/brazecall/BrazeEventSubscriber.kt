/*
 * Adapts an event from a fire-once subscription into a call on a static Braze handler, passing the
 * callback, both references and the Braze instance through unchanged along with the event.
 */
package net.sydalor.android.brazecall

import com.braze.Braze
import com.braze.events.BannersUpdatedEvent
import com.braze.events.IFireOnceEventSubscriber
import com.braze.events.IValueCallback
import kotlin.jvm.internal.Ref

/**
 * Fire-once subscriber that forwards the received event to the matching [Braze] handler selected by [kind].
 */
class BrazeEventSubscriber(
    val callback: IValueCallback<*>,
    val firstRef: Ref.ObjectRef<*>,
    val secondRef: Ref.ObjectRef<*>,
    val braze: Braze,
    val kind: Int
) : IFireOnceEventSubscriber<Any?> {
    override fun trigger(event: Any?) {
        when (kind) {
            // Kind 0 expects a BannersUpdatedEvent and every other kind expects a b_2, so an event
            // of the wrong type throws ClassCastException here.
            0 -> Braze.E2(callback, firstRef, secondRef, braze, event as BannersUpdatedEvent)
            else -> Braze.e0(callback, firstRef, secondRef, braze, event as com.braze.events.internal.b_2)
        }
    }
}
