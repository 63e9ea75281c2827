package net.sydalor.android.callbacks2

import com.welredor.android.event.EventAggregatorImpl
import com.welredor.android.event.db.model.EventEntity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Callback for [EventAggregatorImpl]: [kind] 0 loads the unprocessed events, any other kind
 * reports the given events to the debug recorder.
 */
class AggregatorCallback(val aggregator: EventAggregatorImpl, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kind 0 returns the unprocessed events; any other kind launches tracking and returns Unit
     * without waiting for it.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> aggregator.a.unprocessedEvents();
            else -> {
                @Suppress("UNCHECKED_CAST")
                val unprocessedEvents = p0 as List<EventEntity>?
                CoroutineScope(Dispatchers.Unconfined + SupervisorJob(aggregator.c)).launch {
                    runEventTracking(aggregator, unprocessedEvents)
                }
                Unit
            }
        }
    }
}
