/*
 * Serves web view JavaScript requests about the user profile: reading identifiers, subscriber
 * status and deletion state, tracking activities, and setting, appending or removing attributes.
 * Each message type selects a branch that calls UserProfile and then resolves the promise, and
 * getters answer with {"value": ...}. Branches that carry data turn the message data into a map
 * and reject the promise when a required entry is missing or has the wrong type.
 */
package com.velsarix.android.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.velsarix.android.UserProfile
import com.velsarix.android.util.JsonConfig
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

internal class UserProfileBridge(
    private val userProfile: UserProfile,
    override val webView: WebView
) : BaseWebBridge() {

    @JavascriptInterface
    fun postMessage(input: String) {
        val msg = JsonConfig.json.decodeFromString(WebviewMessage.serializer(), input)

        when (msg.type) {
            "getSubscriberStatus" -> {
                // The enum constant's name is lowercased, e.g. FOO_BAR is sent as "foo_bar"; a
                // null status resolves as {"value": null}.
                val value = userProfile.subscriberStatus?.name?.lowercase()
                resolvePromise(msg.promiseId, mapOf("value" to value))
            }

            "getExternalId" -> {
                val value = userProfile.externalId
                resolvePromise(msg.promiseId, mapOf("value" to value))
            }

            "getAnonymousId" -> {
                val value = userProfile.anonymousId
                resolvePromise(msg.promiseId, mapOf("value" to value))
            }

            "getToken" -> {
                val value = userProfile.token
                resolvePromise(msg.promiseId, mapOf("value" to value))
            }

            "isDeleted" -> {
                val value = userProfile.isDeleted
                resolvePromise(msg.promiseId, mapOf("value" to value))
            }

            "trackActivity" -> {
                val data = msg.data?.toMap()
                    ?: return rejectPromise(msg.promiseId, "Invalid data object")
                // The name must be present as a JSON element, or the promise is rejected like a
                // missing data object.
                val name = data["name"] as? JsonElement
                    ?: return rejectPromise(msg.promiseId, "Invalid data object")
                // Tags are accepted as any list, such as a JSON array. When tags is absent or not
                // a list, the single-argument overload runs instead.
                val tags = data["tags"] as? List<*>
                if (tags != null) {
                    // Primitive values are passed as their plain content, without JSON quotes.
                    userProfile.trackActivity(name.asText(), tags.map { it.asText() })
                } else {
                    userProfile.trackActivity(name.asText())
                }
                resolvePromise(msg.promiseId, emptyMap())
            }

            "requestUserDeletion" -> {
                // Resolves with an empty object without calling UserProfile.
                resolvePromise(msg.promiseId, emptyMap())
            }

            "set" -> {
                // The entries are copied into a HashMap before set is called; a missing data
                // object rejects the promise.
                msg.data?.toMap()
                    ?.let { userProfile.set(HashMap<String, Any?>(it)) }
                    ?: return rejectPromise(msg.promiseId, "Invalid data object")
                resolvePromise(msg.promiseId, emptyMap())
            }

            "append" -> {
                // Key and values must both be present with the right types; return@let null turns
                // a missing or mistyped entry into the same rejection as a missing data object.
                // E.g. values ["a", 2] are passed as the strings a and 2, while a nested object is
                // passed unchanged.
                msg.data?.toMap()
                    ?.let { data ->
                        val key: JsonElement = data["key"] as? JsonElement
                            ?: return@let null
                        val values: List<*> = data["values"] as? List<*>
                            ?: return@let null
                        // The key and primitive values are passed as their plain content, without
                        // JSON quotes.
                        userProfile.append(key.asText(), values.map { (it as? JsonPrimitive)?.content ?: it })
                    }
                    ?: return rejectPromise(msg.promiseId, "Invalid data object")
                resolvePromise(msg.promiseId, emptyMap())
            }

            "remove" -> {
                // Applies the same checks and conversions as append, then removes the values
                // instead.
                msg.data?.toMap()
                    ?.let { data ->
                        val key: JsonElement = data["key"] as? JsonElement
                            ?: return@let null
                        val values: List<*> = data["values"] as? List<*>
                            ?: return@let null
                        // The key and primitive values are passed as for append.
                        userProfile.remove(key.asText(), values.map { (it as? JsonPrimitive)?.content ?: it })
                    }
                    ?: return rejectPromise(msg.promiseId, "Invalid data object")
                resolvePromise(msg.promiseId, emptyMap())
            }

            else -> rejectPromise(msg.promiseId, "UserProfile type not supported")
        }
    }

    /**
     * JSON primitives yield their raw content, so "abc" gives abc, 5 gives 5 and JSON null gives
     * null. Anything else, including objects, arrays and a Kotlin null, falls back to toString().
     */
    private fun Any?.asText(): String = (this as? JsonPrimitive)?.content ?: this.toString()
}
