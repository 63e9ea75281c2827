/*
 * Evaluates an inner query on a state tagged with a uuid, exposing the stored state only when that
 * uuid matches the one uuidProvider derives from the effect.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.queries.Queries.SessionViewQueryState

internal class SessionViewQuery(
    override val queryMonoid: QueryMonoid<SessionViewQueryState<Any?>>,
    override val delta: QueryDelta<SessionViewQueryState<Any?>, Any>,
    private val query: Query<Any?, Any>,
    private val uuidProvider: (QueryEffect) -> String?,
) : Query<SessionViewQueryState<Any?>, Any> {

    override fun result(eff: QueryEffect, state: SessionViewQueryState<Any?>): QueryResultType {
        // A null stored uuid or a mismatch falls back to the inner identity, so another session's
        // state is evaluated as empty.
        val innerState = if (state.uuid != null && state.uuid == uuidProvider(eff)) {
            state.m
        } else
            query.queryMonoid.identity
        return query.result(eff, innerState)
    }
}
