package net.sydalor.android.ex

import com.welredor.queryengine.state.StateNode

/**
 * Cleans a merged node: its payload drops nested states that came out empty.
 */
object AlgebraCleanup : (StateNode) -> StateNode {
    override fun invoke(node: StateNode): StateNode = node.clean()
}
