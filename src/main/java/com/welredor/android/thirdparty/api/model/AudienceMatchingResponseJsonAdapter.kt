/*
 * Moshi adapter that reads and writes AudienceMatchingResponse as a JSON object whose single
 * required items field maps string keys to arrays of strings.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AudienceMatchingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudienceMatchingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * One nested adapter covers the whole Map<String, List<String>> shape, so an entry with the
     * wrong type fails inside that adapter.
     */
    private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "items")

    override fun fromJson(reader: JsonReader): AudienceMatchingResponse {
        var items: Map<String, List<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null items field throws unexpectedNull, while an empty object {}
                // is accepted as an empty map.
                0 -> items = mapOfStringListOfStringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown field is consumed name and value together, so the loop stays
                    // aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If items is absent, a missing-property error is thrown instead of defaulting to an empty
        // map.
        return AudienceMatchingResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AudienceMatchingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        mapOfStringListOfStringAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AudienceMatchingResponse").append(')') }
}
