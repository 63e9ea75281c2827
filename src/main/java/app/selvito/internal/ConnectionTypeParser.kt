/*
 * Converts a string result into a ConnectionType and hands it to onSuccess, sending failures to
 * the optional onError. Every path ends with dropOldest on the player's jsConsoleListenerQueue.
 */
package app.selvito.internal

import com.quadator.connatixplayersdk.external.exceptions.BaseAPIException
import com.quadator.connatixplayersdk.external.models.ConnectionType

internal class ConnectionTypeParser(
    private val onSuccess: (ConnectionType) -> Unit,
    private val onError: ((BaseAPIException) -> Unit)?,
    private val player: BasePlayerView,
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (result != "null") {
            try {
                // "3" parses to 3 for fromInt. "3.0" or "" throws NumberFormatException, which
                // becomes a cast error, as does any exception thrown inside onSuccess.
                onSuccess(ConnectionType.fromInt(result.toInt()))
            } catch (e: Exception) {
                onError?.invoke(BaseAPIException.GetConnectionTypeCastError("InternalSelvitoPlayer"))
            }
        }
        player.jsConsoleListenerQueue.dropOldest()
    }
}
