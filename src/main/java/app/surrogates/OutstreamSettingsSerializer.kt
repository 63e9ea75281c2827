/*
 * Maps OutstreamSettings to and from OutstreamSettingsSurrogate, whose generated serializer and
 * descriptor define the wire format. The two enum-like settings travel as ints. Decoding turns
 * each int that is present back into a value through that type's fromInt, and serializing takes
 * each setting's value. Color and break length pass through unchanged.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.EndAdBreakPolicy
import com.quadator.connatixplayersdk.external.models.OutstreamInitialRendering
import com.quadator.connatixplayersdk.external.models.OutstreamSettings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OutstreamSettingsSerializer : KSerializer<OutstreamSettings> {
    override val descriptor: SerialDescriptor = OutstreamSettingsSurrogate.Companion.serializer().descriptor

    override fun deserialize(decoder: Decoder): OutstreamSettings {
        val surrogate = decoder.decodeSerializableValue(OutstreamSettingsSurrogate.Companion.serializer())
        // let calls fromInt only for a present int, so a missing rendering field stays null
        // instead of being looked up.
        val rendering: OutstreamInitialRendering? = surrogate.initialRendering?.let { OutstreamInitialRendering.Companion.fromInt(it) }
        val endAdBreakPolicy: EndAdBreakPolicy? = surrogate.endAdBreakPolicy?.let { EndAdBreakPolicy.Companion.fromInt(it) }
        return OutstreamSettings(rendering, surrogate.houseScreenColor, surrogate.totalAdBreakLength, endAdBreakPolicy)
    }

    override fun serialize(encoder: Encoder, value: OutstreamSettings) {
        // Enum-like settings are stored by their int values
        val surrogate = OutstreamSettingsSurrogate(value.initialRendering?.value, value.houseScreenColor, value.totalAdBreakLength, value.endAdBreakPolicy?.value)
        // Encoding the whole surrogate at once leaves the handling of null fields to its generated
        // serializer.
        encoder.encodeSerializableValue(OutstreamSettingsSurrogate.Companion.serializer(), surrogate)
    }
}
