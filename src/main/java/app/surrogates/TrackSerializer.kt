/*
 * Serializes Track through TrackSurrogate and reuses the surrogate's descriptor, so the encoded
 * shape is the surrogate's. The track type is mapped between the TrackType enum and its integer
 * value in both directions.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.Track
import com.quadator.connatixplayersdk.external.models.TrackType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TrackSerializer: KSerializer<Track> {
    override val descriptor: SerialDescriptor = TrackSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Track {
        val wrapper = decoder.decodeSerializableValue(TrackSurrogate.serializer())
        // A null integer type stays null; otherwise TrackType.fromInt maps it.
        val type: TrackType? = wrapper.type?.let {
            TrackType.fromInt(it)
        }
        // The constructor arguments follow the order file, type, code, title, the same order
        // serialize uses.
        return Track(wrapper.file, type, wrapper.code, wrapper.title)
    }

    override fun serialize(encoder: Encoder, value: Track) {
        // The type is written as its integer value, or null when the track has none.
        val wrapper = TrackSurrogate(value.file, value.type?.value, value.code, value.title)
        encoder.encodeSerializableValue(TrackSurrogate.serializer(), wrapper)
    }
}
