/*
 * Builds a QueryMonoid from a given identity value and an append function.
 */
package com.welredor.queryengine.queries

internal class FunctionQueryMonoid<M>(
    override val identity: M,
    private val appendFunction: (M, M) -> M
) : QueryMonoid<M> {

    override fun append(a: M, b: M): M =
        appendFunction(a, b)
}
