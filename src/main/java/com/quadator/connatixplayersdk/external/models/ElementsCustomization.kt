package com.quadator.connatixplayersdk.external.models

import app.surrogates.ElementsCustomizationSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Data class that holds the player styling configuration.
 *
 * Serialization and deserialization is done by Kotlinx, using [ElementsCustomizationSerializer].
 */
@Serializable(with = ElementsCustomizationSerializer::class)
data class ElementsCustomization(
    val responsive: Boolean?,
    val ratioWidth: Int?,
    val ratioHeight: Int?,
    val fixedWidth: Int?,
    val fixedHeight: Int?,
    val showMuteWatermark: Boolean?,
    val showExpandButton: Boolean?,
    val closedCaptionDefault: Boolean?,
    val iconsColor: String?,
    val accentColor: String?,
    val tooltipTextColor: String?,
    val tooltipBackgroundColor: String?,
    val logoPosition: LogoPosition?,
    val logoUrl: String?,
    val enableNewUI: Boolean?,
    val showVideoTitle: Boolean?,
    val displayAdCountdown: Boolean?,
    val symbolUrl: String?,
    val alwaysDisplayControls: Boolean?,
    val playlistThumbnail: String?,
    val playlistName: String?,
    val playlistDescription: String?,
    val thumbnailQuality: Int?,
    val hasExternalFullscreenFunctionality: Boolean?
) {
    /**
     * Property that holds the behavior for the close button.
     * It is declared outside the constructor, so it is not part of equals, hashCode or toString.
     */
    var closeButtonMode : Int = 0
        /**
         * The setter is internal, so only the SDK (its serializer on decode) can change the mode;
         * it stays 0 otherwise.
         */
        internal set

    companion object {
    }
}
