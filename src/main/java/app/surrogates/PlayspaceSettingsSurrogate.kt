/*
 * Carries Playspace settings in serializable form. The two modes are kept as raw integers and
 * every field is nullable, so partial input still decodes.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.Advertising
import com.quadator.connatixplayersdk.external.models.PlayspaceCustomization
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through PlayspaceSettingsSerializer rather than plugin-generated code.
 */
@Serializable(with = PlayspaceSettingsSerializer::class)
internal data class PlayspaceSettingsSurrogate(
    val playbackMode: Int? = null, // PlaybackMode raw value
    val defaultSoundMode: Int? = null, // DefaultSoundMode raw value
    val customization: PlayspaceCustomization? = null,
    val disableAdvertising: Boolean? = null,
    val advertising: Advertising? = null,
    val disableClickUrl: Boolean? = null,
    val disableCTARendering: Boolean? = null,
    val disableStoryProgressBarRendering: Boolean? = null,
    val disableTitleRendering: Boolean? = null,
)
