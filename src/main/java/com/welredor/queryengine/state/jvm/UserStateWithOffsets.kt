/*
 * Holds a user's CRDT states under two string-key levels, plus optional offsets that become null
 * when "cm" is absent, decoded from JSON with compact keys.
 */
package com.welredor.queryengine.state.jvm

import com.welredor.queryengine.state.CRDTState
import java.io.InputStream
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

@Serializable
data class UserStateWithOffsets(
    @SerialName("s") val state: Map<String, Map<String, CRDTState>>,
    @SerialName("cm") val offsets: List<String>? = null,
) {
    companion object {
        /**
         * This uses the default Json configuration, so an unknown key or malformed input throws
         * instead of being skipped.
         */
        @JvmStatic
        fun fromInputStream(input: InputStream): UserStateWithOffsets = Json.decodeFromStream(input)
    }
}
