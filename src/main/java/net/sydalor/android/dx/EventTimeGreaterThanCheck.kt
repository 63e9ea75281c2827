/*
 * Matches inputs whose event time is strictly after bound, both cut to Long, so time 100 against
 * bound 100 gives false.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class EventTimeGreaterThanCheck(
    private val predicates: Predicates<Any?>,
    private val bound: Number,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any {
        val time = predicates.eventTime(o) ?: return false
        return time.toLong() > bound.toLong()
    }
}
