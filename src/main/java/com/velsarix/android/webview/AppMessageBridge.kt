/*
 * Receives JSON strings posted from web view JavaScript and hands them to the app message
 * callbacks. Each message is parsed as a JSON object and first read as an internal response for
 * the optional JavaScript handler. Otherwise it becomes an interaction tied to the callbacks'
 * current app message.
 */
package com.velsarix.android.webview

import android.webkit.JavascriptInterface
import com.velsarix.android.appmessages.AppMessageCallbacks
import com.velsarix.android.models.PNAppMessageInteraction
import com.velsarix.android.models.PNAppMessageInternalResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

internal class AppMessageBridge(
    private val callbacks: AppMessageCallbacks
) {

    /**
     * Lenient decoding: unknown keys are skipped, enum names match regardless of case, and invalid
     * values for fields with defaults fall back to those defaults.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        decodeEnumsCaseInsensitive = true
    }

    @JavascriptInterface
    fun postMessage(message: String) {
        try {
            val json = this.json.decodeFromString<JsonObject>(message)
            val response = PNAppMessageInternalResponse.fromData(json)
            if (response != null) {
                callbacks.javascriptHandler?.appMessageViewDidReceiveJavascriptInternalMessage(response)
            } else {
                val interaction = PNAppMessageInteraction.fromData(json, callbacks.appMessage)
                callbacks.appMessageViewDidReceiveJavascriptMessage(interaction)
            }
        } catch (throwable: Throwable) {
            callbacks.appMessageViewDidFailToDecodeJavascriptMessage(message, throwable)
        }
    }
}
