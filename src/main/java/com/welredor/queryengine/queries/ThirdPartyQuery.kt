/*
 * Query whose result ignores its Unit state and comes from queries.activateThirdParty, called on
 * each evaluation with the effect and the fixed id, key, enabled flag and extra text.
 */
package com.welredor.queryengine.queries

internal class ThirdPartyQuery(
    override val queryMonoid: QueryMonoid<Unit>,
    override val delta: QueryDelta<Unit, Any>,
    private val queries: Queries<Any>,
    private val thirdPartyId: String,
    private val thirdPartyKey: String,
    private val enabled: Boolean,
    private val extra: String
) : Query<Unit, Any> {

    override fun result(eff: QueryEffect, s: Unit): QueryResultType =
        queries.activateThirdParty(eff, thirdPartyId, thirdPartyKey, enabled, extra).asQueryResultType()
}
