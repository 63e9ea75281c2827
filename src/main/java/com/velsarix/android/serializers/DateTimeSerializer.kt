/*
 * Reads and writes Dates as second-precision ISO-style text in UTC. The shared formatter handles
 * all output and any plain input, while a separate pattern handles input that carries a trailing
 * offset.
 */
package com.velsarix.android.serializers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateTimeSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("DateTime", PrimitiveKind.STRING)

    /**
     * Both serialize and the short-input branch use this one UTC instance, so written values carry
     * no offset and lose their milliseconds.
     */
    internal val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun deserialize(decoder: Decoder): Date {
        val date = decoder.decodeString()
        // A 19-character value matches the formatter's pattern yyyy-MM-dd'T'HH:mm:ss with no
        // offset, so only longer input takes the offset branch.
        val length = date.length

        try {
            // Longer values are treated as ending in a six-character offset such as +05:00
            if (length > 19) {
                val offset = date.length - 19

                val sd = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)

                // The last six characters are split off and appended again without the colon, so
                // the Z letter reads them as an offset such as +0500.
                val timezone = date.substring(date.length - 6)
                val parseDate = date.substring(0, date.length - timezone.length)

                val parsedDate = sd.parse(parseDate + timezone.replace(":", ""))!!

                val output = Calendar.getInstance()

                output.time = parsedDate
                output.timeZone = TimeZone.getTimeZone("GMT${timezone.replace(":", "")}")

                return output.time
            } else {
                return formatter.parse(date)!!
            }
        } catch (e: Exception) {
            // Any failure on either branch, whether a pattern mismatch, a too-short substring or a
            // null parse result hit by the !! operator, returns the current time instead of
            // throwing.
            return Date()
        }
    }

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(formatter.format(value))
    }
}
