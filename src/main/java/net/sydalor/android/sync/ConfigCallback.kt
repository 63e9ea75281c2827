/*
 * Acts as a function object whose behaviour depends on `selector`. Selector 0 expects a
 * six-element tuple: it runs a timed tracker update, then records metrics. Any other selector
 * expects a five-element tuple, and that tuple's Boolean picks between a full event reset with
 * metrics or only a session update. Both branches return Unit.
 */
package net.sydalor.android.sync

import arrow.core.Tuple5
import arrow.core.Tuple6
import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.metrics.Metric
import kotlin.sequences.emptySequence
import net.sydalor.android.listeners.EventTrackingTask
import net.sydalor.android.messages.DebugMessage
import net.sydalor.android.state.Mapper

class ConfigCallback(val manager: StateSyncManager, val tracker: StateSyncEngineStateTracker, val selector: Int):
        (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (selector) {
            0 -> with(input as Tuple6<String, UserIdAndSessionId, List<String>, Map<String, Any>, LookalikeData, Boolean?>) {
                manager.q.trackTime(
                        TrackerUpdateTask(tracker, component1(), component3(), manager, component2(), component4(), component5()),
                        Mapper(8))
                // The sixth element must be non-null here, because a null throws before the memory
                // measurement runs.
                manager.q.trackMetric(Metric.initialisation(component6()!!))
                manager.q.trackMemory()
                Unit
            }
            else -> with(input as Tuple5<UserIdAndSessionId, Boolean, Map<String, Any>, LookalikeData, Boolean?>) {
                // When true, the user's events are processed with an empty sequence before the
                // timed task runs. Memory is tracked before the metric here, the reverse of branch
                // 0's order.
                if (component2()) {
                    manager.r.d(null, DebugMessage(20))

                    manager.h.processEvents(component1().userId, emptySequence())

                    manager.q.trackTime(EventTrackingTask(7, tracker, component1(), component3(), component4()), Mapper(12))

                    manager.q.trackMemory()

                    manager.q.trackMetric(Metric.initialisation(component5()!!))
                } else {
                    manager.r.d(null, DebugMessage(21))
                    tracker.updateSession(component1().userId, component1().sessionId)
                }
                Unit
            }
        }
    }
}
