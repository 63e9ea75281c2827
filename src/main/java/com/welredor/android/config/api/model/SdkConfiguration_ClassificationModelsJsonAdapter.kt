/*
 * Moshi adapter that reads and writes SdkConfiguration.ClassificationModels as a JSON object with
 * the keys is_enabled and debounce_ms. fromJson records which keys were seen in a bitmask. With
 * both keys present it calls the regular constructor, and otherwise it passes the mask to the
 * class's default-arguments constructor so Kotlin fills in the missing values. That constructor is
 * found by reflection once and kept in a volatile field. toJson always writes both keys and
 * refuses a null value.
 */
package com.welredor.android.config.api.model

import com.welredor.android.config.api.model.SdkConfiguration.ClassificationModels
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SdkConfiguration_ClassificationModelsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClassificationModels>() {
    /**
     * The key order sets the indices selectName returns: 0 for is_enabled, 1 for debounce_ms and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled", "debounce_ms")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isEnabled",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "debounceMs",
    )

    /**
     * Filled lazily on the first partial object; two threads may both look it up, but each stores
     * an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ClassificationModels>? = null

    override fun toString(): String =
        buildString(59) { append("GeneratedJsonAdapter(SdkConfiguration.ClassificationModels)") }

    override fun fromJson(reader: JsonReader): ClassificationModels {
        var isEnabled: Boolean = false
        var debounceMs: Long = 0L
        // Bit cleared for every field that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than left at the default.
                    isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isEnabled",
                        "is_enabled",
                        reader,
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    debounceMs = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "debounceMs",
                        "debounce_ms",
                        reader,
                    )
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is binary ...11111100, meaning bits 1 and 2 were both cleared. With only is_enabled
        // present the mask stays -2 with bit 2 still set, so the default for debounceMs is used.
        if (mask == -4) {
            return ClassificationModels(
                isEnabled = isEnabled,
                debounceMs = debounceMs,
            )
        }
        // Missing fields fall back to the class defaults through the synthetic constructor
        val localConstructor = this.constructorRef
            ?: ClassificationModels::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(isEnabled, debounceMs, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ClassificationModels?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("debounce_ms")
        longAdapter.toJson(writer, value_.debounceMs)
        writer.endObject()
    }
}
