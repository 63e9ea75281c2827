/*
 * Reads and writes user state as two-level JSON objects: each outer key maps to an inner object
 * whose keys map to CRDTStates handled by CRDTStateSerializer. Both methods build the same nested
 * map serializer and use the default Json instance, so they agree on layout.
 */
package com.welredor.queryengine.state.jvm

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

object Serialize {
    /**
     * Malformed JSON, or a value the serializer rejects, raises a serialization exception instead
     * of returning a map.
     */
    @JvmStatic
    fun userStateFromInputStream(input: InputStream): Map<String, Map<String, CRDTState>> =
        Json.decodeFromStream(
            MapSerializer(
                String.serializer(),
                MapSerializer(String.serializer(), CRDTStateSerializer),
            ),
            input,
        )

    @JvmStatic
    fun userStateToOutputStream(map: Map<String, Map<String, CRDTState>>, out: OutputStream) =
        Json.encodeToStream(
            MapSerializer(
                String.serializer(),
                MapSerializer(String.serializer(), CRDTStateSerializer),
            ),
            map,
            out,
        )
}
