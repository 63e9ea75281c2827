/*
 * Merges two state nodes as Value algebras under Combination.Append, passing null as the last
 * argument. It returns whatever mergeAlgebras gives, including null.
 */
package com.welredor.queryengine.state

object NodeAppender : (StateNode, StateNode) -> ExtendedAlgebra<StateNode>? {
    override fun invoke(n0: StateNode, n1: StateNode): ExtendedAlgebra<StateNode>? {
        return AlgebraCombiner.mergeAlgebras(
            Combination.Append,
            ExtendedAlgebra.Value(n0),
            ExtendedAlgebra.Value(n1),
            null
        )
    }
}
