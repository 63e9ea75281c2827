/*
 * Casts the value to Number without converting it and passes it to transform.
 */
package com.welredor.queryengine.queries

class NumberMappedQuery(
    override val queryMonoid: QueryMonoid<Any>,
    override val delta: QueryDelta<Any, Any>,
    private val transform: (Number) -> Any?,
) : Query<Any, Any> {
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType = transform(m as Number).asQueryResultType()
}
