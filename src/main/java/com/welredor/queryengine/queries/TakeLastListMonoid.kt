/*
 * Concatenates two lists and keeps the last limit items: [1, 2] and [3, 4] with limit 3 give [2,
 * 3, 4].
 */
package com.welredor.queryengine.queries

class TakeLastListMonoid(override val identity: Any, private val limit: Number) : QueryMonoid<Any> {
    override fun append(
        a: Any,
        b: Any,
    ): Any = ((a as List<Any?>) + (b as List<Any?>)).takeLast(limit.toInt())
}
