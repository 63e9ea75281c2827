/*
 * Serializes an OptionalProperty by handing the wrapped value to the inner serializer, so a
 * present value reads and writes exactly like the bare value.
 */
package com.velsarix.android.wrappers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal class OptionalPropertySerializer(
    private val valueSerializer: KSerializer<Any?>
) : KSerializer<OptionalProperty<Any?>> {
    /**
     * Reuses the inner descriptor, so the wrapper adds no structure to the encoded form.
     */
    override val descriptor: SerialDescriptor = valueSerializer.descriptor

    override fun deserialize(decoder: Decoder): OptionalProperty<Any?> =
        OptionalProperty.Present(valueSerializer.deserialize(decoder))

    override fun serialize(encoder: Encoder, value: OptionalProperty<Any?>) {
        when (value) {
            // NoValue has no encoded form, so serializing it throws instead of writing anything.
            OptionalProperty.NoValue -> throw SerializationException("Tried to serialize an optional property that had no value present. Is encodeDefaults false?")
            is OptionalProperty.Present -> valueSerializer.serialize(encoder, value.value)
        }
    }
}
