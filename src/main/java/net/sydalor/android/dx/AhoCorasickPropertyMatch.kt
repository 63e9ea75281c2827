/*
 * Predicate that resolves the value at path through predicates.resolveProperty without casting the
 * input, reads it as a string, and runs predicates.ahoCorasickSearch with fsm on it.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.FSMIdentifier
import com.welredor.queryengine.queries.Predicates

// Aho-Corasick search over the string value at path
class AhoCorasickPropertyMatch(
    private val fsm: FSMIdentifier,
    private val predicates: Predicates<Any>,
    private val path: List<String>,
) : (Any?) -> Boolean {

    override fun invoke(obj: Any?): Boolean {
        val propertyJson = predicates.resolveProperty(obj, path)
        val string = propertyJson?.let { predicates.asString(it) }

        // A missing property or a value with no string form gives false before the search is
        // tried.
        return propertyJson != null && string != null && predicates.ahoCorasickSearch(fsm, string)
    }
}
