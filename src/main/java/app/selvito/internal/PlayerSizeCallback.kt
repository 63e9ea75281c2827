/*
 * Decodes a JSON player size from JavaScript and hands it to onSuccess, or hands a
 * GetSizeDecodeError carrying the cause to onError. The console listener queue is released once
 * per call, whatever the outcome.
 */
package app.selvito.internal

import com.quadator.connatixplayersdk.external.exceptions.ElementsAPIException
import com.quadator.connatixplayersdk.external.models.PlayerSize
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class PlayerSizeCallback(
    val onSuccess: (PlayerSize) -> Unit,
    val onError: ((ElementsAPIException) -> Unit)?,
    val player: SelvitoElementsPlayer
) : (String) -> Unit {

    override fun invoke(serializedPlayerMeasure: String) {
        if (serializedPlayerMeasure != "null") {
            try {
                onSuccess(
                    Json(builderAction = PlayerSizeJsonConfig)
                        .decodeFromString<PlayerSize>(serializedPlayerMeasure)
                )
            } catch (e: Exception) {
                onError?.invoke(
                    ElementsAPIException.GetSizeDecodeError("InternalElementsPlayer", e)
                )
            }
        }
        player.jsConsoleListenerQueue.dropOldest()
    }
}
