/*
 * Parses an integer string into a VideoQuality for onSuccess. Unlike ConnectionTypeParser, it
 * reports the text "null" itself to onError, as GetQualityPlayspaceImageStoryError.
 */
package app.selvito.internal

import com.quadator.connatixplayersdk.external.exceptions.BaseAPIException
import com.quadator.connatixplayersdk.external.models.ExternalVideoQuality as VideoQuality

internal class VideoQualityParser(
    private val onSuccess: (VideoQuality) -> Unit,
    private val onError: ((BaseAPIException) -> Unit)?,
    private val player: BasePlayerView,
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (result != "null") {
            try {
                // "2" gives fromInt(2). Non-integer text throws and becomes a GetQualityCastError
                // with the cause.
                onSuccess(VideoQuality.fromInt(result.toInt()))
            } catch (e: Exception) {
                onError?.invoke(BaseAPIException.GetQualityCastError("InternalSelvitoPlayer", e))
            }
        } else {
            onError?.invoke(BaseAPIException.GetQualityPlayspaceImageStoryError("InternalSelvitoPlayer"))
        }
        player.jsConsoleListenerQueue.dropOldest()
    }
}
