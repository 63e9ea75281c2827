/*
 * Base for web view bridges that settle JavaScript promises by evaluating a
 * `_pnResolveMessageTransaction` call on the main thread. Subclasses supply the web view.
 * Resolving sends a JSON object of primitive values, and rejecting sends an object holding an
 * error string, with both id and payload embedded as JSON string literals.
 */
package com.velsarix.android.webview

import android.webkit.WebView
import com.velsarix.android.PNHelpers
import com.velsarix.android.extensions.toJsonObject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

internal abstract class BaseWebBridge {

    abstract val webView: WebView

    fun resolvePromise(promiseId: String, data: Map<String, Any?>) {
        // Values other than strings, numbers and booleans, including nested maps and lists, become
        // JSON null; e.g. mapOf("value" to true, "x" to listOf(1)) encodes as
        // {"value":true,"x":null}.
        val transformed = data.mapValues { value ->
            val item = value.value
            when (item) {
                is String -> JsonPrimitive(item)
                is Number -> JsonPrimitive(item)
                is Boolean -> JsonPrimitive(item)
                else -> JsonNull
            }
        }

        val payload: String = Json.encodeToString(transformed)
        PNHelpers.runOnMainThread {
            webView.evaluateJavascript(
                "javascript:_pnResolveMessageTransaction(%s, null, %s)".format(jsString(promiseId), jsString(payload)),
                null
            )
        }
    }

    /**
     * Encoding as a JSON string gives a quoted, escaped literal, so quotes or backslashes in the
     * value stay inside the JavaScript string.
     */
    private fun jsString(value: String): String = Json.encodeToString(JsonPrimitive(value))

    fun rejectPromise(promiseId: String, error: String) {
        val json: JsonElement = mapOf("error" to error).toJsonObject()
        val payload: String = Json.encodeToString(json)
        PNHelpers.runOnMainThread {
            // Arguments are id, error, result: rejection fills the second slot and leaves the
            // result null, the reverse of resolvePromise.
            webView.evaluateJavascript(
                "javascript:_pnResolveMessageTransaction(%s,%s, null)".format(jsString(promiseId), jsString(payload)),
                null
            )
        }
    }

}
