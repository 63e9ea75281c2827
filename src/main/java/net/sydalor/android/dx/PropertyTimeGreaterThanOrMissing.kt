package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

// Event time at path > bound; a missing event time matches when bound < 0
class PropertyTimeGreaterThanOrMissing(
    private val predicates: Predicates<Any>,
    private val path: List<String>,
    private val bound: Number,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        val eventTimeAt = predicates.eventTime(path, obj)

        return if (eventTimeAt != null) {
            // Both sides are truncated to Long, so a bound of 5.9 compares as 5.
            eventTimeAt.toLong() > bound.toLong()
        } else {
            // A missing time matches only for a negative bound: bound -1 matches, bound 0 does
            // not.
            bound.toLong() < 0
        }
    }
}
