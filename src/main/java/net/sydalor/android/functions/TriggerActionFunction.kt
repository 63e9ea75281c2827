/*
 * Maps a RunningDependencies value to a trigger action for the stored id and method. Kind 0 calls
 * triggerAction and any other kind calls triggerActionMap, and a non-RunningDependencies input
 * fails the cast.
 */
package net.sydalor.android.functions

import com.welredor.android.internal.Method
import com.welredor.android.internal.RunningDependencies

class TriggerActionFunction(
    val id: Int,
    val method: Method,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(dependencies: Any): Any {
        return when (kind) {
            0 -> (dependencies as RunningDependencies).triggersProviderImpl.triggerAction(id, method)
            else -> (dependencies as RunningDependencies).triggersProviderImpl.triggerActionMap(
                id,
                method,
            )
        }
    }
}
