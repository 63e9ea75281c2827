/*
 * Resolves the property at propertyPath from the input and applies block to it.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class PropertyBlockPredicate(
        private val predicates: Predicates<Any>,
        private val propertyPath: List<String>,
        private val block: (Any) -> Boolean
) : (Any?) -> Any? {
    override fun invoke(toProbe: Any?): Any? {
        val property = predicates.resolveProperty(toProbe, propertyPath)

        // A null resolved property gives false without calling block.
        return property?.let(block) ?: false
    }

}
