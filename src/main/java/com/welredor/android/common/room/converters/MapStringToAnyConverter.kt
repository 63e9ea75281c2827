package com.welredor.android.common.room.converters

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Property maps (nested maps, lists, strings, numbers, booleans) are stored as one JSON text
 * column. A null or empty column reads back as an empty map. Values may also be the SDK's own
 * Kotlin models (a transition event's "client" is its ClientInfo): they are written by their fields.
 */
object MapStringToAnyConverter {
    private val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter<Map<String, Any>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
    )

    @JvmStatic
    @TypeConverter
    fun toFlattenedMap(value: Map<String, Any>?): String? = value?.let { adapter.toJson(it) }

    @JvmStatic
    @TypeConverter
    fun fromFlattenedMap(value: String?): Map<String, Any> =
        if (value.isNullOrEmpty()) emptyMap() else adapter.fromJson(value) ?: emptyMap()
}
