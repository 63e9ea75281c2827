/*
 * Appends paired states component by component, sending the first halves to the left query's
 * monoid and the second halves to the right's.
 */
package com.welredor.queryengine.queries

internal class OrQueryMonoid<A, B>(
    override val identity: Pair<A, B>,
    private val leftQuery: Query<A, Any>,
    private val rightQuery: Query<B, Any>
) : QueryMonoid<Pair<A, B>> {

    override fun append(a: Pair<A, B>, b: Pair<A, B>) =
        leftQuery.queryMonoid.append(a.first, b.first) to rightQuery.queryMonoid.append(a.second, b.second)
}
