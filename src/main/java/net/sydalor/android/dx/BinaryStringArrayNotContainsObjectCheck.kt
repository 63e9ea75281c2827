package net.sydalor.android.dx

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.queries.Predicates

/**
 * Property-object form of BinaryStringArrayNotContainsCheck: the string at path must be present
 * and its hash absent from the set.
 */
class BinaryStringArrayNotContainsObjectCheck(
    private val predicates: Predicates<Any>,
    private val path: List<String>,
    private val set: Set<String>,
) : (Any?) -> Boolean {
    override fun invoke(obj: Any?): Boolean {
        @Suppress("UNCHECKED_CAST")
        val propertyJson = (obj as PropertyObject<Any>?)?.getProperty_(path)
        val string = propertyJson?.let { predicates.asString(it) }
        return string != null && !predicates.binaryStringArrayContainsRaw(string, set)
    }
}
