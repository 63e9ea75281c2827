package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

// Event time at path < bound; a missing event time matches when bound > 0
class EventTimeLessThanOrMissing(
    private val predicates: Predicates<Any>,
    private val path: List<String>,
    private val bound: Number,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        val eventTimeAt = predicates.eventTime(path, obj)

        return if (eventTimeAt != null) {
            eventTimeAt.toLong() < bound.toLong()
        } else {
            // A missing time matches only for a positive bound: bound 1 matches, bound 0 does not.
            bound.toLong() > 0
        }
    }

}
