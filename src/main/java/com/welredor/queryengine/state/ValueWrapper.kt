/*
 * Applies a plain binary function and wraps its result in ExtendedAlgebra.Value.
 */
package com.welredor.queryengine.state

class ValueWrapper<A : Any>(private val f: (A, A) -> A) : (A, A) -> ExtendedAlgebra<A> {
    override fun invoke(p1: A, p2: A): ExtendedAlgebra<A> = ExtendedAlgebra.Value(f(p1, p2))
}
