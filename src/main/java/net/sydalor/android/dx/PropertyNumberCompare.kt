/*
 * Reads the property at propertyPath as a number and compares it with number through block, with
 * both values as Double.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.queries.Predicates

class PropertyNumberCompare(
        private val predicates: Predicates<Any>,
        private val number: Number,
        private val propertyPath: List<String>,
        private val block: (a: Double, b: Double) -> Boolean
) : (Any?) -> Any? {

    /**
     * A non-null input must be a PropertyObject or the cast throws. A null input, a missing
     * property or a null number gives false. For example, with block a > b and number 10, a
     * property of 12 gives true.
     */
    override fun invoke(toProbe: Any?): Any? =
         toProbe?.let { it as PropertyObject<*> }
                ?.getProperty_(propertyPath)
                ?.let { predicates.asNumber(it) }
                ?.let { a -> block(a.toDouble(), number.toDouble()) } ?: false

}
