/*
 * Lets web view JavaScript pause or resume push notifications and read their eligibility,
 * subscription and pause flags. Each posted message is decoded, and its type selects one
 * PushNotifications call. The promise then resolves with an empty object for actions or with
 * {"value": flag} for queries, and any other type is rejected.
 */
package com.velsarix.android.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.velsarix.android.PushNotifications
import com.velsarix.android.util.JsonConfig

internal class PushNotificationsBridge(
    private val pushNotifications: PushNotifications,
    override val webView: WebView
) : BaseWebBridge() {

    @JavascriptInterface
    fun postMessage(input: String) {
        val msg = JsonConfig.json.decodeFromString(WebviewMessage.serializer(), input)

        when (msg.type) {
            "pause" -> {
                pushNotifications.pause()
                resolvePromise(msg.promiseId, emptyMap())
            }

            "resume" -> {
                pushNotifications.resume()
                resolvePromise(msg.promiseId, emptyMap())
            }

            "isEligibleToPrompt" -> {
                // The value passes through resolvePromise's primitive mapping: a Boolean arrives
                // in JavaScript as true or false, while a non-primitive value would arrive as
                // null.
                val value = pushNotifications.isEligibleToPrompt
                resolvePromise(msg.promiseId, mapOf("value" to value))
            }

            "isSubscribed" -> {
                val value = pushNotifications.isSubscribed
                resolvePromise(msg.promiseId, mapOf("value" to value))
            }

            "isPaused" -> {
                val value = pushNotifications.isPaused
                resolvePromise(msg.promiseId, mapOf("value" to value))
            }

            else -> rejectPromise(msg.promiseId, "PushNotifications type not supported")
        }
    }
}
