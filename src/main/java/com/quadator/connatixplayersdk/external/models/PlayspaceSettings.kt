package com.quadator.connatixplayersdk.external.models

import app.surrogates.PlayspaceSettingsSerializer2
import kotlinx.serialization.Serializable

/**
 * Playspace player settings; serialized through PlayspaceSettingsSerializer2 (modes as Int values).
 */
@Serializable(with = PlayspaceSettingsSerializer2::class)
data class PlayspaceSettings(
    val playbackMode: PlaybackMode? = null,
    val defaultSoundMode: DefaultSoundMode? = null,
    val customization: PlayspaceCustomization? = null,
    val disableAdvertising: Boolean? = null,
    val advertising: Advertising? = null,
    val disableClickUrl: Boolean? = null,
    val disableCTARendering: Boolean? = null,
    val disableStoryProgressBarRendering: Boolean? = null,
    val disableTitleRendering: Boolean? = null,
)
