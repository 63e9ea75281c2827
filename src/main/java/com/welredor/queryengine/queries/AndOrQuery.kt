package com.welredor.queryengine.queries

/**
 * Sub-queries pair with accumulator entries by position; zip stops at the shorter list, so extras
 * are ignored
 */
class AndOrQuery(
    override val queryMonoid: QueryMonoid<Any>,
    override val delta: QueryDelta<Any, Any>,
    private val transform: (List<(Unit) -> Boolean>) -> Any?,
    private val queries: List<Query<Any, Any>>,
) : Query<Any, Any> {
    // Each sub-query result is handed over unevaluated, so the transform decides which ones to compute
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType =
        transform(
            queries
                .zip(m as List<Any?>) { query, value -> { _: Unit -> query.result(eff, value as Any).asBoolean() } },
        ).asQueryResultType()
}
