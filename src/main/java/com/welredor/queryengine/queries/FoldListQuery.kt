/*
 * Folds a list with the inner query's monoid, starting at its identity, and evaluates the inner
 * query on the total; an empty list evaluates the identity.
 */
package com.welredor.queryengine.queries

class FoldListQuery(
    override val queryMonoid: QueryMonoid<Any>,
    override val delta: QueryDelta<Any, Any>,
    private val query: Query<Any, Any>,
) : Query<Any, Any> {
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType = query.result(eff, (m as List<Any>).fold(query.queryMonoid.identity) { a, b -> query.queryMonoid.append(a, b) })
}
