/*
 * Predicate that casts its input to a nullable PropertyObject and reads the property at path with
 * getProperty_. It turns that property into a string with predicates.asString and reports whether
 * predicates.ahoCorasickSearch with fsm matches it.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.queries.FSMIdentifier
import com.welredor.queryengine.queries.Predicates

// Aho-Corasick search over the string property at path of an object
class AhoCorasickObjectMatch(
    private val fsm: FSMIdentifier,
    private val predicates: Predicates<Any>,
    private val path: List<String>,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        // A null input passes this cast and leads to false; a non-null value that is not a
        // PropertyObject throws ClassCastException.
        val po = obj as PropertyObject<Any>?
        val propertyJson = po?.getProperty_(path)
        val string = propertyJson?.let { predicates.asString(it) }

        // Any null step short-circuits to false, so the search runs only on a present string.
        return po != null && propertyJson != null && string != null && predicates.ahoCorasickSearch(fsm, string)
    }
}
