package net.sydalor.android.dx

import com.welredor.queryengine.queries.Predicates

/**
 * True when the property at path is a string whose hash is not in the set; a missing or
 * non-string property does not count as "not contained".
 */
class BinaryStringArrayNotContainsCheck(
    private val predicates: Predicates<Any>,
    private val path: List<String>,
    private val set: Set<String>,
) : (Any?) -> Boolean {
    override fun invoke(obj: Any?): Boolean {
        val propertyJson = obj?.let { predicates.resolveProperty(it, path) }
        val string = propertyJson?.let { predicates.asString(it) }
        return string != null && !predicates.binaryStringArrayContainsRaw(string, set)
    }
}
