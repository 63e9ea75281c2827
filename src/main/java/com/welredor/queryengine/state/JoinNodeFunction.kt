/*
 * Merges two state nodes under Join by wrapping both as values for mergeAlgebras, with no fallback
 * commands.
 */
package com.welredor.queryengine.state

internal object JoinNodeFunction : (StateNode, StateNode) -> ExtendedAlgebra<StateNode>? {
    override fun invoke(a: StateNode, b: StateNode): ExtendedAlgebra<StateNode>? =
        AlgebraCombiner.mergeAlgebras(Combination.Join, ExtendedAlgebra.Value(a), ExtendedAlgebra.Value(b), null)
}
