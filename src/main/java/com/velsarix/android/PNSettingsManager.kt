/*
 * Exposes persisted SDK settings as typed properties over PNSharedPreferences, each reading or
 * writing one PNSettingsKey entry in the store on every access. The JSON-valued entries, the app
 * config and the tracked event queue, are decoded with a Json instance that ignores unknown keys.
 * Derived checks such as isSubscribed and isSdkEnabled recombine several stored values each time
 * they are read.
 */
package com.velsarix.android

import android.content.Context
import com.velsarix.android.enums.PNSettingsKey
import com.velsarix.android.enums.PNSubscriberStatus
import com.velsarix.android.extensions.md5
import com.velsarix.android.interfaces.SettingsProvider
import com.velsarix.android.models.PNApplicationConfig
import com.velsarix.android.models.PNTrackedEvent
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

internal class PNSettingsManager(context: Context, override val store: PNSharedPreferences) : SettingsProvider {
    companion object {
        private val defaultJsonHolder = DefaultWrapper()

        /**
         * Always passes the application context to DefaultWrapper and casts what it returns to
         * PNSettingsManager.
         */
        fun getInstance(context: Context): PNSettingsManager =
            defaultJsonHolder.getOrCreate(context.applicationContext) as PNSettingsManager
        private val configureJson: JsonBuilder.() -> Unit = {
            ignoreUnknownKeys = true
        }
    }

    internal val json = Json(builderAction = configureJson)

    fun setDismissed(value: Boolean) {
        store.put(PNSettingsKey.IS_DISMISSED.key, value)
    }

    /**
     * Generated on first read from a random UUID passed through md5 and then stored, so later
     * reads return the same value while the entry exists.
     */
    override val anonymousId: String
        get() {
            return store.getString(PNSettingsKey.ANONYMOUS_ID.key) ?: run {
                val id = UUID.randomUUID().toString().md5()
                store.put(PNSettingsKey.ANONYMOUS_ID.key, id)
                id
            }
        }

    /**
     * A missing entry and one that fails to decode both read as null; decode failures are logged.
     */
    override val appConfig: PNApplicationConfig?
        get() {
            val storedConfig = store.getString(PNSettingsKey.APP_CONFIG.key) ?: return null
            return try {
                json.decodeFromString<PNApplicationConfig?>(PNApplicationConfig.serializer(), storedConfig)
            } catch (exception: Exception) {
                exception.localizedMessage?.let { PushLogHolder.logger.error(it) }
                null
            }
        }

    override val subscriberStatus: PNSubscriberStatus
        get() = PNSubscriberStatus.from(
            store.getInt(PNSettingsKey.AUTHORIZATION_STATUS.key),
            store.getBoolean(PNSettingsKey.IS_DISMISSED.key),
        )

    override val notificationToken: String?
        get() = store.getString(PNSettingsKey.TOKEN.key)

    /**
     * An absent entry reads as an empty array.
     */
    override val trackedEventQueue: Array<PNTrackedEvent>
        get() = store.getString(PNSettingsKey.TRACKED_EVENT_QUEUE.key)
            ?.let { json.decodeFromString<Array<PNTrackedEvent>?>(it) }
            ?: emptyArray()

    /**
     * Needs three things: not dismissed, a stored authorization status of exactly 0, and a
     * non-empty token. With status 0 and an empty token it is false, and a missing status is also
     * false.
     */
    override val isSubscribed: Boolean
        get() {
            if (store.getBoolean(PNSettingsKey.IS_DISMISSED.key)) return false

            val authStatus = store.getInt(PNSettingsKey.AUTHORIZATION_STATUS.key) ?: return false

            return authStatus == 0 && !notificationToken.isNullOrEmpty()
        }

    /**
     * Reads as 0 when never stored.
     */
    var badgeCount: Int
        get() = store.getInt(PNSettingsKey.BADGE_COUNT.key) ?: 0
        set(value) = store.put(PNSettingsKey.BADGE_COUNT.key, value)

    val notificationIconResource: Int?
        get() = store.getInt(PNSettingsKey.NOTIFICATION_ICON_RESOURCE.key)

    /**
     * Whether the SDK may run: no deletion request and a subscriber neither denied nor dismissed.
     */
    fun isSdkEnabled(): Boolean =
        !isUdrEnabled && subscriberStatus != PNSubscriberStatus.DENIED && subscriberStatus != PNSubscriberStatus.DISMISSED

    override val isUdrEnabled: Boolean
        get() = store.getBoolean(PNSettingsKey.UDR_STATUS.key)
}
