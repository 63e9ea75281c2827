/*
 * Truncates the numeric value to Long and passes it to transform, so 2.9 becomes 2; a non-Number
 * throws ClassCastException.
 */
package com.welredor.queryengine.queries

class LongMappedQuery(
    override val queryMonoid: QueryMonoid<Any>,
    override val delta: QueryDelta<Any, Any>,
    private val transform: (Long) -> Any?,
) : Query<Any, Any> {
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType {
        val longValue = (m as Number).toLong()

        return transform(longValue).asQueryResultType()
    }
}
