/*
 * Predicate that reads the event time at path through the two-argument predicates.eventTime and is
 * true when it differs from bound after both are truncated to Long.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

// Event time at path != bound
class EventTimeNotEqualAtPath(
    private val predicates: Predicates<Any>,
    private val path: List<String>,
    private val bound: Number,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        val eventTimeAt = predicates.eventTime(path, obj)

        return if (eventTimeAt != null) {
            eventTimeAt.toLong() != bound.toLong()
        } else {
            // Absence is not treated as inequality; no event time at path yields false.
            false
        }
    }
}
