package com.quadator.connatixplayersdk.external.interfaces

import com.quadator.connatixplayersdk.external.models.PlayerEvent

/**
 * Only receivedSelvitoEvent is required; the other two have empty defaults, so implementers may
 * ignore them.
 */
interface SelvitoPlayerListener {
    /**
     * Called when the player raises an event.
     *
     * @param event The player event.
     */
    fun receivedSelvitoEvent(event: PlayerEvent)
    fun receivedHTMLString(html: String) {}
    fun onConnectionChange(isConnected: Boolean){}
}
