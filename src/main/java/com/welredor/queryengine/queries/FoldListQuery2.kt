/*
 * Same fold as FoldListQuery: with a sum monoid whose identity is 0, the list [2, 3] reaches the
 * inner query as 5.
 */
package com.welredor.queryengine.queries

class FoldListQuery2(
    override val queryMonoid: QueryMonoid<Any>,
    override val delta: QueryDelta<Any, Any>,
    private val query: Query<Any, Any>,
) : Query<Any, Any> {
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType {
        return query.result(eff, (m as List<Any>).fold(query.queryMonoid.identity) { a, b -> query.queryMonoid.append(a, b) })
    }
}
