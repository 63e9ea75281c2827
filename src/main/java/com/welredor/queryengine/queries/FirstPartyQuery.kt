/*
 * Ignores the combined value and answers from queries.isInThirdParty, using the literal "1p" and
 * sourceKey with the current effect.
 */
package com.welredor.queryengine.queries

class FirstPartyQuery(
    override val queryMonoid: QueryMonoid<Any>,
    override val delta: QueryDelta<Any, Any>,
    private val queries: Queries<Any>,
    private val sourceKey: String,
) : Query<Any, Any> {
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType = queries.isInThirdParty(eff, "1p", sourceKey).asQueryResultType()
}
