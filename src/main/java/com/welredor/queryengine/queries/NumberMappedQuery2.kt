package com.welredor.queryengine.queries

class NumberMappedQuery2(
    override val queryMonoid: QueryMonoid,
    override val delta: QueryDelta,
    private val transform: (Number) -> Any?,
) : Query {
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType {
        // Transform receives the raw Number; converting to a specific type is its job
        return transform(m as Number).asQueryResultType()
    }
}
