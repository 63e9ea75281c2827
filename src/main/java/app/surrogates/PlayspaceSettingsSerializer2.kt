/*
 * Serializes PlayspaceSettings through PlayspaceSettingsSurrogate. serialize copies the value into
 * a surrogate and hands it to the surrogate's serializer, and deserialize decodes a surrogate and
 * builds PlayspaceSettings from it. playbackMode and defaultSoundMode travel as Ints: they become
 * enums through fromInt when decoding and go back through value when encoding, and a null stays
 * null through ?.let and ?.value. All other fields are copied unchanged. The descriptor is taken
 * from the surrogate serializer, so the layout reported to formats matches what is written.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.DefaultSoundMode
import com.quadator.connatixplayersdk.external.models.PlaybackMode
import com.quadator.connatixplayersdk.external.models.PlayspaceSettings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class PlayspaceSettingsSerializer2 : KSerializer<PlayspaceSettings> {
    companion object {
        val instance = PlayspaceSettingsSerializer2()
        /**
         * Borrowed from the surrogate serializer rather than built here, so it always describes
         * the surrogate's elements.
         */
        val descriptor = PlayspaceSettingsSurrogate.serializer().descriptor
    }

    // Read on each access: the instance is created before the companion's descriptor is assigned
    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    override fun deserialize(decoder: Decoder): PlayspaceSettings {
        val surrogate = decoder.decodeSerializableValue(PlayspaceSettingsSurrogate.serializer())
        // Example: a surrogate with playbackMode null and defaultSoundMode set gives playbackMode
        // null, and defaultSoundMode comes from DefaultSoundMode.fromInt applied to that Int.
        return PlayspaceSettings(
            playbackMode = surrogate.playbackMode?.let { PlaybackMode.fromInt(it) },
            defaultSoundMode = surrogate.defaultSoundMode?.let { DefaultSoundMode.fromInt(it) },
            customization = surrogate.customization,
            disableAdvertising = surrogate.disableAdvertising,
            advertising = surrogate.advertising,
            disableClickUrl = surrogate.disableClickUrl,
            disableCTARendering = surrogate.disableCTARendering,
            disableStoryProgressBarRendering = surrogate.disableStoryProgressBarRendering,
            disableTitleRendering = surrogate.disableTitleRendering
        )
    }

    override fun serialize(encoder: Encoder, value: PlayspaceSettings) {
        val surrogate = PlayspaceSettingsSurrogate(
            playbackMode = value.playbackMode?.value,
            defaultSoundMode = value.defaultSoundMode?.value,
            customization = value.customization,
            disableAdvertising = value.disableAdvertising,
            advertising = value.advertising,
            disableClickUrl = value.disableClickUrl,
            disableCTARendering = value.disableCTARendering,
            disableStoryProgressBarRendering = value.disableStoryProgressBarRendering,
            disableTitleRendering = value.disableTitleRendering
        )
        encoder.encodeSerializableValue(PlayspaceSettingsSurrogate.serializer(), surrogate)
    }
}
