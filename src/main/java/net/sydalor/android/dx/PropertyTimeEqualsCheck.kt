/*
 * Matches when the time read at path on the input, cut to Long, equals bound, and a missing time
 * gives false.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class PropertyTimeEqualsCheck(
    private val predicates: Predicates<Any?>,
    private val path: List<String>,
    private val bound: Number,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any {
        val time = predicates.eventTime(path, o) ?: return false
        return time.toLong() == bound.toLong()
    }
}
