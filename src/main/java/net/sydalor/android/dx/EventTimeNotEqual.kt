/*
 * Predicate that is true when the event time predicates.eventTime reports differs from bound. It
 * is false when there is no time.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

// Event time != bound
class EventTimeNotEqual(
    private val predicates: Predicates<Any>,
    private val bound: Number,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        val eventTime = predicates.eventTime(obj)

        return if (eventTime != null) {
            eventTime.toLong() != bound.toLong()
        } else {
            // A missing time gives false even though it is not equal to bound.
            false
        }
    }

}
