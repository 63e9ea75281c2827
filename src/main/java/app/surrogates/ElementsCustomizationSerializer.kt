/*
 * Converts ElementsCustomization to and from ElementsCustomizationSurrogate, so
 * kotlinx.serialization reads and writes the surrogate's layout instead of the model's. Decoding
 * reads a surrogate, copies each field across, turns the stored logoPosition integer back into a
 * LogoPosition, then sets closeButtonMode after construction. Encoding runs the same mapping in
 * reverse and hands the surrogate to its own serializer. A field added to only one of the two
 * methods is dropped in that direction of the trip.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.ElementsCustomization
import com.quadator.connatixplayersdk.external.models.LogoPosition
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ElementsCustomizationSerializer : KSerializer<ElementsCustomization> {
    /**
     * Reusing the surrogate's descriptor keeps the declared schema identical to what serialize and
     * deserialize actually write and read.
     */
    override val descriptor: SerialDescriptor = ElementsCustomizationSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ElementsCustomization {
        val surrogate = decoder.decodeSerializableValue(ElementsCustomizationSurrogate.serializer())
        // logoPosition stays null when absent, and a stored integer n becomes
        // LogoPosition.fromInt(n). closeButtonMode is set in apply because the constructor does
        // not take it, and a missing closedButtonState falls back to 0.
        return ElementsCustomization(
            responsive = surrogate.responsive,
            ratioWidth = surrogate.ratioWidth,
            ratioHeight = surrogate.ratioHeight,
            fixedWidth = surrogate.fixedWidth,
            fixedHeight = surrogate.fixedHeight,
            showMuteWatermark = surrogate.showMuteWatermark,
            showExpandButton = surrogate.showExpandButton,
            closedCaptionDefault = surrogate.closedCaptionDefault,
            iconsColor = surrogate.iconsColor,
            accentColor = surrogate.accentColor,
            tooltipTextColor = surrogate.tooltipTextColor,
            tooltipBackgroundColor = surrogate.tooltipBackgroundColor,
            logoPosition = surrogate.logoPosition?.let { LogoPosition.fromInt(it) },
            logoUrl = surrogate.logoUrl,
            enableNewUI = surrogate.enableNewUI,
            showVideoTitle = surrogate.showVideoTitle,
            displayAdCountdown = surrogate.displayAdCountdown,
            symbolUrl = surrogate.symbolUrl,
            alwaysDisplayControls = surrogate.alwaysDisplayControls,
            hasExternalFullscreenFunctionality = surrogate.hasExternalFullscreenFunctionality,
            playlistThumbnail = surrogate.playlistThumbnail,
            playlistName = surrogate.playlistName,
            playlistDescription = surrogate.playlistDescription,
            thumbnailQuality = surrogate.thumbnailQuality
        ).apply { closeButtonMode = surrogate.closedButtonState ?: 0 }
    }

    /**
     * closeButtonMode is encoded as closedButtonState and restored from it on decode, so it
     * survives a round trip.
     */
    override fun serialize(encoder: Encoder, value: ElementsCustomization) {
        // logoPosition is written as its value integer, which deserialize passes back to
        // LogoPosition.fromInt; a null position is written as null.
        val surrogate = ElementsCustomizationSurrogate(
            responsive = value.responsive,
            ratioWidth = value.ratioWidth,
            ratioHeight = value.ratioHeight,
            fixedWidth = value.fixedWidth,
            fixedHeight = value.fixedHeight,
            showMuteWatermark = value.showMuteWatermark,
            showExpandButton = value.showExpandButton,
            closedCaptionDefault = value.closedCaptionDefault,
            closedButtonState = value.closeButtonMode,
            iconsColor = value.iconsColor,
            accentColor = value.accentColor,
            tooltipTextColor = value.tooltipTextColor,
            tooltipBackgroundColor = value.tooltipBackgroundColor,
            logoPosition = value.logoPosition?.value,
            logoUrl = value.logoUrl,
            enableNewUI = value.enableNewUI,
            showVideoTitle = value.showVideoTitle,
            displayAdCountdown = value.displayAdCountdown,
            symbolUrl = value.symbolUrl,
            alwaysDisplayControls = value.alwaysDisplayControls,
            hasExternalFullscreenFunctionality = value.hasExternalFullscreenFunctionality,
            playlistThumbnail = value.playlistThumbnail,
            playlistName = value.playlistName,
            playlistDescription = value.playlistDescription,
            thumbnailQuality = value.thumbnailQuality
        )
        // Delegating to the surrogate's serializer means the field names and optionality in the
        // output come from the surrogate declaration.
        encoder.encodeSerializableValue(ElementsCustomizationSurrogate.serializer(), surrogate)
    }
}
