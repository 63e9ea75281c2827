/*
 * Serializable holder of player display options: sizing, colors, logo, tooltip, controls, captions
 * and playlist display. Every property is nullable and defaults to null, so any of them may be
 * missing from the input without decoding failing, and property names serve as the serial names.
 */
package app.surrogates

import kotlinx.serialization.Serializable

@Serializable
internal data class ElementsCustomizationSurrogate(
    val responsive: Boolean? = null,
    val ratioWidth: Int? = null,
    val ratioHeight: Int? = null,
    val fixedWidth: Int? = null,
    val fixedHeight: Int? = null,
    val showMuteWatermark: Boolean? = null,
    val showExpandButton: Boolean? = null,
    val closedCaptionDefault: Boolean? = null,
    val closedButtonState: Int? = null,
    val iconsColor: String? = null,
    val accentColor: String? = null,
    val tooltipTextColor: String? = null,
    val tooltipBackgroundColor: String? = null,
    val logoPosition: Int? = null,
    val logoUrl: String? = null,
    val enableNewUI: Boolean? = null,
    val showVideoTitle: Boolean? = null,
    val displayAdCountdown: Boolean? = null,
    val symbolUrl: String? = null,
    val alwaysDisplayControls: Boolean? = null,
    val playlistThumbnail: String? = null,
    val playlistName: String? = null,
    val playlistDescription: String? = null,
    val thumbnailQuality: Int? = null,
    val hasExternalFullscreenFunctionality: Boolean? = null,
)
