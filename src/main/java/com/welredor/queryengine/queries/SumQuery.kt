/*
 * Evaluates two queries on the halves of a paired state, adds their results with the plus
 * operator, then passes the sum through transform and converts it back.
 */
package com.welredor.queryengine.queries

internal class SumQuery<A, B>(
    override val queryMonoid: QueryMonoid<Pair<A, B>>,
    override val delta: QueryDelta<Pair<A, B>, Any>,
    private val transform: (Number?) -> Any?,
    private val leftQuery: Query<A, Any>,
    private val rightQuery: Query<B, Any>
) : Query<Pair<A, B>, Any> {

    override fun result(eff: QueryEffect, s: Pair<A, B>): QueryResultType =
        transform(leftQuery.result(eff, s.first) + rightQuery.result(eff, s.second)).asQueryResultType()
}
