/*
 * Discards the evaluation result and calls dropOldest on the player's jsConsoleListenerQueue, but
 * only if a callback was given.
 */
package app.selvito.internal

internal class JsEvaluationCallback(
    private val callback: Function1<*, *>?,
    private val player: SelvitoElementsPlayer
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (callback != null) {
            player.jsConsoleListenerQueue.dropOldest()
        }
    }
}
