/*
 * Converts Date values to and from JSON strings using a primary SimpleDateFormat pattern and an
 * optional fallback pattern, both in UTC with Locale.US. Reading and writing each try the primary
 * format first and only then the fallback. When both give null, the input is printed with a stack
 * trace and null is returned instead of an exception. SimpleDateFormat instances are not
 * thread-safe, so every use synchronizes on the format object itself.
 */
package com.elnefen.magnumapi.network.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.elnefen.android.hub.LOG_TAG
import java.lang.reflect.Type
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class HTVDateTypeAdapter @JvmOverloads constructor(
    dateFormatStr: String,
    fallbackDateFormatStr: String? = null,
) : JsonSerializer<Date>, JsonDeserializer<Date> {

    private val timeZoneId = "UTC"

    /**
     * With UTC fixed, a pattern that has no zone field reads the same text as the same instant on
     * any device.
     */
    private val dateFormat: DateFormat = SimpleDateFormat(dateFormatStr, Locale.US).apply {
        timeZone = TimeZone.getTimeZone(timeZoneId)
    }

    /**
     * This is null when no fallback pattern is given, and the try helpers then return null for it
     * at once.
     */
    private val fallbackDateFormat: DateFormat? = fallbackDateFormatStr
        ?.let { SimpleDateFormat(it, Locale.US) }
        ?.apply { timeZone = TimeZone.getTimeZone(timeZoneId) }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Date? {
        // The Exception is created only to print a stack trace and is never thrown.
        return tryDeserialize(dateFormat, json)
            ?: tryDeserialize(fallbackDateFormat, json).also {
                if (it == null) {
                    println("$LOG_TAG I: json: $json")
                    val e = Exception("Failed to deserialize null Date.")
                    println("$LOG_TAG E: deserialize error")
                    e.printStackTrace()
                }
            }
    }

    override fun serialize(src: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        // format on a valid Date normally succeeds with the primary pattern, so the fallback is
        // reached only if it throws.
        return trySerialize(dateFormat, src)
            ?: trySerialize(fallbackDateFormat, src).also {
                if (it == null) {
                    println("$LOG_TAG I: Date: $src")
                    val e = Exception("Could not serialize date")
                    println("$LOG_TAG E: serialize error")
                    e.printStackTrace()
                }
            }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun tryDeserialize(df: DateFormat?, json: JsonElement): Date? {
        if (df == null) return null

        return try {
            // asString throws for objects and arrays, and parse throws ParseException when the
            // text does not match. Both cases are caught and give null. parse reads only as much
            // text as the pattern needs, so trailing characters after a matching prefix do not
            // cause a failure.
            synchronized(df) { df.parse(json.asString) }
        } catch (e: Exception) {
            null
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun trySerialize(df: DateFormat?, date: Date): JsonElement? {
        if (df == null) return null

        return try {
            JsonPrimitive(synchronized(df) { df.format(date) })
        } catch (e: Exception) {
            null
        }
    }
}
