/*
 * Behaves like LongMappedQuery: the value is truncated to Long, so -1.5 reaches transform as -1.
 */
package com.welredor.queryengine.queries

class LongMappedQuery2(
    override val queryMonoid: QueryMonoid<Any>,
    override val delta: QueryDelta<Any, Any>,
    private val transform: (Long) -> Any?,
) : Query<Any, Any> {
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType {
        return transform((m as Number).toLong()).asQueryResultType()
    }
}
