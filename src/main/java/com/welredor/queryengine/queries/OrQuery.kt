/*
 * Evaluates two queries on a paired state, each on its own half, and joins their results with the
 * or operator of QueryResultType.
 */
package com.welredor.queryengine.queries

internal class OrQuery<A, B>(
    override val queryMonoid: QueryMonoid<Pair<A, B>>,
    override val delta: QueryDelta<Pair<A, B>, Any>,
    private val leftQuery: Query<A, Any>,
    private val rightQuery: Query<B, Any>
) : Query<Pair<A, B>, Any> {

    override fun result(eff: QueryEffect, s: Pair<A, B>): QueryResultType =
        leftQuery.result(eff, s.first) or rightQuery.result(eff, s.second)
}
