/*
 * Converts ContextualState to and from a JSON object with four snake_case keys, passing each value
 * to a Moshi adapter built once in the constructor. Reading matches each key by its index in
 * options and keeps the values in locals. The mask0 local records whether requires_segmentation
 * was seen, which chooses between the plain constructor and a reflectively found defaults
 * constructor cached in constructorRef. Writing emits all four keys in a fixed order. Unknown keys
 * are skipped, and a repeated key keeps its last value.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ContextualStateJsonAdapter(moshi: Moshi) : JsonAdapter<ContextualState>() {

    /**
     * Set on the first read that lacks requires_segmentation; two threads may both look it up, and
     * whichever result is stored last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ContextualState>? = null

    /**
     * Key order fixes the indexes 0 through 3 that selectName returns and fromJson matches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cohorts", "activations", "contextual_data", "requires_segmentation")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "cohorts")

    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> =
        moshi.adapter<Map<String, List<String>>?>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(List::class.java, String::class.java)
            ), emptySet(), "activations")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter<Map<String, Any?>?>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "contextualData")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
            Boolean::class.javaPrimitiveType!!, emptySet(), "requiresSegmentation")

    override fun fromJson(reader: JsonReader): ContextualState {
        var cohorts: List<String>? = null
        var activations: Map<String, List<String>>? = null
        var contextualData: Map<String, Any?>? = null
        // false is only a placeholder: when the key is absent, the set mask bit tells the defaults
        // constructor to ignore it.
        var requiresSegmentation: Boolean = false
        // Default-value mask: bit 3 is cleared once requires_segmentation has been read.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cohorts = nullableListOfStringAdapter.fromJson(reader)
                1 -> activations = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                2 -> contextualData = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                3 -> {
                    // A JSON null fails through unexpectedNull rather than falling back to the
                    // default.
                    requiresSegmentation = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requiresSegmentation", "requires_segmentation", reader)
                    // -9 is -1 with bit 3 (value 8) cleared, marking the fourth constructor
                    // parameter as supplied.
                    mask0 = -9
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Only the presence of requires_segmentation decides the path; the other three values go
        // to either constructor as read, or as null when absent.
        if (mask0 == -9) {
            return ContextualState(
                cohorts = cohorts,
                activations = activations,
                contextualData = contextualData,
                requiresSegmentation = requiresSegmentation
            )
        }

        // Missing fields: use the synthetic constructor so the declared defaults apply.
        val constructor = this.constructorRef ?: ContextualState::class.java.getDeclaredConstructor(
            List::class.java,
            Map::class.java,
            Map::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The last two arguments are the mask and a null marker; mask -1 still has bit 3 set, so
        // the class default replaces the placeholder false.
        return constructor.newInstance(cohorts, activations, contextualData, requiresSegmentation, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ContextualState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null lists and maps are handed to their adapters as null, and whether the key then
        // appears depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cohorts")
        nullableListOfStringAdapter.toJson(writer, value_.cohorts)

        writer.name("activations")
        nullableMapOfStringListOfStringAdapter.toJson(writer, value_.activations)

        writer.name("contextual_data")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.contextualData)

        writer.name("requires_segmentation")
        booleanAdapter.toJson(writer, value_.requiresSegmentation)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContextualState)"
}
