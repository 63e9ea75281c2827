/*
 * Predicate that reads the value at path of a nullable PropertyObject and is true when
 * predicates.arrayExists finds an element whose string form equals literal.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.queries.Predicates

// Array at path contains a string equal to literal
class ObjectArrayContainsString(
    private val predicates: Predicates<Any>,
    private val literal: String,
    private val path: List<String>,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        val po = obj as PropertyObject<Any>?
        val propertyJson = po?.getProperty_(path)
        // A fresh StringEqualsLiteral is built on every call.
        val filter = StringEqualsLiteral(predicates, literal)

        // A null input or a missing property gives false before any element is checked.
        return po != null && propertyJson != null && predicates.arrayExists(propertyJson, filter)
    }
}
