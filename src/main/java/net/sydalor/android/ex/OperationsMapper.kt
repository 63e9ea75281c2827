package net.sydalor.android.ex

import com.welredor.queryengine.state.PrimitiveCommands
import com.welredor.queryengine.state.PrimitiveOperation
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.StatePayload

/**
 * Puts a merged payload back into a node under the merged commands (none when cmds is null).
 */
class OperationsMapper(private val cmds: List<PrimitiveOperation>?) : (StatePayload) -> StateNode {
    override fun invoke(payload: StatePayload): StateNode =
        StateNode(cmds?.let { PrimitiveCommands(it) }, payload)
}
