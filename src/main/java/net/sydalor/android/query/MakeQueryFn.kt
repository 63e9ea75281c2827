package net.sydalor.android.query

import com.welredor.queryengine.queries.Query
import com.welredor.queryengine.queries.QueryEffect
import com.welredor.queryengine.queries.QueryResult

/**
 * Reads a query's folded state as the segment result: membership is the query's result read as
 * a boolean.
 */
class MakeQueryFn<M, P>(private val query: Query<M, P>) : (QueryEffect, M) -> QueryResult {
    override fun invoke(effect: QueryEffect, state: M): QueryResult =
        QueryResult(query.result(effect, state).asBoolean())
}
