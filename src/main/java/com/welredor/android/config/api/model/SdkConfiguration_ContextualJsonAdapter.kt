/*
 * Moshi adapter for SdkConfiguration.Contextual that maps segmentationEnabled and
 * enrichmentEnabled to the JSON keys segmentation_enabled and enrichment_enabled. Reading clears a
 * bit in a mask for each key found. It builds the object directly when both keys are present and
 * otherwise calls the cached reflective default-arguments constructor, so absent keys keep the
 * class defaults. Writing always emits both keys.
 */
package com.welredor.android.config.api.model

import com.welredor.android.config.api.model.SdkConfiguration.Contextual
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SdkConfiguration_ContextualJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Contextual>() {
    private val options: JsonReader.Options = JsonReader.Options.of("segmentation_enabled", "enrichment_enabled")

    /**
     * One Boolean adapter is shared by both fields, since they have the same type and no
     * qualifiers.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "segmentationEnabled",
    )

    @Volatile
    private var constructorRef: Constructor<Contextual>? = null

    override fun toString(): String =
        buildString(49) { append("GeneratedJsonAdapter(SdkConfiguration.Contextual)") }

    override fun fromJson(reader: JsonReader): Contextual {
        // These starting values reach the object only through the constructor calls below. When a
        // key is absent, the mask makes the default-arguments constructor substitute the class
        // default instead.
        var segmentationEnabled: Boolean = false
        var enrichmentEnabled: Boolean = false
        // Bit cleared for every field that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    segmentationEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "segmentationEnabled",
                        "segmentation_enabled",
                        reader,
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    enrichmentEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enrichmentEnabled",
                        "enrichment_enabled",
                        reader,
                    )
                    mask = mask and 2.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, with only enrichment_enabled present the mask is -1 and not 2, which is -3.
        // This branch is then skipped, and bit 1 asks for the segmentationEnabled default.
        if (mask == -4) {
            return Contextual(
                segmentationEnabled = segmentationEnabled,
                enrichmentEnabled = enrichmentEnabled,
            )
        }
        // Missing fields fall back to the class defaults through the synthetic constructor
        val localConstructor = this.constructorRef
            ?: Contextual::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that only distinguishes the synthetic
        // constructor's signature.
        return localConstructor.newInstance(segmentationEnabled, enrichmentEnabled, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Contextual?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segmentation_enabled")
        booleanAdapter.toJson(writer, value_.segmentationEnabled)
        writer.name("enrichment_enabled")
        booleanAdapter.toJson(writer, value_.enrichmentEnabled)
        writer.endObject()
    }
}
