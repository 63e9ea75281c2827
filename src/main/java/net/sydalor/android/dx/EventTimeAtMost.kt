/*
 * Predicate that compares the event time predicates.eventTime gives for the input with bound. It
 * reports false when there is no event time.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

// Event time <= bound
class EventTimeAtMost(
    private val predicates: Predicates<Any>,
    private val bound: Number,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        val eventTime = predicates.eventTime(obj)

        return if (eventTime != null) {
            // Both sides are truncated by toLong, so a bound of 5.9 acts as 5.
            eventTime.toLong() <= bound.toLong()
        } else {
            false
        }
    }

}
