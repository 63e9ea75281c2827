/*
 * Predicate that resolves the value at path and reads it as a string. It then checks whether set
 * contains it via binaryStringArrayContainsRaw.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

// String value at path is in the set
class StringInSetProperty(
    private val predicates: Predicates<Any>,
    private val path: List<String>,
    private val set: Set<String>,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        // A null input skips resolveProperty entirely and yields false.
        val propertyJson = obj?.let { predicates.resolveProperty(it, path) }
        val string = propertyJson?.let { predicates.asString(it) }

        return obj != null && propertyJson != null && string != null && predicates.binaryStringArrayContainsRaw(string, set)
    }
}
