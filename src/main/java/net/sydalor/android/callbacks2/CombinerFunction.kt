package net.sydalor.android.callbacks2

import com.welredor.android.event.TransitionEventPublishingState
import com.welredor.android.event.UserIdAndSessionId

// kind selects which of the bundled four-argument functions runs.
class CombinerFunction(@JvmField val kind: Int) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Any kind other than 0 is Compose's own PlatformSelectionBehaviorsImpl factory; the casts
     * throw if the arguments arrive in another order.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            val userIdToQueryStates = p1 as Pair<*, *>
            val userIdAndSessionId = p2 as UserIdAndSessionId
            val maxEvents = p3 as Int
            val isAggregationEnabled = p4 as TransitionEventPublishingState
            // Only regroups the arguments; casting p3 to Int fails for a Long.
            Triple(userIdAndSessionId, userIdToQueryStates, maxEvents to isAggregationEnabled)
        }
        else -> throw UnsupportedOperationException("Compose internal (PlatformSelectionBehaviorsImpl), not reachable here")
    }
}
