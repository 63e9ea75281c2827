/*
 * Combines two list-shaped values position by position, using the monoid of the sub-query at each
 * index; zip truncates to the shortest list.
 */
package com.welredor.queryengine.queries

class AndOrQueryMonoid(override val identity: Any, private val queries: List<Query<Any, Any>>) : QueryMonoid<Any> {
    override fun append(
        a: Any,
        b: Any,
    ): Any =
        queries
            .zip(a as List<Any>)
            .zip(b as List<Any>)
            .map { it.first.first.queryMonoid.append(it.first.second, it.second) }
}
