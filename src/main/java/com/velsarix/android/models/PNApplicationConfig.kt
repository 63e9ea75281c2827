/*
 * Holds the application configuration decoded from serialized JSON and turns its raw fields into
 * ready-to-use settings. Feature switches are derived from the flags list, and defaults are filled
 * in for frequency caps, session length and session timezone when those sections are absent.
 * fetchedAt records when the object was built and drives the staleness check. toSimpleObject
 * flattens the config into a plain map by calling each nested section's own toSimpleObject.
 */
package com.velsarix.android.models

import com.velsarix.android.enums.RelativeDateDisplayMetric
import com.velsarix.android.extensions.elapsedSince
import com.velsarix.android.serializers.DateMillisSerializer
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only appId, name, appKey and flags are required when decoding. fetchedAt falls back to the
 * current time when it is not in the input, so a freshly decoded config counts as new.
 */
@Serializable
data class PNApplicationConfig (
    @Serializable(with = DateMillisSerializer::class)
    val fetchedAt: Date = Date(),
    @SerialName("originVersion")
    var originVersion: String? = null,

    @SerialName("app_id")
    val appId: Int,
    @SerialName("name")
    val name: String,
    @SerialName("app_key")
    val appKey: String,
    @SerialName("flags")
    val flags: List<String>,
    @SerialName("frequency_caps")
    val frequencyCaps: PNAppFrequencyCaps? = null,
    @SerialName("ecomm_config")
    val ecommConfig: PNECommConfig? = null,

    @SerialName("channels")
    val channels: List<PNNotificationChannel>? = null,
    @SerialName("small_icon_url")
    val smallIconUrl: String? = null,

    @SerialName("notification_color")
    val notificationColor: String? = null,
    @SerialName("use_image_for_icon_when_present")
    val useImageForIconWhenPresent: Boolean? = null,

    @SerialName("prompts")
    val prompts: List<PNPrompt>? = null,
    @SerialName("app_messages")
    val appMessages: PNAppMessageConfig? = null,

    @SerialName("session")
    val sessionConfig: PNSessionConfig? = null
) {

    internal val isStale: Boolean
        get() = Date().elapsedSince(TimeUnit.SECONDS, this.fetchedAt) >= 900 // 15 minutes TTL

    /**
     * When there are no frequency caps, or they set no app-message cap, the fallback allows 1
     * occurrence per 300 seconds.
     */
    internal val appMessageFrequencyCap: FrequencyCapWithOccurrenceLimit
        get() = this.frequencyCaps?.appMessages
            ?: FrequencyCapWithOccurrenceLimit(
                occurrences = 1, intervalSeconds = 300.0,
                displayMetric = RelativeDateDisplayMetric.SECONDS
            )

    /**
     * Each flag property does an exact, case-sensitive match by scanning the whole list on every
     * read.
     */
    internal val appMessagesEnabled: Boolean
        get() = this.flags.contains("FEAT_APP_MESSAGES")

    internal val debugIdCopyDisabled: Boolean
        get() = this.flags.contains("FEAT_NATIVE_ANDROID_DEBUG_ID_COPY_DISABLED")

    /**
     * This is null when channels is null or when no channel is marked default. If several are
     * marked default, the first one in the list wins.
     */
    internal val defaultNotificationChannel: PNNotificationChannel?
        get() = this.channels?.firstOrNull { it.isDefault }

    internal val disableBadgeClearing: Boolean
        get() = this.flags.contains("FEAT_NATIVE_ANDROID_DISABLE_BADGE_CLEARING")

    internal val forceDebugLogsEnabled: Boolean
        get() = this.flags.contains("FEAT_NATIVE_ANDROID_FORCE_DEBUG_LOGS")

    internal val sdkDebugEventsEnabled: Boolean
        get() = this.flags.contains("SDK_DEBUG_EVENTS_ANDROID")

    internal val sdkIamCloseEventEnabled: Boolean
        get() = this.flags.contains("FEAT_SDK_IAM_CLOSE_EVENT")

    internal val shouldDisplayNotificationsInForeground: Boolean
        get() = this.flags.contains("FEAT_NATIVE_ANDROID_NOTIFICATIONS_FG_DISPLAY")

    internal val subscriberSessionTrackingOnly: Boolean
        get() = this.flags.contains("SUBSCRIBER_SESSION_TRACKING_ONLY")

    internal val useNotificationImageForIcon: Boolean
        get() = this.useImageForIconWhenPresent ?: false

    internal val userSessionThreshold: Long
        get() {
            val threshold = this.sessionConfig?.threshold
            return if (threshold != null) {
                // The fraction is dropped before scaling, so 90.7 seconds becomes 90,000 ms.
                threshold.intervalSeconds.toLong() * 1_000L
            } else {
                // 30 minutes by default
                (0.5 * 3_600 * 1_000).toLong()
            }
        }

    internal val userSessionTimezone: TimeZone
        get() {
            val configTimezoneName = this.sessionConfig?.sessionTimezone
            val tzName = if (configTimezoneName != null) {
                configTimezoneName
            } else {
                "America/Chicago"
            }
            // Java's TimeZone.getTimeZone returns GMT for an ID it does not recognize, so a
            // misspelled configured name quietly becomes GMT.
            return TimeZone.getTimeZone(tzName)
        }

    /**
     * fetchedAt and originVersion are left out. Missing channels and prompts become empty lists,
     * while missing caps, ecomm and session sections stay null.
     */
    fun toSimpleObject(): Map<String, Any?> {
        return hashMapOf(
            "appId" to this.appId,
            "appKey" to this.appKey,
            "name" to this.name,
            "flags" to this.flags,
            "frequencyCaps" to this.frequencyCaps?.toSimpleObject(),
            "ecommConfig" to this.ecommConfig?.toSimpleObject(),
            "channels" to this.channels?.map { it.toSimpleObject() }.orEmpty(),
            "prompts" to this.prompts?.map { it.toSimpleObject() }.orEmpty(),
            "session" to this.sessionConfig?.toSimpleObject(),
        )
    }

}
