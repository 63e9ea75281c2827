/*
 * Decodes a JSON string result into a SessionDataConfig for onSuccess. Failures go to onError as a
 * GetSessionDataConfigDecodeError with the cause, while "null" reaches only the dropOldest call.
 */
package app.selvito.internal

import com.quadator.connatixplayersdk.external.exceptions.BaseAPIException
import com.quadator.connatixplayersdk.external.models.SessionDataConfig

import kotlinx.serialization.json.Json

internal class SessionDataConfigParser(
    private val onSuccess: (SessionDataConfig) -> Unit,
    private val onError: ((BaseAPIException) -> Unit)?,
    private val player: BasePlayerView,
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (result != "null") {
            try {
                // A fresh Json is built for each result, set to skip unknown keys.
                val jsonParser = Json { ignoreUnknownKeys = true }
                onSuccess(jsonParser.decodeFromString<SessionDataConfig>(result))
            } catch (e: Exception) {
                onError?.invoke(BaseAPIException.GetSessionDataConfigDecodeError("InternalSelvitoPlayer", e))
            }
        }
        player.jsConsoleListenerQueue.dropOldest()
    }
}
