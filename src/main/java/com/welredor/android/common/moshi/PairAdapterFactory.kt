/*
 * Moshi factory for parameterized kotlin.Pair types without qualifier annotations. It matches the
 * raw class Pair exactly, so subclasses are not claimed. The adapter is built from the adapters of
 * the two type arguments.
 */
package com.welredor.android.common.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * kotlin.Pair as {"first": ..., "second": ...}.
 */
object PairAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || Types.getRawType(type) != Pair::class.java || type !is ParameterizedType) return null
        // Resolved once when the adapter is created. For RepositoryKey's Pair<String, Int> these
        // are Moshi's String and Integer adapters.
        val first = moshi.adapter<Any?>(type.actualTypeArguments[0])
        val second = moshi.adapter<Any?>(type.actualTypeArguments[1])
        return object : JsonAdapter<Pair<Any?, Any?>>() {
            // A missing key leaves its half null instead of failing, unknown keys are skipped and
            // a repeated key keeps its last value. Example: {"second":"b"} reads as (null, "b").
            override fun fromJson(reader: JsonReader): Pair<Any?, Any?> {
                var a: Any? = null
                var b: Any? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "first" -> a = first.fromJson(reader)
                        "second" -> b = second.fromJson(reader)
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return a to b
            }

            override fun toJson(writer: JsonWriter, value: Pair<Any?, Any?>?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                // Writes both keys, first before second, in the same shape that fromJson reads
                // back.
                writer.beginObject()
                writer.name("first")
                first.toJson(writer, value.first)
                writer.name("second")
                second.toJson(writer, value.second)
                writer.endObject()
            }
        }.nullSafe()
    }
}
