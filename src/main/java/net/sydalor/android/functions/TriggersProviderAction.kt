/*
 * Calls the triggers provider of the running dependencies with the stored key and method, with the
 * call chosen by action code: 0 cohort activations, 1 query reactions, any other trigger action.
 */
package net.sydalor.android.functions

import com.welredor.android.internal.Method
import com.welredor.android.internal.RunningDependencies

class TriggersProviderAction(
    private val key: String,
    private val method: Method,
    private val action: Int
) : (RunningDependencies) -> Any? {

    /**
     * The result comes back as Any?, so callers must cast it to the type the chosen call returns.
     */
    override fun invoke(dependencies: RunningDependencies): Any? {
        return when (action) {
            0 -> {
                dependencies.triggersProviderImpl.cohortActivations(
                    key,
                    method
                )
            }
            1 -> dependencies.triggersProviderImpl.queryReactions(
                key,
                method
            )
            else -> {
                dependencies.triggersProviderImpl.triggerAction(
                    key,
                    method
                )
            }
        }
    }
}
