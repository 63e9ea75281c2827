/*
 * Ignores the returned string; a non-null callback is the only condition for calling dropOldest on
 * the player's jsConsoleListenerQueue.
 */
package app.selvito.internal

internal class RemoveJsQueryTargetingCallback(
    private val callback: Function1<*, *>?,
    private val player: SelvitoElementsPlayer
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (callback != null) {
            player.jsConsoleListenerQueue.dropOldest()
        }
    }
}
