/*
 * A serializable description of an Android notification channel, with defaults for importance,
 * lights, vibration, badge and lock-screen visibility. toNotificationChannel builds the platform
 * NotificationChannel from these fields and turns the sound name into a raw resource URI.
 * toSimpleObject flattens the same fields into a map, taking the light and vibration entries from
 * their own toSimpleObject results. DEFAULT_CHANNEL supplies a ready-made channel with only an
 * identifier and a name.
 */
package com.velsarix.android.models

import android.app.NotificationChannel
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.velsarix.android.PushLogHolder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PNNotificationChannel(
    @SerialName("identifier")
    val identifier: String,
    @SerialName("name")
    val name: String,
    @SerialName("importance")
    val importance: Int = NotificationManagerCompat.IMPORTANCE_HIGH,
    @SerialName("description")
    val description: String? = null,
    @SerialName("group_id")
    val groupId: String? = null,
    @SerialName("sound")
    val sound: String? = null,
    @SerialName("lights")
    val lights: PNNotificationChannelLightConfig? = PNNotificationChannelLightConfig(),
    @SerialName("vibration")
    val vibration: PNNotificationChannelVibrationConfig? =
        PNNotificationChannelVibrationConfig(),
    @SerialName("show_badge")
    val showBadge: Boolean? = true,
    @SerialName("lock_screen_visibility")
    val lockScreenVisibility: Int? = NotificationCompat.VISIBILITY_PUBLIC,
    @SerialName("is_default")
    val isDefault: Boolean = false
) {
    @RequiresApi(Build.VERSION_CODES.O)
    internal fun toNotificationChannel(context: Context): NotificationChannel {
        val ch = NotificationChannel(identifier, name, importance)

        ch.description = description
        ch.group = groupId
        // A null showBadge is treated as true, the same as the property default.
        ch.setShowBadge(showBadge ?: true)

        if (sound != null) {
            val resources = context.resources
            val packageName = context.packageName

            // Try: app's raw resource (e.g., res/raw/customsound.*)
            val resId = if (sound.isBlank() || sound.matches(Regex("^[0-9]"))) {
                // Zero is the value getIdentifier returns for a missing name, so a blank name goes
                // straight to the fallback branch without a lookup.
                0
            } else {
                resources.getIdentifier(sound, "raw", packageName)
            }

            var channelSoundUri: Uri? = null

            // The named raw resource wins. Otherwise the fixed fallback resource is tried. If
            // neither exists, setSound is never called and only a warning is logged.
            if (resId != 0) {
                channelSoundUri = Uri.parse("android.resource://$packageName/$resId")
            } else {
                // Fallback: onesignal_default_sound if present
                val defaultResId = resources.getIdentifier("onesignal_default_sound", "raw", packageName)
                if (defaultResId != 0) {
                    channelSoundUri = Uri.parse("android.resource://$packageName/$defaultResId")
                }
            }

            if (channelSoundUri != null) {
                // Use modern media AudioAttributes for notifications
                val attrs = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                ch.setSound(channelSoundUri, attrs)
            } else {
                PushLogHolder.logger
                    .warn("[PNNotificationChannel] Unable to resolve channel sound URI: $sound")
            }
        }

        // A null lights config leaves the platform's light settings untouched. A non-null one
        // always sets enableLights, and the color is applied only when lights are enabled and a
        // color is given.
        if (lights != null) {
            ch.enableLights(lights.enabled)
            if (lights.enabled && lights.color != null) {
                ch.lightColor = lights.color
            }
        }

        if (vibration != null) {
            ch.enableVibration(vibration.enabled)
            // An empty or null pattern is skipped, so vibration can be enabled while the channel
            // keeps its default pattern.
            if (vibration.enabled && vibration.pattern != null && vibration.pattern.isNotEmpty()) {
                ch.vibrationPattern = vibration.pattern
            }
        }

        if (lockScreenVisibility != null) {
            ch.lockscreenVisibility = lockScreenVisibility
        }

        return ch
    }

    /**
     * The map keys are the camelCase property names, not the serial names, so for example group_id
     * appears here as groupId.
     */
    fun toSimpleObject(): Map<String, Any?> = hashMapOf(
        "identifier" to identifier,
        "name" to name,
        "importance" to importance,
        "description" to description,
        "groupId" to groupId,
        "sound" to sound,
        "lights" to lights?.toSimpleObject(),
        "vibration" to vibration?.toSimpleObject(),
        "showBadge" to showBadge,
        "lockScreenVisibility" to lockScreenVisibility,
        "isDefault" to isDefault
    )

    companion object {
        // The fields not listed take the constructor defaults: high importance, public lock-screen
        // visibility, badge shown, no sound, and isDefault false.
        val DEFAULT_CHANNEL: PNNotificationChannel = PNNotificationChannel(
            identifier = "pn_default_channel",
            name = "Notifications",
        )
    }

}
