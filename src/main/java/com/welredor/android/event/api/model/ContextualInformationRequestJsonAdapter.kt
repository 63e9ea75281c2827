/*
 * Reads and writes ContextualInformationRequest as JSON, with url required and page_properties
 * optional. Reading fills a local for each matched key and skips unknown keys. It checks url only
 * after the object closes. Writing always emits both names.
 */
package com.welredor.android.event.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ContextualInformationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContextualInformationRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "page_properties"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url"
    )

    /**
     * Map values are typed Any, so on reading Moshi yields plain maps, lists, strings, booleans,
     * nulls or Double numbers.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java
        ),
        emptySet(),
        "eventProperties"
    )

    override fun fromJson(reader: JsonReader): ContextualInformationRequest {
        var url: String? = null
        var eventProperties: Map<String, Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null url fails at once and names both the property and the JSON key,
                // rather than waiting for the missing-key check below.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> eventProperties = nullableMapOfStringAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A url key that never appeared fails here, after endObject; a missing page_properties
        // simply stays null.
        return ContextualInformationRequest(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            eventProperties = eventProperties
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContextualInformationRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("page_properties")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.eventProperties)
        writer.endObject()
    }

    /**
     * 50 is the exact result length: 21 prefix characters, 28 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("ContextualInformationRequest")
        append(')')
    }
}
