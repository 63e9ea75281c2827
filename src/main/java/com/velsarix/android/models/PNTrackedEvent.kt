package com.velsarix.android.models

import android.content.Context
import com.velsarix.android.PNHelpers
import com.velsarix.android.PNSettingsManager
import com.velsarix.android.enums.PNNotificationClickType
import com.velsarix.android.enums.PNSettingsKey
import com.velsarix.android.enums.PNTrackedEventAction
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

@Serializable
public data class PNTrackedEvent(
    @SerialName("action")
    public val action: PNTrackedEventAction,
    @SerialName("event_id")
    public val eventId: String,
    @SerialName("channel")
    public val channel: String,
    @SerialName("provider")
    public val provider: String,
    @SerialName("domain_id")
    public var domainId: Int?,
    @SerialName("velsarix_unique_user_id")
    public var uniqueUserId: String?,
    @SerialName("token")
    public var token: String?,
    @SerialName("data")
    public var data: MutableMap<String,JsonElement>,
    @SerialName("meta")
    public var meta: PNTrackedEventMeta,
) {
    /**
     * Adds the id and the received state of the given [PNNotification] to [data].
     */
    public fun applyNotificationData(notification: PNNotification) {
        data["notification_id"] = JsonPrimitive(notification.id)
        data["application_state"] = notification.receivedState?.let { JsonPrimitive(it) } ?: JsonNull
    }

    /**
     * Adds the data of the given [PNNotificationInteraction] to [data]. The action identifier
     * is only added for [PNNotificationClickType.CUSTOM_ACTION] clicks.
     */
    public fun applyNotificationData(click: PNNotificationInteraction) {
        // Runs first so notification_id is set before the click-specific fields.
        applyNotificationData(click.notification)
        // This overwrites the application_state set by the call above, so the interaction's
        // received state wins over the notification's.
        data["application_state"] = click.receivedState?.let { JsonPrimitive(it) } ?: JsonNull
        if (click.type == PNNotificationClickType.CUSTOM_ACTION) {
            // The key is written even when the identifier is null, as JsonNull, so custom-action
            // clicks always carry action_id.
            data["action_id"] = click.actionIdentifier?.let { JsonPrimitive(it) } ?: JsonNull
        }
    }

    internal fun applyAppMessageData(
        message: PNAppMessage?,
        reason: String? = null,
        autoClose: Boolean? = null
    ) {
        // Only the first schedule is reported; with no message or no schedules nothing is added,
        // including reason and auto_close.
        message?.schedules?.firstOrNull()?.let {
            data["iam_schedule_id"] = JsonPrimitive(it.id)
            if (reason != null) { data["reason"] = JsonPrimitive(reason) }
            if (autoClose != null) { data["auto_close"] = JsonPrimitive(autoClose) }
        }
    }

    internal fun applyPromptData(prompt: PNPrompt?) {
        if (prompt != null) {
            data["prompt_id"] = JsonPrimitive(prompt.id)
        }
    }

    /**
     * Computes hash code from the action, domain id, unique user id, token and the
     * data entries sorted by key.
     *
     * @return The hash created based on properties that identify the event.
     */
    override fun hashCode(): Int {
        // Null ids get placeholders ("unknown", "none") before hashing, so a null and a missing
        // value hash the same for these keys; data entries are sorted by key so insertion order
        // does not change the hash.
        val map = mapOf(
            "a" to action.name,
            "di" to (domainId?.toString() ?: "unknown"),
            "piid" to uniqueUserId,
            "t" to (token ?: "none"),
            "d" to data.entries.sortedBy { it.key }.joinToString()
        )
        // hashCode leaves out eventId, channel, provider and meta, so two events differing only in
        // those hash alike; equals is still the generated data-class one over all constructor
        // properties.
        return map.hashCode()
    }

    /**
     * Endpoint used to make API calls.
     */
    internal val endpoint: String
        get() {
            // TOKEN_RECEIVED goes to the allow endpoint; every other action goes to the event
            // stream.
            return if (action == PNTrackedEventAction.TOKEN_RECEIVED) "https://tracking.example/allow" else "https://tracking.example/event-stream"
        }

    /**
     * Number of send attempts made for this event.
     */
    @Transient
    public var sendAttemptCount = 0

    /**
     * Counts a send attempt and fills in a missing domain id and token from the settings.
     */
    internal fun willSend(settings: PNSettingsManager?, context: Context) {
        // Counted on every call, before the fill-in, so an attempt is recorded even if no domain
        // id or token can be found.
        sendAttemptCount++
        if (domainId == null) {
            // With null settings both fields stay null and are retried on the next send.
            val storedDomainId = settings?.store?.getInt(PNSettingsKey.DOMAIN_ID.key)
            domainId = storedDomainId
        }
        if (token == null) {
            token = settings?.notificationToken
        }
    }

    public companion object {
        public fun create(
            context: Context,
            action: PNTrackedEventAction,
            data: MutableMap<String, JsonElement> = mutableMapOf(),
            meta: PNTrackedEventMeta = PNTrackedEventMeta.create(),
        ): PNTrackedEvent {
            val instance = PNSettingsManager.getInstance(context)
            return PNTrackedEvent(
                eventId = PNHelpers.generateRandomId(),
                action = action,
                channel = "NATIVE_ANDROID",
                provider = "FCM",
                domainId = instance.store.getInt(PNSettingsKey.DOMAIN_ID.key),
                uniqueUserId = instance.anonymousId,
                token = instance.notificationToken,
                data = data,
                meta = meta,
            )
        }
    }
}
