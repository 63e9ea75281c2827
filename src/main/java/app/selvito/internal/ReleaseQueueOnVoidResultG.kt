/*
 * Discards the script result and calls dropOldest on the listener queue only when callback is
 * non-null.
 */
package app.selvito.internal

internal class ReleaseQueueOnVoidResultG(
    val callback: ((String) -> Unit)?,
    val player: SelvitoElementsPlayer
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (callback != null) {
            player.jsConsoleListenerQueue.dropOldest()
        }
    }
}
