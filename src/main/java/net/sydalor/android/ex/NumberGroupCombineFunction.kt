package net.sydalor.android.ex

import com.welredor.queryengine.state.AlgebraCombiner
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Combination
import com.welredor.queryengine.state.PrimitiveOperation

/**
 * Merges the two states held under one key of a number-keyed group. A side missing from one group
 * is handled by the combination (Delta keeps only what a adds); the group's commands apply to
 * the member states, which carry none of their own. Null drops the key.
 */
class NumberGroupCombineFunction(
    private val combination: Combination,
    private val cmds: List<PrimitiveOperation>?,
) : (CRDTState?, CRDTState?) -> CRDTState? {
    override fun invoke(a: CRDTState?, b: CRDTState?): CRDTState? =
        combination.maybeTraverse(a, b) { x, y ->
            AlgebraCombiner.mergeAlgebras(combination, x.state, y.state, cmds)?.let { CRDTState(it) }
        }
}
