/*
 * Tests that the time read at path on the input is at or after bound, with both values cut to
 * Long.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class PropertyTimeGreaterOrEqualCheck(
    private val predicates: Predicates<Any?>,
    private val path: List<String>,
    private val bound: Number,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any {
        // A bound of 1.5 becomes 1, so a time of 1 passes.
        val time = predicates.eventTime(path, o)
        if (time != null) {
            return time.toLong() >= bound.toLong()
        }
        // Without a time, only a non-positive bound is satisfied
        return bound.toLong() <= 0L
    }
}
