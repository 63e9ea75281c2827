/*
 * Decodes a JSON string result into an ElementsConfig for onSuccess. Any exception becomes a
 * GetApiConfigDecodeError that carries the cause. The text "null" calls neither callback and only
 * reaches dropOldest.
 */
package app.selvito.internal

import com.quadator.connatixplayersdk.external.exceptions.ElementsAPIException
import com.quadator.connatixplayersdk.external.models.ElementsConfig

import kotlinx.serialization.json.Json

internal class ElementsConfigParser(
    private val onSuccess: (ElementsConfig) -> Unit,
    private val onError: ((ElementsAPIException) -> Unit)?,
    private val player: SelvitoElementsPlayer,
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (result != "null") {
            try {
                // Unknown keys are skipped, so extra fields in the JSON do not fail decoding.
                val jsonParser = Json { ignoreUnknownKeys = true }
                onSuccess(jsonParser.decodeFromString<ElementsConfig>(result))
            } catch (e: Exception) {
                onError?.invoke(ElementsAPIException.GetApiConfigDecodeError("InternalElementsPlayer", e))
            }
        }
        player.jsConsoleListenerQueue.dropOldest()
    }
}
