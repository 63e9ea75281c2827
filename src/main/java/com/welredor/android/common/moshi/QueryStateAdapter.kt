/*
 * Reads and writes QueryState for Moshi. Reading first tries the kotlinx QueryState serializer. If
 * that throws SerializationException, it falls back to reading the object field by field with the
 * injected Moshi adapters. Reading starts on a peeked copy, so the real reader is still at the
 * object's start when the fallback begins. Writing always uses the kotlinx serializer and emits
 * its output as a raw JSON value.
 */
package com.welredor.android.common.moshi

import com.welredor.queryengine.queries.QueryResult
import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.state.CRDTState
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okio.buffer
import okio.source

object QueryStateAdapter {

    /**
     * selectName returns the index in this list, from 0 for checksum to 3 for activations, or -1
     * for any other name.
     */
    private val nameOptions: JsonReader.Options = JsonReader.Options.of("checksum", "state", "result", "activations")

    @FromJson
    fun fromJson(
        reader: JsonReader,
        stringAdapter: JsonAdapter<String>,
        mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>>,
        mapOfStringSetOfStringAdapter: JsonAdapter<Map<String, Set<String>>>,
        stateAdapter: JsonAdapter<CRDTState>
    ): QueryState {
        return try {
            // peekJson leaves the reader in place. After a successful decode, nextSource on the
            // real reader consumes the same value so the reader moves past it.
            Json.decodeFromString(QueryState.serializer(), reader.peekJson().nextSource().readUtf8())
                .also { reader.nextSource() }
        } catch (e: SerializationException) {
            // Fall back to reading the fields one by one
            var checksum: String? = null
            // state is optional and stays CRDTState.Null when it is absent or null. checksum,
            // result and activations are required.
            var state: CRDTState = CRDTState.Null
            var result: Map<String, Any>? = null
            var activations: Map<String, Set<String>>? = null

            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(nameOptions)) {
                    0 -> checksum = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("checksum", "checksum", reader)
                    1 -> state = stateAdapter.fromJson(reader) ?: CRDTState.Null
                    2 -> result = mapOfStringAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("result", "result", reader)
                    3 -> activations = mapOfStringSetOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("activations", "activations", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // Skipping the value drops it whole, including any nested objects or
                        // arrays.
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // A required field that never appeared raises missingProperty. An explicit null for it
            // has already raised unexpectedNull above.
            if (checksum == null) {
                throw Util.missingProperty("checksum", "checksum", reader)
            }
            if (result == null) {
                throw Util.missingProperty("result", "result", reader)
            }
            if (activations == null) {
                throw Util.missingProperty("activations", "activations", reader)
            }

            // A missing or non-boolean result defaults to false
            val queryResult = QueryResult(result["result"] as? Boolean ?: false)

            // Only the "result" key of the result map is read, so {"result": "yes"} or a missing
            // key becomes QueryResult(false).
            QueryState(checksum, state, queryResult, activations!!)
        }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: QueryState?) {
        // A null QueryState is rejected, so callers must wrap the adapter with nullSafe to write
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.value(
            Json.encodeToString(QueryState.serializer(), value)
                .toByteArray().inputStream().source().buffer()
        )
    }
}
