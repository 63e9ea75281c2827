/*
 * Ignores the result text, and calls dropOldest on the player's jsConsoleListenerQueue only when a
 * callback exists.
 */
package app.selvito.internal

internal class ConsoleFlushAction(
    private val callback: Function1<*, *>?,
    private val player: BasePlayerView
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (callback != null) {
            player.jsConsoleListenerQueue.dropOldest()
        }
    }
}
