package net.sydalor.android.query

import com.welredor.queryengine.queries.Queries

/**
 * Combines the sub-query results of an or-query with Queries.orList: true at the first true one.
 */
class OrFold<P>(private val queries: Queries<P>) : (List<(Unit) -> Boolean>) -> Boolean {
    override fun invoke(results: List<(Unit) -> Boolean>): Boolean = queries.orList(results)
}
