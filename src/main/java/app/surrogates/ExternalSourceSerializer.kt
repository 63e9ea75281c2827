/*
 * Maps ExternalSource to ExternalSourceSurrogate and back, carrying the file as it is and turning
 * the quality enum into a plain int for the wire. On read, the int goes back through
 * ExternalVideoQuality.fromInt.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.ExternalSource
import com.quadator.connatixplayersdk.external.models.ExternalVideoQuality
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ExternalSourceSerializer : KSerializer<ExternalSource> {
    override val descriptor = ExternalSourceSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ExternalSource {
        val surrogate = decoder.decodeSerializableValue(ExternalSourceSurrogate.serializer())
        // Quality arrives as an int, and what fromInt gives for a number it does not know is
        // decided by ExternalVideoQuality.
        return ExternalSource(
            file = surrogate.file,
            quality = ExternalVideoQuality.fromInt(surrogate.quality),
        )
    }

    override fun serialize(encoder: Encoder, value: ExternalSource) {
        // Writes quality.value, the same int that fromInt takes on the way back in.
        val surrogate = ExternalSourceSurrogate(
            file = value.file,
            quality = value.quality.value,
        )
        encoder.encodeSerializableValue(
            ExternalSourceSurrogate.serializer(),
            surrogate,
        )
    }
}
