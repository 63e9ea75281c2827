package com.welredor.android.debug

import androidx.annotation.RestrictTo
import com.welredor.android.event.db.model.EventEntity
import java.util.Date

/**
 * Event successfully published to the back end.
 *
 * @property name The name of the event
 * @property time The time the event was tracked
 * @property viewId The viewId attached to the event, if there is one
 * @property properties Any additional properties associated with the event
 * @property serverResponse The response from the service
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class EventPublished internal constructor(
    override val name: String,
    override val time: Date,
    override val viewId: String?,
    override val properties: Map<String, Any>,
    val serverResponse: ServerResponse
) : Event {
    internal companion object {
        /**
         * Maps a stored entity to its published form; the entity's visitId becomes viewId, and the
         * given server response is attached unchanged.
         */
        internal fun from(event: EventEntity, serverResponse: ServerResponse) =
            EventPublished(event.name, event.time, event.visitId, event.properties, serverResponse)
    }
}
