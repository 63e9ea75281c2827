/*
 * Decodes a JSON playlist description from JavaScript into PlaylistDetails for onSuccess.
 * Malformed JSON, or an exception thrown by onSuccess itself, reaches onError as
 * GetPlaylistDetailsDecodeError.
 */
package app.selvito.internal

import com.quadator.connatixplayersdk.external.exceptions.ElementsAPIException
import com.quadator.connatixplayersdk.external.models.PlaylistDetails
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class PlaylistDetailsCallback(
    val onSuccess: (PlaylistDetails) -> Unit,
    val onError: ((ElementsAPIException) -> Unit)?,
    val player: SelvitoElementsPlayer
) : (String) -> Unit {

    override fun invoke(serializedPlaylistDetails: String) {
        // The literal "null" skips both callbacks, but the queue entry below is still released.
        if (serializedPlaylistDetails != "null") {
            try {
                onSuccess(
                    Json(builderAction = PlaylistJsonConfig)
                        .decodeFromString<PlaylistDetails>(serializedPlaylistDetails)
                )
            } catch (e: Exception) {
                // onError may be null, in which case failures are silently dropped.
                onError?.invoke(
                    ElementsAPIException.GetPlaylistDetailsDecodeError("InternalElementsPlayer", e)
                )
            }
        }
        player.jsConsoleListenerQueue.dropOldest()
    }
}
