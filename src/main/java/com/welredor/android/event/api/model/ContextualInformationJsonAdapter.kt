/*
 * Reads and writes ContextualInformation as JSON under the key names activations, contextual_data
 * and cohorts. Three adapters, one per field shape, are built from the Moshi instance once, when
 * the adapter is constructed, and reused on every call. fromJson matches each name against the
 * option table and fills the matching local, then builds the object, so fields absent from the
 * input come out null. toJson writes all three names in a fixed order.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ContextualInformationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContextualInformation>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "activations",
        "contextual_data",
        "cohorts"
    )

    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Types.newParameterizedType(MutableList::class.java, String::class.java)
            ),
            emptySet(),
            "activations"
        )

    /**
     * Values are typed Any, so Moshi's object adapter decodes them as maps, lists, strings,
     * booleans, nulls or Double numbers; an input of 3 comes back as 3.0.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Any::class.java
            ),
            emptySet(),
            "contextualData"
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java),
        emptySet(),
        "cohorts"
    )

    override fun fromJson(reader: JsonReader): ContextualInformation {
        var activations: Map<String, List<String>>? = null
        var contextualData: Map<String, Any?>? = null
        var cohorts: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives a position in options, so 0, 1 and 2 follow the order in which the
            // names are listed there. A result of -1 means some other key; both its name and its
            // value are skipped so that the reader stays aligned on the next name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> activations = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                1 -> contextualData = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                2 -> cohorts = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ContextualInformation(
            activations = activations,
            contextualData = contextualData,
            cohorts = cohorts
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContextualInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("activations")
        nullableMapOfStringListOfStringAdapter.toJson(writer, value_.activations)
        writer.name("contextual_data")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.contextualData)
        writer.name("cohorts")
        nullableListOfStringAdapter.toJson(writer, value_.cohorts)
        writer.endObject()
    }

    /**
     * 43 is the exact result length: 21 prefix characters, 21 for ContextualInformation and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("ContextualInformation")
        append(')')
    }
}
