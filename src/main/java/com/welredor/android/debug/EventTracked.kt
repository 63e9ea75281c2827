package com.welredor.android.debug

import androidx.annotation.RestrictTo
import com.welredor.android.event.db.model.EventEntity
import java.util.Date

/**
 * Event successfully tracked by the SDK.
 *
 * @property name The name of the event
 * @property time The time the event was tracked
 * @property viewId The viewId attached to the event, if there is one
 * @property properties Any additional properties associated with the event
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class EventTracked internal constructor(
    override val name: String,
    override val time: Date,
    override val viewId: String?,
    override val properties: Map<String, Any>
) : Event {
    internal companion object {
        /**
         * Builds the tracked form from a stored entity, carrying visitId across as viewId; unlike
         * the published form, no server response is attached.
         */
        internal fun from(event: EventEntity) =
            EventTracked(event.name, event.time, event.visitId, event.properties)
    }
}
