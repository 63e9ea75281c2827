/*
 * Moshi factory that claims only unannotated parameterized types whose raw class is Either or a
 * subtype of it. For any other type it returns null, so Moshi tries its other factories. The
 * adapters for both type arguments are looked up once per created adapter and reused for every
 * read and write.
 */
package com.welredor.android.common.moshi

import arrow.core.Either
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * arrow's Either as {"left": ...} or {"right": ...}.
 */
object EitherAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // A raw Either without type arguments is declined, since the left and right types would be
        // unknown.
        if (annotations.isNotEmpty() || !Either::class.java.isAssignableFrom(Types.getRawType(type)) || type !is ParameterizedType) return null
        val left = moshi.adapter<Any?>(type.actualTypeArguments[0])
        val right = moshi.adapter<Any?>(type.actualTypeArguments[1])
        // nullSafe reads a JSON null as null and writes null for a null value before this
        // adapter's own code runs.
        return object : JsonAdapter<Either<Any?, Any?>>() {
            override fun fromJson(reader: JsonReader): Either<Any?, Any?>? {
                // Unknown keys are skipped. If both keys appear, the later one wins; an object
                // with neither key reads as null. Example: {"right":1,"left":"x"} reads as
                // Left("x").
                var result: Either<Any?, Any?>? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "left" -> result = Either.Left(left.fromJson(reader))
                        "right" -> result = Either.Right(right.fromJson(reader))
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return result
            }

            override fun toJson(writer: JsonWriter, value: Either<Any?, Any?>?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                writer.beginObject()
                when (value) {
                    is Either.Left -> { writer.name("left"); left.toJson(writer, value.value) }
                    is Either.Right -> { writer.name("right"); right.toJson(writer, value.value) }
                }
                writer.endObject()
            }
        }.nullSafe()
    }
}
