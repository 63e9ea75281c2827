/*
 * Ignores the result string; the player's listener queue gets dropOldest only if callback is
 * non-null.
 */
package app.selvito.internal

internal class ReleaseQueueOnVoidResultF(
    val callback: ((String) -> Unit)?,
    val player: SelvitoElementsPlayer
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (callback != null) {
            player.jsConsoleListenerQueue.dropOldest()
        }
    }
}
