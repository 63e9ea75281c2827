/*
 * Ignores the result string; basePlayer's listener queue gets dropOldest only if callback is
 * non-null.
 */
package app.selvito.internal

internal class ReleaseQueueOnVoidResultH(
    val callback: ((String) -> Unit)?,
    val basePlayer: BasePlayerView
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (callback != null) {
            basePlayer.jsConsoleListenerQueue.dropOldest()
        }
    }
}
