/*
 * Maps a notification action type to and from its text form: reading is case-insensitive and falls
 * back to a default, while writing always emits the enum constant's name.
 */
package com.velsarix.android.serializers

import com.velsarix.android.enums.PNNotificationActionType

import java.util.Locale

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NotificationActionTypeSerializer : KSerializer<PNNotificationActionType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("PNNotificationActionType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): PNNotificationActionType {
        // Uppercasing with Locale.ROOT keeps matching the same on every device locale, so close
        // and Close both become DISMISS; any unrecognised string falls back to OPEN_URL rather
        // than failing.
        return when (decoder.decodeString().uppercase(Locale.ROOT)) {
            "OPEN_URL" -> PNNotificationActionType.OPEN_URL
            "CLOSE", "DISMISS" -> PNNotificationActionType.DISMISS
            else -> PNNotificationActionType.OPEN_URL
        }
    }

    override fun serialize(encoder: Encoder, value: PNNotificationActionType) {
        // Writes the enum name, so DISMISS is written as "DISMISS", not "CLOSE"; the reader
        // accepts both.
        encoder.encodeString(value.name)
    }
}
