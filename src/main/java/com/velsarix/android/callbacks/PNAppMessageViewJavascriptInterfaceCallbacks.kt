package com.velsarix.android.callbacks

import com.velsarix.android.models.PNAppMessage
import com.velsarix.android.models.PNAppMessageInteraction
import com.velsarix.android.models.PNAppMessageInternalResponse

/**
 * Listener interface used to direct message communication from the app message view's JS.
 */
internal interface PNAppMessageViewJavascriptInterfaceCallbacks {
    fun appMessageViewDidReceiveJavascriptMessage(message: PNAppMessageInteraction)
    fun appMessageViewDidReceiveJavascriptInternalMessage(message: PNAppMessageInternalResponse)
    /**
     * Gets the raw string that failed to decode, along with the decoding error.
     */
    fun appMessageViewDidFailToDecodeJavascriptMessage(message: String, error: Throwable)
    /**
     * Non-null, so implementers must always have a message to return.
     */
    fun currentAppMessage(): PNAppMessage
}
