/*
 * Adds two numbers as Long, truncating fractions: 2.7 + 1 gives 3.
 */
package com.welredor.queryengine.queries

class LongSumMonoid(override val identity: Any) : QueryMonoid<Any> {
        override fun append(a: Any, b: Any): Any = (a as Number).toLong() + (b as Number).toLong()
    }
