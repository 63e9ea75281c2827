/*
 * Reads the property at propertyPath from a PropertyObject input and reports whether its string
 * form differs from expected.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.queries.Predicates

class NotEqualsPropertyPredicate(
    private val predicates: Predicates<Any?>,
    private val expected: String,
    private val propertyPath: List<String>,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any {
        // A null input casts to null and leaves value null, while a non-null input that is not a
        // PropertyObject throws ClassCastException.
        val value: Any? = (o as PropertyObject<*>?)?.getProperty_(propertyPath)
        return predicates.asString(value) != expected
    }
}
