/*
 * Forwards a JavaScript string result unchanged unless it is the literal "null", then releases one
 * console listener queue entry.
 */
package app.selvito.internal

internal class StringResultCallback2(
    val callback: (String) -> Unit, val player: SelvitoElementsPlayer
) : (String) -> Unit {
    override fun invoke(serializedStringResult: String) {
        if (serializedStringResult != "null") {
            callback.invoke(serializedStringResult)
        }
        player.jsConsoleListenerQueue.dropOldest()
    }
}
