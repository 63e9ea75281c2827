/*
 * Resolves the property at propertyPath through predicates, reads it as a number and compares it
 * with number through block.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class ValueNumberCompare(
        private val predicates: Predicates<Any>,
        private val number: Number,
        private val propertyPath: List<String>,
        private val block: (a: Double, b: Double) -> Boolean
) : (Any?) -> Any? {
    /**
     * A missing property or a null number gives false. No PropertyObject cast is made, unlike in
     * PropertyNumberCompare.
     */
    override fun invoke(toProbe: Any?): Any? =
       predicates.resolveProperty(toProbe, propertyPath)
               ?.let { predicates.asNumber(it) }
               ?.let { a -> block(a.toDouble(), number.toDouble()) }
               ?: false
}
