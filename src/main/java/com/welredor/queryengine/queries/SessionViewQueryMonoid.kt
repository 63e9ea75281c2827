/*
 * Appends session states so the result always takes b's uuid; a's inner state is kept only when
 * both uuids are non-null and equal, and is otherwise replaced by the inner identity before b's is
 * appended.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.queries.Queries.SessionViewQueryState

internal class SessionViewQueryMonoid(
    override val identity: SessionViewQueryState<Any?>,
    private val query: Query<Any?, Any>
) : QueryMonoid<SessionViewQueryState<Any?>> {

    override fun append(a: SessionViewQueryState<Any?>, b: SessionViewQueryState<Any?>): SessionViewQueryState<Any?> {

        val aUuid = a.uuid
        val bUuid = b.uuid

        return SessionViewQueryState(
            bUuid,
            query.queryMonoid.append( if (aUuid != null && aUuid == bUuid) a.m else query.queryMonoid.identity, b.m)
        )
    }

}
