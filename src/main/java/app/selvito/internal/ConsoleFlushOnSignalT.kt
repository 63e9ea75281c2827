/*
 * When onDone is non-null, each invocation removes the oldest queued console listener from the
 * SelvitoElementsPlayer.
 */
package app.selvito.internal

internal class ConsoleFlushOnSignalT(
    private val onDone: ((String) -> Unit)?,
    private val player: SelvitoElementsPlayer,
) : (String) -> Unit {
    override fun invoke(ignored: String) {
        if (onDone != null) player.jsConsoleListenerQueue.dropOldest()
    }
}
