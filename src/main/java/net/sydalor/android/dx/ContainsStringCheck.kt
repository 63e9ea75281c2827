/*
 * Reports whether the input's string form contains sub, ignoring case.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class ContainsStringCheck(
    private val predicates: Predicates<Any?>,
    private val sub: String?,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any {
        // A null sub, or an input that asString turns into null, gives false.
        if (sub == null) return false
        return predicates.asString(o)?.contains(sub, true) ?: false
    }
}
