/*
 * True when a controller's containerId equals expectedId exactly, with case-sensitive comparison.
 */
package app.selvito.internal

import app.ima.player.ImaPlayerController

internal class MatchIdPredicate(val expectedId: String) : (ImaPlayerController) -> Boolean {
    override fun invoke(controller: ImaPlayerController): Boolean = controller.containerId == expectedId
}
