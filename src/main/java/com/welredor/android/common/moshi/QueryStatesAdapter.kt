/*
 * Serializes QueryStates as a plain JSON map from name to QueryState, delegating the whole map to
 * the injected map adapter. Reading wraps the decoded map with QueryStates.create, and writing
 * unwraps it through queries.
 */
package com.welredor.android.common.moshi

import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.queries.QueryStates
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.squareup.moshi.internal.Util

object QueryStatesAdapter {

    /**
     * A JSON null for the map is reported as a missing queries property. Any other map goes to
     * QueryStates.create.
     */
    @FromJson
    fun fromJson(
        reader: JsonReader,
        mapOfStringQueryStateAdapter: JsonAdapter<Map<String, QueryState>>
    ): QueryStates =
        mapOfStringQueryStateAdapter.fromJson(reader)
            ?.let { QueryStates.create(it) }
            ?: throw Util.missingProperty("queries", "queries", reader)

    @ToJson
    fun toJson(writer: JsonWriter, value: QueryStates?, mapOfStringQueryStateAdapter: JsonAdapter<Map<String, QueryState>>) {
        // A null value is rejected, as in the other adapters, so nullSafe is needed to write one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        val queries = value.queries
        mapOfStringQueryStateAdapter.toJson(writer, queries)
    }
}
