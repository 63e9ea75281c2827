/*
 * Bundles a query's monoid, its event delta and how a result is read from a monoid state.
 */
package com.welredor.queryengine.queries

interface Query<out MonoidState, P> {
    fun result(eff: QueryEffect, m: @UnsafeVariance MonoidState): QueryResultType
    val queryMonoid: QueryMonoid<@UnsafeVariance MonoidState>
    val delta: QueryDelta<@UnsafeVariance MonoidState, P>
}
