package com.welredor.queryengine.queries

class FoldListQuery(
    override val queryMonoid: QueryMonoid,
    override val delta: QueryDelta,
    private val query: Query,
) : Query {
    /**
     * Folds the list with the inner query's monoid; an empty list yields that monoid's identity
     */
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType = query.result(eff, (m as List<Any?>).fold(query.queryMonoid.identity) { a, b -> query.queryMonoid.append(a, b) })
}
