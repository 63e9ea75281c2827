package com.welredor.queryengine.queries

class LongMappedQuery2(
    override val queryMonoid: QueryMonoid,
    override val delta: QueryDelta,
    private val transform: (Long) -> Any?,
) : Query {
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType {
        // Doubles are truncated toward zero before transform sees them: 2.9 becomes 2
        return transform((m as Number).toLong()).asQueryResultType()
    }
}
