/*
 * Combines Pair values half by half, each half with the matching sub-query's own monoid.
 */
package com.welredor.queryengine.queries

class AndQueryMonoid(override val identity: Any, private val first: Query<Any, Any>, private val second: Query<Any, Any>) : QueryMonoid<Any> {
    /**
     * Both arguments must be Pairs, so the identity given should be one too.
     */
    override fun append(
        a: Any,
        b: Any,
    ): Pair<Any?, Any?> =
        first.queryMonoid.append((a as Pair<Any, Any>).first, (b as Pair<Any, Any>).first) to
            second.queryMonoid.append(a.second, b.second)
}
