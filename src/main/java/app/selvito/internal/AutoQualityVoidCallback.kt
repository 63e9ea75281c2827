/*
 * Ignores the script result and calls dropOldest on the player's console listener queue only when
 * an error callback was supplied.
 */
package app.selvito.internal

import com.quadator.connatixplayersdk.external.exceptions.ElementsAPIException

internal class AutoQualityVoidCallback(
    val callback: ((ElementsAPIException) -> Unit)?,
    val player: SelvitoElementsPlayer
) : (String) -> Unit {
    override fun invoke(result: String) {
        if (callback != null) {
            player.jsConsoleListenerQueue.dropOldest()
        }
    }
}
