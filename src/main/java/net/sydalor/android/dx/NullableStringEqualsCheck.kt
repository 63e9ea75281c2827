/*
 * Matches inputs whose string form equals expected; a null input, or one asString maps to null,
 * gives false.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class NullableStringEqualsCheck(
    private val predicates: Predicates<Any?>,
    private val expected: String,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any = if (o != null) predicates.asString(o)?.let { it == expected } ?: false else o == expected
}
