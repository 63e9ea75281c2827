/*
 * Holds the optional settings for a player element. Every property is nullable, so any subset can
 * be left unset. Encoding and decoding go through a custom serializer rather than generated code.
 */
package com.quadator.connatixplayersdk.external.models

import app.surrogates.ElementsSettingsSerializer
import kotlinx.serialization.Serializable

/**
 * The with argument replaces the plugin-generated serializer, so the encoded form is decided by
 * ElementsSettingsSerializer and not by these declarations.
 */
@Serializable(with = ElementsSettingsSerializer::class)
data class ElementsSettings(
    val playbackMode: PlaybackMode?,
    val defaultSoundMode: DefaultSoundMode?,
    val nextVideoMode: NextVideoMode?,
    val customization: ElementsCustomization?,
    val playlist: List<PlaylistItem>?,
    val disableAdvertising: Boolean?,
    val advertising: Advertising?,
    val disableClickUrl: Boolean?,
    val outstreamAdAsContent: Boolean?,
    val pauseAdWhenFinished: Boolean?,
    val outstreamSettings: OutstreamSettings?,
    val granularCompletionReporting: Boolean?,
    val useLowestQualityOutOfView: Boolean?,
    val gallery: Gallery?,
    val queryJsTargeting: Map<String, String>?,
    val forceSourceItemId: String?
) {
    /**
     * Shortcut for the three mode choices that sets every other field to null. For example,
     * ElementsSettings(mode, sound, null) sets only playbackMode and defaultSoundMode.
     */
    constructor(playbackMode: PlaybackMode?, defaultSoundMode: DefaultSoundMode?, nextVideoMode: NextVideoMode?) : this(
        playbackMode = playbackMode,
        defaultSoundMode = defaultSoundMode,
        nextVideoMode = nextVideoMode,
        customization = null,
        playlist = null,
        disableAdvertising = null,
        advertising = null,
        disableClickUrl = null,
        outstreamAdAsContent = null,
        pauseAdWhenFinished = null,
        outstreamSettings = null,
        granularCompletionReporting = null,
        useLowestQualityOutOfView = null,
        gallery = null,
        queryJsTargeting = null,
        forceSourceItemId = null
    )

    companion object
}
