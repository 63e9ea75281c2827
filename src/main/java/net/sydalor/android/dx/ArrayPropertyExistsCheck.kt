/*
 * Resolves the value at propertyPath on the input and asks predicates.arrayExists whether any
 * element satisfies the supplied compare function.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.unchecked
import com.welredor.queryengine.queries.Predicates

class ArrayPropertyExistsCheck(
    private val predicates: Predicates<Any?>,
    private val propertyPath: List<String>,
    private val compare: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any {
        val value: Any? = predicates.resolveProperty(o, propertyPath)
        // A null resolved value yields false without calling arrayExists.
        return if (value != null) predicates.arrayExists(value, compare.unchecked()) else false
    }
}
