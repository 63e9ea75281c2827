/*
 * Matches inputs whose event time is at or after bound, both cut to Long, and a missing event time
 * gives false.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class EventTimeGreaterOrEqualCheck(
    private val predicates: Predicates<Any?>,
    private val bound: Number,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any {
        val time = predicates.eventTime(o) ?: return false
        return time.toLong() >= bound.toLong()
    }
}
