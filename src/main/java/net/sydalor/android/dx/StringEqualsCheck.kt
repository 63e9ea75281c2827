/*
 * Returns whether predicates.asString of the input equals value, with case-sensitive String
 * equality.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class StringEqualsCheck(
    private val predicates: Predicates<Any?>,
    private val value: String,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any = predicates.asString(o) == value
}
