/*
 * Decodes a JSON array of subtitle tracks via TrackSerializer into a List<Track> for onSuccess.
 * Decode failures, or exceptions from onSuccess, go to onError as GetSubtitlesDecodeError with the
 * cause.
 */
package app.selvito.internal

import app.surrogates.TrackSerializer
import com.quadator.connatixplayersdk.external.models.Track
import com.quadator.connatixplayersdk.external.exceptions.ElementsAPIException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

internal class SubtitlesCallback(
    val onSuccess: (List<Track>) -> Unit,
    val onError: ((ElementsAPIException) -> Unit)?,
    val player: SelvitoElementsPlayer
) : (String) -> Unit {

    override fun invoke(serializedSubtitles: String) {
        if (serializedSubtitles != "null") {
            try {
                onSuccess(
                    Json(builderAction = SubtitlesJsonConfig)
                        .decodeFromString(ListSerializer(TrackSerializer), serializedSubtitles)
                )
            } catch (e: Exception) {
                onError?.invoke(
                    ElementsAPIException.GetSubtitlesDecodeError("InternalElementsPlayer", e)
                )
            }
        }
        // Runs on every path, including the literal "null" and failures.
        player.jsConsoleListenerQueue.dropOldest()
    }
}
