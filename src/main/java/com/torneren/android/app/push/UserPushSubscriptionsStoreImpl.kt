package com.torneren.android.app.push

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.elnefen.android.hub.getLOG_TAG

class UserPushSubscriptionsStoreImpl(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson
) : UserPushSubscriptions.LocalStore {

    companion object {
        /**
         * Key for storing user's push notification entries retrieved from local preferences
         */
        const val KEY_PUSH_SUBSCRIPTIONS = "user_push_subscriptions"

        /**
         * Key for storing if a user has interacted with the push notifications settings view
         */
        const val KEY_USER_MODIFIED_SUBSCRIPTIONS = "user_push_subscriptions_modified"
    }

    /**
     * Returns the list of user selected subscriptions / alerts
     */
    override fun retrievePushSubscriptions(): List<PushSubscriptionItem> {
        // A missing key and an explicit null both become an empty string, which the blank check
        // below treats as no data.
        val savedSubscriptionsString =
            sharedPreferences.getString(KEY_PUSH_SUBSCRIPTIONS, "") ?: ""
        val hasUserModifiedSubscriptions = sharedPreferences.getBoolean(KEY_USER_MODIFIED_SUBSCRIPTIONS, false)

        // If no data or not user-modified, return early
        if (savedSubscriptionsString.isBlank() || !hasUserModifiedSubscriptions) {
            // Stored data is ignored until the user-modified flag is set, so subscriptions saved
            // before that read back as empty and the merge treats every alert as new.
            return emptyList()
        }

        return try {
            // A stored literal "null" makes Gson return null, which this assertion turns into a
            // NullPointerException that the catch below does not handle.
            gson.fromJson<List<PushSubscriptionItem>>(
                savedSubscriptionsString,
                object : TypeToken<List<PushSubscriptionItem>>() {}.type
            )!!
        } catch (e: JsonParseException) {
            println("${getLOG_TAG(this)} E: Unable to parse saved subscriptions list")
            e.printStackTrace()

            // Unparseable JSON yields an empty list rather than an error, so the next merge
            // overwrites it.
            emptyList()
        }
    }

    /**
     * Persists the list of user selected subscriptions / alerts
     */
    override fun savePushSubscriptions(newSubscriptionsList: List<PushSubscriptionItem>) {
        try {
            // apply() writes asynchronously, so a failed disk write is not reported to this catch.
            sharedPreferences.edit().putString(
                KEY_PUSH_SUBSCRIPTIONS,
                gson.toJson(newSubscriptionsList)
            ).apply()
        } catch (e: Exception) {
            println("${getLOG_TAG(this)} W: Error saving push subscriptions")
            e.printStackTrace()
        }
    }

    override var userModifiedSubscriptions: Boolean
        get() = sharedPreferences.getBoolean(KEY_USER_MODIFIED_SUBSCRIPTIONS, false)
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_USER_MODIFIED_SUBSCRIPTIONS, value).apply()
        }
}
