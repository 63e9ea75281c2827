/*
 * Keeps the larger of two numbers as a Double, so 3 and 2 give 3.0.
 */
package com.welredor.queryengine.queries

import kotlin.math.max

class MaxDoubleMonoid(override val identity: Any) : QueryMonoid<Any> {
        override fun append(a: Any, b: Any): Any = max((a as Number).toDouble(), (b as Number).toDouble())
    }
