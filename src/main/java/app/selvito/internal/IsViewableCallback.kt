/*
 * Turns a JavaScript viewability result into a Boolean for onResult, then always calls dropOldest
 * on the owner's console listener queue.
 */
package app.selvito.internal

import com.quadator.connatixplayersdk.external.exceptions.BaseAPIException

internal class IsViewableCallback(
    val onResult: (Boolean) -> Unit,
    val onError: ((BaseAPIException) -> Unit)?,
    val basePlayer: BasePlayerView
) : (String) -> Unit {

    override fun invoke(serializedBoolean: String) {
        if (serializedBoolean != "null") {
            try {
                // toBoolean is true only for "true" in any letter case, so "yes" gives false.
                onResult(serializedBoolean.toBoolean())
            } catch (e: Exception) {
                onError?.invoke(
                    BaseAPIException.IsViewableCastError("InternalSelvitoPlayer")
                )
            }
        }
        basePlayer.jsConsoleListenerQueue.dropOldest()
    }
}
