/*
 * Decodes a JavaScript result as a list of ints and passes it to onSuccess, sending any failure to
 * onError if one is set. A literal "null" result calls neither, and dropOldest then runs on the
 * player's queue after either path.
 */
package app.selvito.internal

import com.quadator.connatixplayersdk.external.exceptions.PlayspaceAPIException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class StoryTimelineCallback(
    private val onSuccess: (List<Int>) -> Unit,
    private val onError: ((exception: PlayspaceAPIException) -> Unit)?,
    private val player: PlayspacePlayer

) : (String) -> Unit {
    private val tag = "InternalPlayspacePlayer"
    override fun invoke(result: String) {
        if (result != "null") {
            try {
                val jsonDeserializer = Json { ignoreUnknownKeys = true }
                // For example, "[3,7,12]" decodes to listOf(3, 7, 12). An exception thrown inside
                // onSuccess is also caught and reported to onError as a decode error.
                onSuccess(jsonDeserializer.decodeFromString<List<Int>>(result))
            } catch (e: Exception) {
                onError?.invoke(PlayspaceAPIException.GetStoryTimelineDecodeError(tag, e))
            }
        }
        player.jsConsoleListenerQueue.dropOldest()
    }

}
