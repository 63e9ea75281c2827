/*
 * Adds two numbers as Double, so the Longs 2 and 3 give 5.0.
 */
package com.welredor.queryengine.queries

class SumDoubleMonoid(override val identity: Any) : QueryMonoid<Any> {
        override fun append(a: Any, b: Any): Any = (a as Number).toDouble() + (b as Number).toDouble()
    }
