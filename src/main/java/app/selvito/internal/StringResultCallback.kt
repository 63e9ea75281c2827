package app.selvito.internal

internal class StringResultCallback(
    private val onSuccess: (String?) -> Unit,
    private val player: BasePlayerView,
) : (String) -> Unit {
    override fun invoke(result: String) {
        // The JS side reports a missing value as the text "null".
        if (result != "null") onSuccess(result) else onSuccess(null)
        // Drained after onSuccess returns, whatever the result was.
        player.jsConsoleListenerQueue.dropOldest()
    }
}
