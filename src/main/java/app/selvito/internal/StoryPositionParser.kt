/*
 * Parses a JavaScript result into an Int story position for onPosition, and drops the oldest
 * console listener afterwards.
 */
package app.selvito.internal

import com.quadator.connatixplayersdk.external.exceptions.PlayspaceAPIException

internal class StoryPositionParser(
    private val onPosition: (Int) -> Unit,
    private val onError: ((PlayspaceAPIException) -> Unit)?,
    private val player: PlayspacePlayer,
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (result != "null") {
            // Text such as "1.5" throws NumberFormatException, which is reported as
            // GetStoryPositionCastError. An exception thrown by onPosition is reported the same
            // way.
            try {
                onPosition(result.toInt())
            } catch (e: Exception) {
                onError?.invoke(
                    PlayspaceAPIException.GetStoryPositionCastError(
                        "InternalPlayspacePlayer",
                        e
                    )
                )
            }
        }
        player.jsConsoleListenerQueue.dropOldest()
    }
}
