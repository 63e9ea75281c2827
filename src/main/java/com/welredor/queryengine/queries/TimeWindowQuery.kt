/*
 * Collapses a time-window state into one inner state by folding the values of s.m, starting from
 * the inner identity and using the inner append, then evaluates the inner query on that result.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.queries.Queries.TimeWindowMonoidState

internal class TimeWindowQuery(
    override val queryMonoid: QueryMonoid<TimeWindowMonoidState<Any?>>,
    override val delta: QueryDelta<TimeWindowMonoidState<Any?>, Any>,
    private val query: Query<Any?, Any>
) : Query<TimeWindowMonoidState<Any?>, Any> {

    override fun result(eff: QueryEffect, s: TimeWindowMonoidState<Any?>): QueryResultType =
        query.result(eff, s.m.values.fold(query.queryMonoid.identity, query.queryMonoid::append))

}
