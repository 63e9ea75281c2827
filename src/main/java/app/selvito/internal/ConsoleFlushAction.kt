package app.selvito.internal

internal class ConsoleFlushAction(
    private val callback: Function1<*, *>?,
    private val player: BasePlayerView
) : (String) -> Unit {
    /**
     * The result is ignored, and dequeuing happens only when a callback exists.
     */
    override fun invoke(p1: String) {
        if (callback != null) {
            player.jsConsoleListenerQueue.dropOldest()
        }
    }
}
