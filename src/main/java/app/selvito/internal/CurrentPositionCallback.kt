/*
 * Parses a JavaScript position result into a Double, reports parse failures as cast errors, and
 * always releases one console listener queue entry.
 */
package app.selvito.internal

import com.quadator.connatixplayersdk.external.exceptions.ElementsAPIException

internal class CurrentPositionCallback(
    val onSuccess: (Double) -> Unit,
    val onError: ((ElementsAPIException) -> Unit)?,
    val player: SelvitoElementsPlayer
) : (String) -> Unit {

    override fun invoke(serializedVideoCurrentPosition: String) {
        // The literal "null" calls neither callback; "12.5" yields 12.5, while "abc" throws and
        // reaches onError.
        if (serializedVideoCurrentPosition != "null") {
            try {
                onSuccess(serializedVideoCurrentPosition.toDouble())
            } catch (e: Exception) {
                onError?.invoke(
                    ElementsAPIException.GetVideoCurrentPositionCastError("InternalElementsPlayer", e)
                )
            }
        }
        player.jsConsoleListenerQueue.dropOldest()
    }
}
