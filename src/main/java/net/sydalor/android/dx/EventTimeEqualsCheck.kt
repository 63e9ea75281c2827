/*
 * Matches inputs whose event time, cut to Long, equals bound, and an input with no event time
 * gives false.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class EventTimeEqualsCheck(
    private val predicates: Predicates<Any?>,
    private val bound: Number,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any {
        val time = predicates.eventTime(o) ?: return false
        return time.toLong() == bound.toLong()
    }
}
