/*
 * Moshi adapter that reads and writes AudienceMatchingRequestBody as a JSON object with one
 * required identities array, handing each element to the Identity adapter that Moshi resolves.
 */
package com.welredor.android.thirdparty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AudienceMatchingRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudienceMatchingRequestBody>() {
    /**
     * selectName returns 0 for identities and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identities")

    private val listOfIdentityAdapter: JsonAdapter<List<Identity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Identity::class.java),
          emptySet(), "identities")

    override fun fromJson(reader: JsonReader): AudienceMatchingRequestBody {
        var identities: List<Identity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for identities fails here rather than later as a missing
                // property.
                0 -> identities = listOfIdentityAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("identities", "identities", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next key, so
                    // unknown fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If identities is still unset, the key never appeared, and a missing-property error is
        // thrown.
        return AudienceMatchingRequestBody(
            identities = identities ?: throw Util.missingProperty("identities", "identities",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AudienceMatchingRequestBody?) {
        // Null values are rejected unless the adapter is wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("identities")
        listOfIdentityAdapter.toJson(writer, value_.identities)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("AudienceMatchingRequestBody").append(')') }
}
