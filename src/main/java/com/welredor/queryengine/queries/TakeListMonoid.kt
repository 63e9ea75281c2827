/*
 * Appends items of b only while a is below limit: [1, 2] and [3, 4] with limit 3 give [1, 2, 3].
 */
package com.welredor.queryengine.queries

class TakeListMonoid(override val identity: Any, private val limit: Number) : QueryMonoid<Any> {
        override fun append(a: Any, b: Any): Any {
            b as List<Any?>
            a as List<Any?>

            val limitInt = limit.toInt()
            // An a already at or over limit is returned untrimmed.
            return if (limitInt > a.size) {
                a + b.take(limitInt - a.size)
            } else {
                a
            }
        }
    }
