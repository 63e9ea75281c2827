/*
 * True when the input's string form differs from expected; a null input or a null conversion also
 * counts as different.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class StringNotEqualsCheck(
    private val predicates: Predicates<Any?>,
    private val expected: String,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any = if (o != null) predicates.asString(o)?.let { it != expected } ?: true else o != expected
}
