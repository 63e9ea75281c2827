/*
 * Reports the entry count of a Map value through transform; an empty map passes 0, and a non-Map
 * throws.
 */
package com.welredor.queryengine.queries

class MapSizeQuery(override val queryMonoid: QueryMonoid<Any>, override val delta: QueryDelta<Any, Any>, private val transform: (Int) -> Any?) : Query<Any, Any> {
    override fun result(
        eff: QueryEffect,
        m: Any,
    ): QueryResultType {
        return transform((m as Map<*, *>).size).asQueryResultType()
    }
}
