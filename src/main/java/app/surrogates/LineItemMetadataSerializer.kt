/*
 * Serializes the public LineItemMetadata by copying it into a LineItemMetadataSurrogate and
 * delegating to that surrogate's serializer, and decodes in the same way in reverse. Every field
 * is copied unchanged except resetCapType, which travels as an Int. It goes through
 * ResetCapType.fromInt on the way in and its value property on the way out, and null passes
 * through as null. The descriptor is the surrogate serializer's, so formats see the surrogate's
 * element layout.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.LineItemMetadata
import com.quadator.connatixplayersdk.external.models.ResetCapType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class LineItemMetadataSerializer : KSerializer<LineItemMetadata> {
    companion object {
        val instance = LineItemMetadataSerializer()
        /**
         * Borrowed from the surrogate serializer so the descriptor matches what serialize and
         * deserialize actually write.
         */
        val descriptor = LineItemMetadataSurrogate.serializer().descriptor
    }


    // Read on each access: the instance is created before the companion's descriptor is assigned
    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    override fun deserialize(decoder: Decoder): LineItemMetadata {
        val surrogate = decoder.decodeSerializableValue(LineItemMetadataSurrogate.serializer())
        return LineItemMetadata(
            id = surrogate.id,
            url = surrogate.url,
            contentRequestCap = surrogate.contentRequestCap,
            contentImpressionCap = surrogate.contentImpressionCap,
            resetRequestsCapTime = surrogate.resetRequestsCapTime,
            resetImpressionCapTime = surrogate.resetImpressionCapTime,
            resetCapType = surrogate.resetCapType?.let { ResetCapType.fromInt(it) }
        )
    }

    override fun serialize(encoder: Encoder, value: LineItemMetadata) {
        val surrogate = LineItemMetadataSurrogate(
            id = value.id,
            url = value.url,
            contentRequestCap = value.contentRequestCap,
            contentImpressionCap = value.contentImpressionCap,
            resetRequestsCapTime = value.resetRequestsCapTime,
            resetImpressionCapTime = value.resetImpressionCapTime,
            resetCapType = value.resetCapType?.value
        )
        encoder.encodeSerializableValue(LineItemMetadataSurrogate.serializer(), surrogate)
    }
}
