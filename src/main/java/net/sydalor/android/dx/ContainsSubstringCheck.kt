/*
 * Tests, case-insensitively, whether the string form of the input includes sub.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class ContainsSubstringCheck(
    private val predicates: Predicates<Any?>,
    private val sub: String?,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any {
        // False is returned when sub is null or the input has no string form.
        if (sub == null) return false
        return predicates.asString(o)?.contains(sub, true) ?: false
    }
}
