package com.welredor.queryengine.queries

class LookalikeModelQuery(
    override val queryMonoid: QueryMonoid,
    override val delta: QueryDelta,
    private val transform: (Double?) -> Any?,
    private val queries: Queries,
    private val modelKey: String,
) : Query {
    /**
     * Ignores m; transform must handle a null score from lookalikeModelScore
     */
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType = queries.lookalikeModelScore(modelKey, eff).let(transform).asQueryResultType()
}
