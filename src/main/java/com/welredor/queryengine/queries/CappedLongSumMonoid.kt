/*
 * Adds two numbers as Long, capped at limit: 7 + 5, limit 10, gives 10.
 */
package com.welredor.queryengine.queries

class CappedLongSumMonoid(override val identity: Any, private val limit: Long) : QueryMonoid<Any> {
        override fun append(a: Any, b: Any): Any = minOf((a as Number).toLong() + (b as Number).toLong(), limit)
    }
