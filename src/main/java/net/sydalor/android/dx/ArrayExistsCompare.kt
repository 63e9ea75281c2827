/*
 * Predicate that reads the value at path of a nullable PropertyObject and asks
 * predicates.arrayExists whether compare holds for an element of it.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.queries.Predicates

// Some element of the array at path satisfies compare
class ArrayExistsCompare(
    private val predicates: Predicates<Any>,
    private val path: List<String>,
    private val compare: (Any?) -> Boolean,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        val po = obj as PropertyObject<Any>?
        val jsonObject = po?.getProperty_(path)

        // A null input or a missing property gives false without calling compare.
        return po != null && jsonObject != null && predicates.arrayExists(jsonObject, compare)
    }
}
