/*
 * Converts a string result into a PlayerType through toInt and fromInt for onSuccess. Any
 * exception, including one thrown inside onSuccess, becomes a GetPlayerTypeCastError. The text
 * "null" calls neither callback.
 */
package app.selvito.internal

import com.quadator.connatixplayersdk.external.exceptions.ElementsAPIException
import com.quadator.connatixplayersdk.external.models.PlayerType

internal class PlayerTypeParser(
    private val onSuccess: (PlayerType) -> Unit,
    private val onError: ((ElementsAPIException) -> Unit)?,
    private val player: SelvitoElementsPlayer,
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (result != "null") {
            try {
                onSuccess(PlayerType.fromInt(result.toInt()))
            } catch (e: Exception) {
                onError?.invoke(ElementsAPIException.GetPlayerTypeCastError("InternalElementsPlayer"))
            }
        }
        // Runs on every path, after any callback has returned.
        player.jsConsoleListenerQueue.dropOldest()
    }
}
