/*
 * Ignores the result and, when callback is non-null, calls dropOldest on the playspace player's
 * jsConsoleListenerQueue.
 */
package app.selvito.internal

internal class SetCtaLabelCallback(
    private val callback: Function1<*, *>?,
    private val player: PlayspacePlayer
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (callback != null) {
            player.jsConsoleListenerQueue.dropOldest()
        }
    }

}
