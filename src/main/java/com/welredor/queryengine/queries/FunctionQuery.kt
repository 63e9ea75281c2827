/*
 * Adapts a function into a Query: result hands the effect and state straight to resultFunction,
 * while the monoid and delta are supplied by the caller.
 */
package com.welredor.queryengine.queries

internal class FunctionQuery<M, P>(
    override val queryMonoid: QueryMonoid<M>,
    override val delta: QueryDelta<M, P>,
    private val resultFunction: (QueryEffect, M) -> QueryResultType
) : Query<M, P> {
    override fun result(eff: QueryEffect, s: M): QueryResultType =
        resultFunction(eff, s)
}
