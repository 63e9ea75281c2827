/*
 * Function object that forwards a list of Unit-taking boolean thunks unchanged to queries.andList
 * and returns its result.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.Queries

// Combines the given list with Queries.andList
class QueriesAndList(
    private val queries: Queries<Any>,
) : (List<(Unit) -> Boolean>) -> Boolean {

    override fun invoke(elements: List<(Unit) -> Boolean>): Boolean {
        return queries.andList(elements)
    }

}
