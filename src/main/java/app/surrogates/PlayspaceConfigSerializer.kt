/*
 * Copies the ten PlayspaceConfig fields one-to-one between the model and
 * PlayspacePlayerConfigSurrogate, with no renaming, conversion or defaults in either direction.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.PlayspaceConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Decodes and encodes through PlayspacePlayerConfigSurrogate, so the wire layout is the surrogate's and
 * PlayspaceConfig itself needs no serializer.
 */
object PlayspaceConfigSerializer : KSerializer<PlayspaceConfig> {
    /**
     * The descriptor is the surrogate's, so anything inspecting the schema sees exactly the fields
     * that the two methods move.
     */
    override val descriptor: SerialDescriptor = PlayspacePlayerConfigSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): PlayspaceConfig {
        val surrogate = decoder.decodeSerializableValue(PlayspacePlayerConfigSurrogate.serializer())
        // Each value is passed straight through, so any defaulting or checking happens in the
        // surrogate or in the PlayspaceConfig constructor, not here.
        return PlayspaceConfig(
            playerId = surrogate.playerId,
            customerId = surrogate.customerId,
            appSettings = surrogate.appSettings,
            settings = surrogate.settings,
            storyId = surrogate.storyId,
            customParam1 = surrogate.customParam1,
            customParam2 = surrogate.customParam2,
            customParam3 = surrogate.customParam3,
            customParam4 = surrogate.customParam4,
            customParam5 = surrogate.customParam5
        )
    }

    override fun serialize(encoder: Encoder, value: PlayspaceConfig) {
        // Mirrors deserialize field for field, so a field added to PlayspaceConfig but not listed
        // here is left out of the encoded output.
        val surrogate = PlayspacePlayerConfigSurrogate(
            playerId = value.playerId,
            customerId = value.customerId,
            appSettings = value.appSettings,
            settings = value.settings,
            storyId = value.storyId,
            customParam1 = value.customParam1,
            customParam2 = value.customParam2,
            customParam3 = value.customParam3,
            customParam4 = value.customParam4,
            customParam5 = value.customParam5
        )
        encoder.encodeSerializableValue(PlayspacePlayerConfigSurrogate.serializer(), surrogate)
    }
}
