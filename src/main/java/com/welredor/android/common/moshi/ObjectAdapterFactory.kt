/*
 * Handles Kotlin singleton objects. Only unannotated classes that are neither enums nor
 * interfaces, carry Kotlin's Metadata annotation and have an objectInstance get an adapter.
 * Reading skips whatever JSON value is present and returns the singleton, so any content is
 * accepted; writing emits {}.
 */
package com.welredor.android.common.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Kotlin objects as {} (reading gives the one instance back).
 */
object ObjectAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val raw = Types.getRawType(type)
        if (annotations.isNotEmpty() || raw.isEnum || raw.isInterface || !raw.isAnnotationPresent(Metadata::class.java)) return null
        // Ordinary Kotlin classes have no objectInstance, so they fall through to other factories.
        val instance = raw.kotlin.objectInstance ?: return null
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any {
                reader.skipValue()
                return instance
            }

            override fun toJson(writer: JsonWriter, value: Any?) {
                writer.beginObject()
                writer.endObject()
            }
        }.nullSafe()
    }
}
