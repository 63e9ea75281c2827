/*
 * Converts CRDTState through a JSON tree. Encoding turns the state into a JsonElement with
 * Serialize.toJson and writes that tree, and decoding reads a tree back and hands it to
 * Parse.fromJsonElementOrThrow. Because the JsonElement serializer is used, it needs the Json
 * format.
 */
package com.welredor.queryengine.state

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

public object CRDTStateSerializer : KSerializer<CRDTState> {
    /**
     * Uses JsonElement's descriptor, renamed to CRDTState.
     */
    override val descriptor: SerialDescriptor = SerialDescriptor("CRDTState", JsonElement.serializer().descriptor)

    override fun deserialize(decoder: Decoder): CRDTState {
        val json = decoder.decodeSerializableValue(JsonElement.serializer())
        return Parse.fromJsonElementOrThrow(json)
    }

    override fun serialize(encoder: Encoder, value: CRDTState) {
        val json = Serialize.toJson(value)
        encoder.encodeSerializableValue(JsonElement.serializer(), json)
    }
}
