/*
 * A Moshi adapter that converts CRDTState to and from JSON by passing the raw JSON text through
 * the kotlinx CRDTStateSerializer.
 */
package com.welredor.android.common.moshi

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import kotlinx.serialization.json.Json
import okio.buffer
import okio.source

object CRDTStateAdapter {
    /**
     * nextSource consumes the entire next JSON value as text, which is then decoded in one step.
     */
    @FromJson
    fun fromJson(reader: JsonReader): CRDTState =
        Json.decodeFromString(
            CRDTStateSerializer,
            reader.nextSource().readUtf8()
        )

    @ToJson
    fun toJson(writer: JsonWriter, state: CRDTState?) {
        // A null state is written as CRDTState.Null, not as JSON null.
        val json =
            Json.encodeToString(CRDTStateSerializer, state ?: CRDTState.Null)
                .toByteArray()

        // Writing a source inserts the bytes as a raw JSON value, not as a quoted string.
        writer.value(json.inputStream().source().buffer())
    }
}
