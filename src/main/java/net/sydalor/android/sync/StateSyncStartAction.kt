/*
 * Starts a `StateSyncEngine` from inputs that are already loaded. Stored event entities are
 * converted to events, then the events and the given query states are set, and finally the engine
 * is started. Unlike kind 0 of `DeferredSyncAction`, no user check is made here: `queryStates` and
 * `segments` are used as passed.
 */
package net.sydalor.android.sync

import com.welredor.android.engine.StateSyncEngine
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.event.db.model.mapToEvent
import com.welredor.queryengine.queries.QueryStates

internal class StateSyncStartAction(
    val tracker: StateSyncEngine,
    val userId: String?,
    val events: List<EventEntity>,
    val queryStates: QueryStates,
    val ids: UserIdAndSessionId,
    val map: Map<String, Set<String>>?,
    val segments: Pair<String, Set<Int>>,
    val lookalike: LookalikeData?,
    val manager: StateSyncManager,
) : () -> Unit {
    /**
     * `userId` is read with `!!` before any other step, so a null value fails before the engine is
     * touched. `map` and `lookalike` are read the same way, but only in `start`, after the cache
     * and state are set.
     */
    override fun invoke() {
        tracker.create(userId!!)
        // Presizes the list to the number of events.
        val eventList = ArrayList<Event>(events.size)
        for (entity in events) {
            eventList.add(entity.mapToEvent())
        }
        tracker.setEventsCache(eventList)
        tracker.updateInternalState(queryStates)
        // Third-party values become lists, and segment ids become strings. For example, Pair("u1",
        // setOf(3, 7)) gives {"3", "7"}, and the pair's first element is ignored.
        tracker.start(
            ids.userId!!,
            ids.sessionId,
            map!!.mapValues { it.value.toList() },
            segments.second.mapTo(HashSet()) { it.toString() },
            lookalike!!,
            manager.externalState(ids.userId),
        )
    }
}
