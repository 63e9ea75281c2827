/*
 * Converts Activations to and from JSON by hand. Reading walks the object's names, matches each
 * against a fixed option table and fills local variables, then builds the object. Writing emits
 * both keys in a fixed order. One list adapter serves both fields; it is taken from the Moshi
 * instance once, at construction.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ActivationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Activations>() {
    /**
     * The index of each name here is what selectName returns, so this order must match the 0 and 1
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "target_dfp",
        "appnexus_adserver"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java),
        emptySet(),
        "targetDfp"
    )

    override fun fromJson(reader: JsonReader): Activations {
        // Keys missing from the input leave these null, and a key seen twice keeps its last value.
        var targetDfp: List<String>? = null
        var appnexusAdserver: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> targetDfp = nullableListOfStringAdapter.fromJson(reader)
                1 -> appnexusAdserver = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Activations(
            targetDfp = targetDfp,
            appnexusAdserver = appnexusAdserver
        )
    }

    override fun toJson(writer: JsonWriter, value_: Activations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("target_dfp")
        nullableListOfStringAdapter.toJson(writer, value_.targetDfp)
        writer.name("appnexus_adserver")
        nullableListOfStringAdapter.toJson(writer, value_.appnexusAdserver)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact result length: 21 for the prefix, 11 for Activations and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("Activations")
        append(')')
    }
}
