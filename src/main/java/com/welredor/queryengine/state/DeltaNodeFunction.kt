/*
 * Merges two state nodes under Delta by wrapping both as values for mergeAlgebras, with no
 * fallback commands.
 */
package com.welredor.queryengine.state

internal object DeltaNodeFunction : (StateNode, StateNode) -> ExtendedAlgebra<StateNode>? {
    override fun invoke(a: StateNode, b: StateNode): ExtendedAlgebra<StateNode>? =
        AlgebraCombiner.mergeAlgebras(Combination.Delta, ExtendedAlgebra.Value(a), ExtendedAlgebra.Value(b), null)
}
