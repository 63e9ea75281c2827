/*
 * Checks that the property found at propertyPath passes every predicate.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.PropertyObject

class AllPredicatesFunction(
        private val propertyPath: List<String>,
        private val predicates: List<(Any) -> Boolean>
) : (Any?) -> Any? {

    /**
     * A null input or a missing property gives false, and an empty predicate list gives true.
     */
    override fun invoke(toProbe: Any?): Any =
        (toProbe as PropertyObject<*>?)
                ?.getProperty_(propertyPath)
                ?.let { property -> predicates.all { it(property) } }
                ?: false
}
