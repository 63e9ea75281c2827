package com.welredor.queryengine.queries

class MapSizeQuery(override val queryMonoid: QueryMonoid, override val delta: QueryDelta, private val transform: (Int) -> Any?) : Query {
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType {
        // Only the number of keys counts; the values are ignored
        return transform((m as Map<*, *>).size).asQueryResultType()
    }
}
