package net.sydalor.android.dx

import com.welredor.queryengine.queries.Queries

// Combines the given list with Queries.andList
class QueriesAndList(
    private val queries: Queries<Any>,
) : (List<Any>) -> Any {

    override fun invoke(elements: List<Any>): Any {
        // The list is passed on unchanged, so an empty input reaches andList as it is.
        return queries.andList(elements)
    }

}
