/*
 * Resolves propertyPath on the input and reports whether any element of that value has a string
 * form equal to literal, using LiteralEqualsCheck per element.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.unchecked
import com.welredor.queryengine.queries.Predicates

class ArrayPropertyLiteralCheck(
    private val predicates: Predicates<Any?>,
    private val literal: String,
    private val propertyPath: List<String>,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any {
        val value: Any? = predicates.resolveProperty(o, propertyPath)
        // A null resolved value gives false before arrayExists is reached.
        return if (value != null) predicates.arrayExists(value, LiteralEqualsCheck(predicates, literal).unchecked()) else false
    }
}
