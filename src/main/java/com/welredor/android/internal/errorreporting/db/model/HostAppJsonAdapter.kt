/*
 * Converts HostApp to and from a JSON object with the fields appId and appVersion for Moshi.
 */
package com.welredor.android.internal.errorreporting.db.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HostAppJsonAdapter(moshi: Moshi) : JsonAdapter<HostApp>() {
    /**
     * selectName gives 0 for appId, 1 for appVersion and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appId", "appVersion")

    override fun toString(): String = "GeneratedJsonAdapter(HostApp)"

    override fun fromJson(reader: JsonReader): HostApp {
        var appId: String? = null
        var appVersion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // nextString throws if the value is JSON null, so appId cannot be explicitly null.
                0 -> appId = reader.nextString()
                1 -> appVersion = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()
                -1 -> {
                    // Unknown fields are skipped together with their values, so extra keys do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If appId is absent, parsing throws with the reader's path. If a key appears twice, the
        // last value read wins.
        return HostApp(appId ?: throw JsonDataException("Required value 'appId' missing at ${reader.path}"), appVersion)
    }

    override fun toJson(writer: JsonWriter, value: HostApp?) {
        // A null HostApp cannot be written; nullSafe() wraps the adapter so that it can.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("appId").value(value.appId)
        // A null appVersion goes through value(null), which Moshi writes as null or drops along
        // with its name, depending on the writer's serializeNulls setting.
        writer.name("appVersion").value(value.appVersion)
        writer.endObject()
    }
}
