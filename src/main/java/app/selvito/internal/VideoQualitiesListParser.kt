/*
 * Decodes a JSON array of integers and maps each one through VideoQuality.fromInt, then gives the
 * list to onSuccess. The text "null" skips both callbacks but still reaches dropOldest.
 */
package app.selvito.internal

import com.quadator.connatixplayersdk.external.exceptions.ElementsAPIException
import com.quadator.connatixplayersdk.external.models.ExternalVideoQuality as VideoQuality

import kotlinx.serialization.json.Json

internal class VideoQualitiesListParser(
    private val onSuccess: (List<VideoQuality>) -> Unit,
    private val onError: ((ElementsAPIException) -> Unit)?,
    private val player: SelvitoElementsPlayer,
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (result != "null") {
            try {
                // Lenient mode also accepts relaxed syntax. For example, "[360, 720]" decodes to
                // listOf(360, 720) before mapping.
                val jsonParser = Json { ignoreUnknownKeys = true; isLenient = true }
                val list: List<Int> = jsonParser.decodeFromString<List<Int>>(result)
                onSuccess(
                    list.map { VideoQuality.fromInt(it) }
                )
            } catch (e: Exception) {
                // A NoSuchElementException from anywhere in the try block, onSuccess included,
                // becomes a cast error. Anything else, such as malformed JSON, becomes a decode
                // error. Both carry the cause.
                when (e) {
                    is NoSuchElementException -> onError?.invoke(ElementsAPIException.GetAvailableQualitiesCastError("InternalElementsPlayer", e))
                    else -> onError?.invoke(ElementsAPIException.GetAvailableQualitiesDecodeError("InternalElementsPlayer", e))
                }
            }
        }
        player.jsConsoleListenerQueue.dropOldest()
    }
}
