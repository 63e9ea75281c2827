package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

// Event time at path <= bound; a missing event time matches when bound >= 0
class EventTimeAtMostOrMissing(
    private val predicates: Predicates<Any>,
    private val path: List<String>,
    private val bound: Number,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        val eventTimeAt = predicates.eventTime(path, obj)

        return if (eventTimeAt != null) {
            eventTimeAt.toLong() <= bound.toLong()
        } else {
            // A missing time matches for bound >= 0, so bound 0 matches and -1 does not.
            bound.toLong() >= 0
        }
    }
}
