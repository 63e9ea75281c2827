package com.welredor.queryengine.queries

class AndQuery(
    override val queryMonoid: QueryMonoid,
    override val delta: QueryDelta,
    private val first: Query,
    private val second: Query,
) : Query {
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType {
        val it = (m as Pair<*, *>)
        // Both sub-results are computed before and, so neither side is skipped
        return first.result(eff, it.first).and(second.result(eff, it.second))
    }
}
