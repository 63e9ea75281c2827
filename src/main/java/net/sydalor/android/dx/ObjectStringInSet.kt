/*
 * Predicate that reads the property at path of a nullable PropertyObject and converts it with
 * predicates.asString. It then checks membership in set through binaryStringArrayContainsRaw.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.queries.Predicates

// String property at path of an object is in the set
class ObjectStringInSet(
    private val predicates: Predicates<Any>,
    private val path: List<String>,
    private val set: Set<String>,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        val po = obj as PropertyObject<Any>?
        val propertyJson = po?.getProperty_(path)
        val string = propertyJson?.let { predicates.asString(it) }

        // Each null step, whether input, property or string form, short-circuits to false.
        return po != null && propertyJson != null && string != null && predicates.binaryStringArrayContainsRaw(string, set)
    }
}
