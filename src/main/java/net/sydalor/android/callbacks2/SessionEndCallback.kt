/*
 * Handles the result of event processing. Kind 0 passes the entities whose welredorId is not
 * "EDGE_ONLY" to handler.c.updateEvents, then logs the whole list, including the filtered-out
 * ones. Any other kind treats p1 as a Throwable and logs it as an error.
 */
package net.sydalor.android.callbacks2

import com.welredor.android.event.ProcessedEventHandlerImpl
import com.welredor.android.event.db.model.EventEntity
import net.sydalor.android.eventlogs.AliasListLogMessage
import net.sydalor.android.logs.LogMessage

// kind 0 stores processed events (except edge-only ones), any other kind logs an error.
class SessionEndCallback(@JvmField val handler: ProcessedEventHandlerImpl, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<EventEntity>
                handler.c.updateEvents(list.filter { it.welredorId != "EDGE_ONLY" })
                handler.a.v(message = AliasListLogMessage(list, 12))
            }
            else -> handler.a.e(p1 as Throwable, LogMessage(4))
        }
        // Every branch returns Unit.
        return Unit
    }
}
