/*
 * Parses the result as a Float volume for onSuccess. Parse or callback exceptions become a
 * GetVolumeCastError, and "null" reaches only dropOldest.
 */
package app.selvito.internal

import com.quadator.connatixplayersdk.external.exceptions.BaseAPIException

internal class VolumeParser(
    private val onSuccess: (Float) -> Unit,
    private val onError: ((BaseAPIException) -> Unit)?,
    private val player: BasePlayerView,
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (result != "null") {
            try {
                // "0.5" gives 0.5f, and "abc" throws NumberFormatException.
                onSuccess(result.toFloat())
            } catch (e: Exception) {
                onError?.invoke(BaseAPIException.GetVolumeCastError("InternalSelvitoPlayer", e))
            }
        }
        player.jsConsoleListenerQueue.dropOldest()
    }
}
