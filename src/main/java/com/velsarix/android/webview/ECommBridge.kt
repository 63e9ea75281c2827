/*
 * Handles e-commerce messages posted from web view JavaScript. Each message is decoded into a
 * typed envelope, and its type selects an EComm operation before the promise is resolved with an
 * empty object. Cart, item and purchase payloads are read from keys of the message's data object
 * and decoded into item models. A missing required key or an unsupported type rejects the promise
 * with an error string.
 */
package com.velsarix.android.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.velsarix.android.EComm
import com.velsarix.android.models.PNECommItem
import com.velsarix.android.util.JsonConfig
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.decodeFromJsonElement

internal class ECommBridge(
    private val ecomm: EComm,
    override val webView: WebView
) : BaseWebBridge() {

    @JavascriptInterface
    fun postMessage(input: String) {
        val msg = JsonConfig.json.decodeFromString(WebviewMessage.serializer(), input)
        when (msg.type) {
            "addToCart" -> {
                // A missing data object and a missing items key both end here; the return leaves
                // postMessage right after rejecting, because rejectPromise returns Unit.
                val data = msg.data?.get("items")
                    ?: return rejectPromise(msg.promiseId, "Invalid data object")
                val cartItems: List<PNECommItem.WithQuantity> =
                    Json.decodeFromJsonElement(data)
                ecomm.addToCart(cartItems)
                resolvePromise(msg.promiseId, emptyMap())
            }

            "updateCart" -> {
                val data = msg.data?.get("items")
                    ?: return rejectPromise(msg.promiseId, "Invalid data object")
                val cartItems: List<PNECommItem.WithQuantity> =
                    Json.decodeFromJsonElement(data)
                ecomm.updateCart(cartItems)
                resolvePromise(msg.promiseId, emptyMap())
            }

            "clearCart" -> {
                ecomm.clearCart()
                resolvePromise(msg.promiseId, emptyMap())
            }

            "saveItem", "viewItem" -> {
                // One branch serves both single-item types; msg.type is checked again afterwards
                // to choose between viewItem and saveItem.
                val data = msg.data?.get("item")
                    ?: return rejectPromise(msg.promiseId, "Invalid data object")
                val item: PNECommItem.WithoutQuantity = Json.decodeFromJsonElement(data)
                if (msg.type == "viewItem") ecomm.viewItem(item) else ecomm.saveItem(item)
                resolvePromise(msg.promiseId, emptyMap())
            }

            "saveItems", "viewItems" -> {
                // Same shape as the single-item branch, but the items key holds a list and the
                // plural EComm calls are used.
                val data = msg.data?.get("items")
                    ?: return rejectPromise(msg.promiseId, "Invalid data object")
                val items: List<PNECommItem.WithoutQuantity> = Json.decodeFromJsonElement(data)
                if (msg.type == "viewItems") ecomm.viewItems(items) else ecomm.saveItems(items)
                resolvePromise(msg.promiseId, emptyMap())
            }

            "trackPurchase" -> {
                // All purchase fields are optional; a JSON null for purchaseId or priceValue
                // counts as absent, just like a missing key.
                val items: List<PNECommItem>? =
                    msg.data?.get("items")?.let { Json.decodeFromJsonElement<List<PNECommItem>>(it) }
                val purchaseId: String? =
                    msg.data?.get("purchaseId")?.takeIf { it !is JsonNull }?.let {
                        Json.decodeFromJsonElement<String>(it)
                    }
                val priceValue: String? =
                    msg.data?.get("priceValue")?.takeIf { it !is JsonNull }?.let {
                        Json.decodeFromJsonElement<String>(it)
                    }
                // The fullest overload the present fields allow is chosen: items plus priceValue
                // uses the three-argument form, with purchaseId possibly null; items plus
                // purchaseId uses two arguments; items alone uses one; without items, any
                // purchaseId or priceValue is dropped and the no-argument call runs.
                if (items != null && priceValue != null) {
                    ecomm.trackPurchase(items, purchaseId, priceValue)
                } else if (items != null && purchaseId != null) {
                    ecomm.trackPurchase(items, purchaseId)
                } else if (items != null) {
                    ecomm.trackPurchase(items)
                } else {
                    ecomm.trackPurchase()
                }
                resolvePromise(msg.promiseId, emptyMap())
            }

            else -> rejectPromise(msg.promiseId, "Message type not supported")
        }
    }
}
