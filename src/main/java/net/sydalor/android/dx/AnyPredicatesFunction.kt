/*
 * Checks that the property found at propertyPath passes at least one predicate.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.PropertyObject

class AnyPredicatesFunction(
        private val propertyPath: List<String>,
        private val predicates: List<(Any) -> Boolean>
) : (Any?) -> Any? {

    /**
     * A null input or a missing property gives false, and so does an empty predicate list.
     */
    override fun invoke(toProbe: Any?): Any? =
        (toProbe as PropertyObject<*>?)?.getProperty_(propertyPath)?.let { property ->
            predicates.any { it(property) }
        } ?: false
}
