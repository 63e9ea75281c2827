/*
 * Converts PlayspaceCustomization to and from PlayspaceCustomizationSurrogate, storing orientation
 * as an integer for StoryOrientation.fromInt.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.PlayspaceCustomization
import com.quadator.connatixplayersdk.external.models.StoryOrientation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * closeButtonMode is written out and read back, so a round trip keeps the
 * PlayspaceCustomization value.
 */
object PlayspaceCustomizationSerializer : KSerializer<PlayspaceCustomization> {
    override val descriptor: SerialDescriptor = PlayspaceCustomizationSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): PlayspaceCustomization {
        val surrogate = decoder.decodeSerializableValue(PlayspaceCustomizationSurrogate.serializer())
        // closeButtonMode is assigned in apply because the constructor does not take it; a missing
        // value becomes 0, and that 0 is what serialize later writes back. A stored orientation of
        // 1 becomes StoryOrientation.fromInt(1).
        return PlayspaceCustomization(
            logoUrl = surrogate.logoUrl,
            orientation = surrogate.orientation?.let { StoryOrientation.fromInt(it) }
        ).apply { closeButtonMode = surrogate.closeButtonMode ?: 0 }
    }

    override fun serialize(encoder: Encoder, value: PlayspaceCustomization) {
        // orientation is written as its integer value, and a null orientation is written as null.
        val surrogate = PlayspaceCustomizationSurrogate(
            closeButtonMode = value.closeButtonMode,
            logoUrl = value.logoUrl,
            orientation = value.orientation?.value
        )
        encoder.encodeSerializableValue(PlayspaceCustomizationSurrogate.serializer(), surrogate)
    }
}
