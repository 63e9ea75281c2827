/*
 * Pairs a CRDTState with optional offset strings and encodes them as JSON under the short keys s
 * and cm. The state goes through CRDTStateSerializer, and both decoders use the default Json
 * settings.
 */
package com.welredor.queryengine.state.jvm

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.CRDTStateSerializer
import java.io.InputStream
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

@Serializable
data class StateWithOffsets(
    @SerialName("s") @Serializable(with = CRDTStateSerializer::class) val state: CRDTState,
    @SerialName("cm") val offsets: List<String>? = null,
) {
    fun serialize(): String = Json.encodeToString(this)

    companion object {
        @JvmStatic
        fun fromInputStream(input: InputStream): StateWithOffsets =
            Json.decodeFromStream(input)

        @JvmStatic
        fun fromString(input: String): StateWithOffsets =
            Json.decodeFromString(input)
    }
}
