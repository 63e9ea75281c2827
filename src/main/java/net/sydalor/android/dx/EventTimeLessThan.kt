/*
 * Predicate that tests the event time from predicates.eventTime against bound with a strict
 * less-than. It is false when no event time exists.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

// Event time < bound
class EventTimeLessThan(
    private val predicates: Predicates<Any>,
    private val bound: Number,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        val eventTime = predicates.eventTime(obj)

        return if (eventTime != null) {
            // With bound 10, a time of 9 matches and a time of 10 does not; fractions are dropped
            // by toLong first.
            eventTime.toLong() < bound.toLong()
        } else {
            false
        }
    }

}
