/*
 * Tests whether the hash of the property at propertyPath, read as a string, equals expectedHash.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

class PropertyHashEquals(
        private val predicates: Predicates<Any>,
        private val expectedHash: String,
        private val propertyPath: List<String>
) : (Any?) -> Any? {
    override fun invoke(toProbe: Any?): Any? {
        // A null input, a missing property or a null string leaves stringHash null.
        val stringHash = toProbe
                ?.let { predicates.resolveProperty(it, propertyPath) }
                ?.let { predicates.asString(it) }

        // A null stringHash compares null with the non-null expectedHash, so the result is false.
        return stringHash?.let { predicates.hash(it) } == expectedHash
    }

}
