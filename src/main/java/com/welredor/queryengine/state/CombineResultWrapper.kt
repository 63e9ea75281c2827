/*
 * Makes a nullable node combiner total: when the wrapped function returns null, the result becomes
 * ExtendedAlgebra.Null.
 */
package com.welredor.queryengine.state

class CombineResultWrapper(
    private val combine: (StateNode, StateNode) -> ExtendedAlgebra<StateNode>?
) : (StateNode, StateNode) -> ExtendedAlgebra<StateNode> {
    override fun invoke(p1: StateNode, p2: StateNode): ExtendedAlgebra<StateNode> =
        combine(p1, p2) ?: ExtendedAlgebra.Null
}
