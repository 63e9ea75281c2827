/*
 * Matches NumberMappedQuery: a Long stays a Long for transform, and a non-Number throws
 * ClassCastException.
 */
package com.welredor.queryengine.queries

class NumberMappedQuery2(
    override val queryMonoid: QueryMonoid<Any>,
    override val delta: QueryDelta<Any, Any>,
    private val transform: (Number) -> Any?,
) : Query<Any, Any> {
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType {
        return transform(m as Number).asQueryResultType()
    }
}
