/*
 * Serializable playspace settings that are all optional and null by default: integer playback and
 * sound modes, a customization object, advertising data, and Boolean flags for advertising, click
 * URL, CTA, story progress bar and title rendering.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.Advertising
import com.quadator.connatixplayersdk.external.models.PlayspaceCustomization
import kotlinx.serialization.Serializable

@Serializable
data class PlayspaceSettingsSurrogate(
    val playbackMode: Int? = null,
    val defaultSoundMode: Int? = null,
    val customization: PlayspaceCustomization? = null,
    val disableAdvertising: Boolean? = null,
    val advertising: Advertising? = null,
    val disableClickUrl: Boolean? = null,
    val disableCTARendering: Boolean? = null,
    val disableStoryProgressBarRendering: Boolean? = null,
    val disableTitleRendering: Boolean? = null,
)
