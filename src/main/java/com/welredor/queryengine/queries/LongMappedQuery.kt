package com.welredor.queryengine.queries

class LongMappedQuery(
    override val queryMonoid: QueryMonoid,
    override val delta: QueryDelta,
    private val transform: (Long) -> Any?,
) : Query {
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType {
        // Any numeric accumulator is accepted; a Double is truncated toward zero by toLong
        val longValue = (m as Number).toLong()

        return transform(longValue).asQueryResultType()
    }
}
