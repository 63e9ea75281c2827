/*
 * Maps SkipAdSettings to and from SkipAdSettingsSurrogate, so its wire shape is exactly the
 * surrogate's. skippability travels as its Int value: serialize writes value and deserialize maps
 * it back with Skippability.fromInt. A null skippability stays null in both directions, and
 * skipAdAfter and skipMin are copied unchanged.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.SkipAdSettings
import com.quadator.connatixplayersdk.external.models.Skippability
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SkipAdSettingsSerializer : KSerializer<SkipAdSettings> {
    /**
     * Reusing the surrogate's descriptor keeps schema-driven formats consistent with what
     * serialize and deserialize actually write.
     */
    override val descriptor: SerialDescriptor = SkipAdSettingsSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): SkipAdSettings {
        val surrogate = decoder.decodeSerializableValue(SkipAdSettingsSurrogate.serializer())
        return SkipAdSettings(
            skippability = surrogate.skippability?.let { Skippability.fromInt(it) },
            skipAdAfter = surrogate.skipAdAfter,
            skipMin = surrogate.skipMin
        )
    }

    override fun serialize(encoder: Encoder, value: SkipAdSettings) {
        val surrogate = SkipAdSettingsSurrogate(
            skippability = value.skippability?.value,
            skipAdAfter = value.skipAdAfter,
            skipMin = value.skipMin
        )
        encoder.encodeSerializableValue(SkipAdSettingsSurrogate.serializer(), surrogate)
    }
}
