/*
 * Tests whether the input's event time lies between start and end by building an isBetween
 * predicate from predicates.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class EventTimeBetweenCheck(
    private val predicates: Predicates<Any?>,
    private val start: Number,
    private val end: Number,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any {
        // Bounds and time are cut to Long, so a start of 10.9 acts as 10, and an input without an
        // event time gives false.
        val time = predicates.eventTime(o) ?: return false
        return predicates.isBetween(start.toLong(), end.toLong())(time.toLong())
    }
}
