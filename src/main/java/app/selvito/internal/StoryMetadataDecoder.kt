/*
 * Decodes a JavaScript result string as a JSON list of StoryMetadata and passes it to onSuccess.
 * Decode failures go to onError, or are dropped if onError is null.
 */
package app.selvito.internal

import com.quadator.connatixplayersdk.external.exceptions.PlayspaceAPIException
import com.quadator.connatixplayersdk.external.models.StoryMetadata
import kotlinx.serialization.json.Json

internal class StoryMetadataDecoder(
    private val onSuccess: (List<StoryMetadata>) -> Unit,
    private val onError: ((PlayspaceAPIException) -> Unit)?,
    private val player: PlayspacePlayer,
) : (String) -> Unit {
    override fun invoke(result: String) {
        // The literal "null" means there is no value, so neither callback fires.
        if (result != "null") {
            try {
                onSuccess(Json(builderAction = DefaultJsonConfig).decodeFromString(result))
            } catch (e: Exception) {
                onError?.invoke(
                    PlayspaceAPIException.GetStoryMetadataDecodeError(
                        "InternalPlayspacePlayer",
                        e
                    )
                )
            }
        }
        // This runs for every result, including "null".
        player.jsConsoleListenerQueue.dropOldest()
    }
}
