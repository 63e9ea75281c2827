package com.velsarix.android.models

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.velsarix.android.PNNotificationOpenedReceiver
import com.velsarix.android.PNSettingsManager
import com.velsarix.android.enums.PNNotificationActionType
import com.velsarix.android.enums.PNSettingsKey
import com.velsarix.android.extensions.toLanguageTag
import com.velsarix.android.extensions.toLocale
import com.velsarix.android.serializers.NotificationActionTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One button on a pushed notification; variations are keyed by locale code or bare language and
 * hold only a replacement title.
 */
@Serializable
class PNNotificationAction(
    @SerialName("action")
    val action: Int,
    @SerialName("ordinal")
    val ordinal: Int,
    @SerialName("title")
    val title: String,
    @SerialName("type")
    @Serializable(with = NotificationActionTypeSerializer::class)
    val type: PNNotificationActionType,
    @SerialName("landing_url")
    val landingURL: String? = null,
    @SerialName("using_primary_landing_url")
    val usingPrimaryLandingURL: Boolean? = false,
    @SerialName("variations")
    val variations: Map<String, PNNotificationActionVariation>? = null,
) {
    val identifier: String
        get() = action.toString()



    /**
     * Retrieve the appropriate localized title for the notification action.
     * @return the localized text to display in the action button
     */
    fun getLocalizedTitle(locale: String? = null): String {

        // With no variations the base title is used even when a locale is given.
        if (variations.isNullOrEmpty()) return title

        if (locale != null) {
            val userLocal = locale.toLocale()
            val localeLanguage = userLocal.language
            val localeLanguageTag = userLocal.toLanguageTag()

            // The full tag is tried before the bare language, so a "pt-BR" entry beats "pt" when
            // both exist; keys match case-insensitively.
            var matchingVariation = variations.entries.find { it.key.equals(localeLanguageTag, ignoreCase = true) }
            if (matchingVariation == null) {
                matchingVariation = variations.entries.find { it.key.equals(localeLanguage, ignoreCase = true) }
            }
            // A locale with no matching key falls back to the base title.
            return (matchingVariation?.value?.title) ?: title
        }

        return title
    }

    internal fun toNotificationCompatAction(
        context: Context,
        notification: PNNotification
    ): NotificationCompat.Action {

        // Build intent
        val openIntent = Intent(context, PNNotificationOpenedReceiver::class.java).apply {
            putExtra("notification_id", notification.id)
            putExtra("pn_message", notification.message)
            putExtra("pn_action", identifier)
            putExtra("pn_click_behavior", this@PNNotificationAction.type)
            // Only OPEN_URL actions carry the landing URL as the intent data, the notification's
            // own when the action has none; other types leave data unset.
            if (this@PNNotificationAction.type == PNNotificationActionType.OPEN_URL)  data = Uri.parse(landingURL ?: notification.landingURL)
        }
        // The request code combines the notification id and the action number, so each action of
        // each notification gets its own PendingIntent, and FLAG_UPDATE_CURRENT replaces the
        // extras of an earlier one with the same code.
        val pendingIntent = PendingIntent.getActivity(
            context, 31 * notification.id.hashCode() + action, openIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Get the most relevant localized text
        val locale =  PNSettingsManager.getInstance(context).store.prefs.getString( PNSettingsKey.SUBSCRIBER_LOCALE.key,null)
        // A null stored locale skips variation lookup and yields the base title.
        val text = getLocalizedTitle(locale)

        return NotificationCompat.Action(
            0,
            text,
            pendingIntent
        )
    }


    fun toSimpleObject(): Map<String, Any?> {

        return hashMapOf(
            "action" to action,
            "ordinal" to ordinal,
            "title" to title,
            "type" to type.name.uppercase(),
            "landingURL" to landingURL,
            "variations" to variations?.map { it.key to it.value.toSimpleObject() }
        )
    }

}
