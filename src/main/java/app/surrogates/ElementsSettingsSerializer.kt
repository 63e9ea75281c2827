/*
 * Converts ElementsSettings to and from ElementsSettingsSurrogate. The three mode enums cross as
 * their `value` integers and are rebuilt with `fromInt`, while the other thirteen fields are
 * copied across unchanged. Decoding reads a whole surrogate first and then maps it, and encoding
 * maps first and then writes the surrogate.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.ElementsSettings
import com.quadator.connatixplayersdk.external.models.DefaultSoundMode
import com.quadator.connatixplayersdk.external.models.NextVideoMode
import com.quadator.connatixplayersdk.external.models.PlaybackMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementsSettingsSerializer : KSerializer<ElementsSettings> {
  /**
   * Sharing the surrogate's descriptor keeps the wire layout identical to the surrogate's.
   */
  override val descriptor: SerialDescriptor = ElementsSettingsSurrogate.serializer().descriptor

  override fun deserialize(decoder: Decoder): ElementsSettings {
    val j = decoder.decodeSerializableValue(ElementsSettingsSurrogate.serializer())
    // A missing or null mode stays null without calling fromInt, so a playbackMode of 1 becomes
    // PlaybackMode.fromInt(1).
    return ElementsSettings(
        playbackMode = j.playbackMode?.let { PlaybackMode.fromInt(it) },
        defaultSoundMode = j.defaultSoundMode?.let { DefaultSoundMode.fromInt(it) },
        nextVideoMode = j.nextVideoMode?.let { NextVideoMode.fromInt(it) },
        customization = j.customization,
        playlist = j.playlist,
        disableAdvertising = j.disableAdvertising,
        advertising = j.advertising,
        disableClickUrl = j.disableClickUrl,
        outstreamAdAsContent = j.outstreamAdAsContent,
        pauseAdWhenFinished = j.pauseAdWhenFinished,
        outstreamSettings = j.outstreamSettings,
        granularCompletionReporting = j.granularCompletionReporting,
        useLowestQualityOutOfView = j.useLowestQualityOutOfView,
        gallery = j.gallery,
        queryJsTargeting = j.queryJsTargeting,
        forceSourceItemId = j.forceSourceItemId,
    )
  }

  override fun serialize(encoder: Encoder, value: ElementsSettings) {
    // This mapping must mirror the one in deserialize field for field, or a value will not survive
    // a round trip.
    val j = ElementsSettingsSurrogate(
        playbackMode = value.playbackMode?.value,
        defaultSoundMode = value.defaultSoundMode?.value,
        nextVideoMode = value.nextVideoMode?.value,
        customization = value.customization,
        playlist = value.playlist,
        disableAdvertising = value.disableAdvertising,
        advertising = value.advertising,
        disableClickUrl = value.disableClickUrl,
        outstreamAdAsContent = value.outstreamAdAsContent,
        pauseAdWhenFinished = value.pauseAdWhenFinished,
        outstreamSettings = value.outstreamSettings,
        granularCompletionReporting = value.granularCompletionReporting,
        useLowestQualityOutOfView = value.useLowestQualityOutOfView,
        gallery = value.gallery,
        queryJsTargeting = value.queryJsTargeting,
        forceSourceItemId = value.forceSourceItemId,
    )
    // Writing through the surrogate's serializer means nested fields such as customization and
    // advertising are handled by whatever serializers that class declares.
    encoder.encodeSerializableValue(ElementsSettingsSurrogate.serializer(), j)
  }
}
