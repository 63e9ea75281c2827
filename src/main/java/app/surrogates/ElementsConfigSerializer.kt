/*
 * Converts ElementsConfig to and from ElementsPlayerConfigSurrogate by copying thirteen values
 * positionally, then lets the surrogate's own serializer do all the reading and writing.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.ElementsConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads and writes ElementsConfig through the ElementsPlayerConfigSurrogate form, so the wire shape is
 * exactly that class's shape.
 */
internal object ElementsConfigSerializer : KSerializer<ElementsConfig> {
    /**
     * Reusing the surrogate's descriptor means formats see the surrogate's serial name and element
     * list for ElementsConfig.
     */
    override val descriptor: SerialDescriptor = ElementsPlayerConfigSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ElementsConfig {
        // The whole surrogate is decoded first, and any decoding failure surfaces here before an
        // ElementsConfig is built; arguments are matched by position, so reordering either
        // constructor would silently swap same-typed values such as customParam1 and customParam2.
        val surrogate = decoder.decodeSerializableValue(ElementsPlayerConfigSurrogate.serializer())
        return ElementsConfig(
            surrogate.playerId,
            surrogate.customerId,
            surrogate.appSettings,
            surrogate.settings,
            surrogate.mediaIdList,
            surrogate.useMediaIdListAsPlaylist,
            surrogate.playlistId,
            surrogate.servingRuleId,
            surrogate.customParam1,
            surrogate.customParam2,
            surrogate.customParam3,
            surrogate.customParam4,
            surrogate.customParam5,
        )
    }

    override fun serialize(encoder: Encoder, value: ElementsConfig) {
        // Same positional mapping in reverse, relying on the ElementsPlayerConfigSurrogate constructor
        // order.
        val surrogate = ElementsPlayerConfigSurrogate(
            value.playerId,
            value.customerId,
            value.appSettings,
            value.settings,
            value.mediaIdList,
            value.useMediaIdListAsPlaylist,
            value.playlistId,
            value.servingRuleId,
            value.customParam1,
            value.customParam2,
            value.customParam3,
            value.customParam4,
            value.customParam5,
        )
        // Writing goes through the same surrogate serializer, so encoded output keeps the same
        // shape as the input that deserialize accepts.
        encoder.encodeSerializableValue(ElementsPlayerConfigSurrogate.serializer(), surrogate)
    }
}
