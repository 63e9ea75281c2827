/*
 * Ignores the combined value and passes the lookalikeModelScore for modelKey and the current
 * effect to transform. That score can be null, which transform must accept.
 */
package com.welredor.queryengine.queries

class LookalikeModelQuery(
    override val queryMonoid: QueryMonoid<Any>,
    override val delta: QueryDelta<Any, Any>,
    private val transform: (Double?) -> Any?,
    private val queries: Queries<Any>,
    private val modelKey: String,
) : Query<Any, Any> {
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType = queries.lookalikeModelScore(modelKey, eff).let(transform).asQueryResultType()
}
