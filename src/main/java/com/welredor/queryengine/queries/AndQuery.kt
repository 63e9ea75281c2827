/*
 * Evaluates two sub-queries against the two halves of a Pair value and joins their results with
 * and.
 */
package com.welredor.queryengine.queries

class AndQuery(
    override val queryMonoid: QueryMonoid<Any>,
    override val delta: QueryDelta<Any, Any>,
    private val first: Query<Any, Any>,
    private val second: Query<Any, Any>,
) : Query<Any, Any> {
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType {
        // A value that is not a Pair throws ClassCastException here.
        val it = (m as Pair<Any, Any>)
        return first.result(eff, it.first).and(second.result(eff, it.second))
    }
}
