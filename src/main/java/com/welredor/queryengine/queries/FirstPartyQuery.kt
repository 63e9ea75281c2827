package com.welredor.queryengine.queries

class FirstPartyQuery(
    override val queryMonoid: QueryMonoid,
    override val delta: QueryDelta,
    private val queries: Queries,
    private val sourceKey: String,
) : Query {
    /**
     * Ignores m; the result depends only on eff and sourceKey
     */
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType = queries.isInThirdParty(eff, "1p", sourceKey).asQueryResultType()
}
