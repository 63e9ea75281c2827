/*
 * Bridges Source to the wire through SourceSurrogate. serialize copies file and turns quality into
 * its value, deserialize rebuilds quality with VideoQuality.fromInt, and a null quality stays null
 * both ways. Reusing the surrogate's descriptor makes both serializers describe the same
 * structure.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.Source
import com.quadator.connatixplayersdk.external.models.ExternalVideoQuality as VideoQuality
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Serializes [Source] through [SourceSurrogate], storing the quality as its integer value. */
object SourceSerializer : KSerializer<Source> {
    override val descriptor: SerialDescriptor = SourceSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Source {
        val surrogate = decoder.decodeSerializableValue(SourceSurrogate.serializer())
        return Source(
            file = surrogate.file,
            quality = surrogate.quality?.let { VideoQuality.fromInt(it) },
        )
    }

    override fun serialize(encoder: Encoder, value: Source) {
        val surrogate = SourceSurrogate(
            file = value.file,
            quality = value.quality?.value,
        )
        encoder.encodeSerializableValue(SourceSurrogate.serializer(), surrogate)
    }
}
