package com.velsarix.android.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.velsarix.android.UserProfile
import com.velsarix.android.util.JsonConfig
import kotlinx.serialization.json.JsonElement

internal class UserProfileBridge(
    private val userProfile: UserProfile,
    override val webView: WebView
) : BaseWebBridge() {

    @JavascriptInterface
    fun postMessage(input: String) {
        val msg = JsonConfig.json.decodeFromString(WebviewMessage.serializer(), input)

        when (msg.type) {
            "getSubscriberStatus" -> {
                // The status enum name is sent in lowercase, or null when there is no status.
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
                // The data object is turned into a plain map, so each value is still a JsonElement
                // at this point.
                val data = msg.data?.toMap()
                    ?: return rejectPromise(msg.promiseId, "Invalid data object")
                val name = data["name"] as? JsonElement
                    ?: return rejectPromise(msg.promiseId, "Invalid data object")
                // Values here are JsonElements, so this cast to List matches only if the element
                // type is itself a list.
                val tags = data["tags"] as? List<*>
                if (tags != null) {
                    // toString on a JsonElement keeps its JSON form, so a string name arrives with
                    // its surrounding quotes.
                    userProfile.trackActivity(name.toString(), tags.map { it.toString() })
                } else {
                    userProfile.trackActivity(name.toString())
                }
                resolvePromise(msg.promiseId, emptyMap())
            }

            "requestUserDeletion" -> {
                // Resolves without calling the user profile.
                resolvePromise(msg.promiseId, emptyMap())
            }

            "set" -> {
                // Each entry is passed on as its raw JsonElement, not unwrapped into a Kotlin
                // value.
                msg.data?.toMap()
                    ?.let { userProfile.set(HashMap<String, Any?>(it)) }
                    ?: return rejectPromise(msg.promiseId, "Invalid data object")
                resolvePromise(msg.promiseId, emptyMap())
            }

            "append" -> {
                // If the key or the values list cannot be read, the block yields null and the
                // promise is rejected.
                msg.data?.toMap()
                    ?.let { data ->
                        val key: JsonElement = data["key"] as? JsonElement
                            ?: return@let null
                        val values: List<*> = data["values"] as? List<*>
                            ?: return@let null
                        // The key is passed in JSON form, quotes included when it is a string.
                        userProfile.append(key.toString(), values)
                    }
                    ?: return rejectPromise(msg.promiseId, "Invalid data object")
                resolvePromise(msg.promiseId, emptyMap())
            }

            "remove" -> {
                msg.data?.toMap()
                    ?.let { data ->
                        val key: JsonElement = data["key"] as? JsonElement
                            ?: return@let null
                        val values: List<*> = data["values"] as? List<*>
                            ?: return@let null
                        // The key is passed in JSON form, as for append.
                        userProfile.remove(key.toString(), values)
                    }
                    ?: return rejectPromise(msg.promiseId, "Invalid data object")
                resolvePromise(msg.promiseId, emptyMap())
            }

            else -> rejectPromise(msg.promiseId, "UserProfile type not supported")
        }
    }
}
