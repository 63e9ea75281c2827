/*
 * Converts ElementsCustomizationSurrogate to and from any kotlinx.serialization format using
 * explicit structure calls over a fixed class descriptor of 25 elements. The descriptor gives each
 * property its element index. childSerializers, serialize and deserialize all address properties
 * by those same indices, so the four lists must stay aligned in both order and type. Encoding
 * skips a null property unless the format asks for defaults. Decoding starts every property at
 * null and fills in only the elements the input carries, either in one ordered pass or in a keyed
 * loop, as the decoder chooses, and then passes the results to the surrogate's constructor by
 * position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.surrogates

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * InternalSerializationApi is needed for the GeneratedSerializer interface from the library's
 * internal package. ExperimentalSerializationApi covers experimental calls used below, such as
 * shouldEncodeElementDefault, encodeNullableSerializableElement and decodeSequentially.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ElementsCustomizationSurrogateSerializer : GeneratedSerializer<ElementsCustomizationSurrogate> {
    /**
     * Element order here is the index contract: the nth element is index n in every other method.
     * Inserting a property anywhere but the end shifts every later index, and that shift must be
     * mirrored in childSerializers, in the encode blocks, in both decode paths and in the
     * constructor call. The string is the descriptor's serial name and does not have to match this
     * Kotlin package.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quadator.connatixplayersdk.internal.models.ElementsCustomizationSurrogate") {
        // Every element is both nullable and optional, so any key may be missing from the input; a
        // missing element just leaves its local at null in deserialize.
        element<Boolean?>("responsive", isOptional = true)
        element<Int?>("ratioWidth", isOptional = true)
        element<Int?>("ratioHeight", isOptional = true)
        element<Int?>("fixedWidth", isOptional = true)
        element<Int?>("fixedHeight", isOptional = true)
        element<Boolean?>("showMuteWatermark", isOptional = true)
        element<Boolean?>("showExpandButton", isOptional = true)
        element<Boolean?>("closedCaptionDefault", isOptional = true)
        element<Int?>("closedButtonState", isOptional = true)
        element<String?>("iconsColor", isOptional = true)
        element<String?>("accentColor", isOptional = true)
        element<String?>("tooltipTextColor", isOptional = true)
        element<String?>("tooltipBackgroundColor", isOptional = true)
        element<Int?>("logoPosition", isOptional = true)
        element<String?>("logoUrl", isOptional = true)
        element<Boolean?>("enableNewUI", isOptional = true)
        element<Boolean?>("showVideoTitle", isOptional = true)
        element<Boolean?>("displayAdCountdown", isOptional = true)
        element<String?>("symbolUrl", isOptional = true)
        element<Boolean?>("alwaysDisplayControls", isOptional = true)
        element<String?>("playlistThumbnail", isOptional = true)
        element<String?>("playlistName", isOptional = true)
        element<String?>("playlistDescription", isOptional = true)
        element<Int?>("thumbnailQuality", isOptional = true)
        element<Boolean?>("hasExternalFullscreenFunctionality", isOptional = true)
    }

    /**
     * Returns one serializer per descriptor element, in index order, so a format can learn each
     * element's type without a value in hand. The slots follow the descriptor exactly: index 0 is
     * Boolean?, indices 1 to 4 are Int?, 9 to 12 are String?, and 24 is Boolean?.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The three base serializers are fetched once and then wrapped as nullable for each slot,
        // because every element is declared with a nullable type.
        val booleanSerializer = Boolean.serializer()
        val intSerializer = Int.serializer()
        val stringSerializer = String.serializer()
        // Array position equals element index. Index 8 is Int? between Boolean runs, and index 13
        // is Int? between String runs, so a slot dropped or duplicated here shifts every later
        // type against the descriptor.
        return arrayOf(
            booleanSerializer.nullable,
            intSerializer.nullable,
            intSerializer.nullable,
            intSerializer.nullable,
            intSerializer.nullable,
            booleanSerializer.nullable,
            booleanSerializer.nullable,
            booleanSerializer.nullable,
            intSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            intSerializer.nullable,
            stringSerializer.nullable,
            booleanSerializer.nullable,
            booleanSerializer.nullable,
            booleanSerializer.nullable,
            stringSerializer.nullable,
            booleanSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            intSerializer.nullable,
            booleanSerializer.nullable
        )
    }

    @Suppress("NAME_SHADOWING")
    override fun serialize(encoder: Encoder, value: ElementsCustomizationSurrogate) {
        // encodeStructure opens the structure, runs this block and then ends it. Every write
        // inside must use this descriptor and an index from it.
        encoder.encodeStructure(descriptor) {
            // Each property follows the same pattern: it is written only when it is non-null or
            // when the format's shouldEncodeElementDefault returns true, so null acts as the
            // omittable default. For example, with responsive = null, ratioWidth = 16 and a format
            // that does not encode defaults, index 0 is skipped and index 1 is written as 16. If
            // the format does encode defaults, index 0 is written as an explicit null.
            val responsive = value.responsive
            if (shouldEncodeElementDefault(
                    descriptor,
                    0
                ) || responsive != null
            ) encodeNullableSerializableElement(
                descriptor,
                0,
                Boolean.serializer(),
                value.responsive
            )
            // Indices 1 to 4 use Int.serializer(). The serializer passed at each write must agree
            // with the element type in the descriptor and in childSerializers, so changing a
            // property's type means changing all three places.
            val ratioWidth = value.ratioWidth
            if (shouldEncodeElementDefault(
                    descriptor,
                    1
                ) || ratioWidth != null
            ) encodeNullableSerializableElement(
                descriptor,
                1,
                Int.serializer(),
                value.ratioWidth
            )
            val ratioHeight = value.ratioHeight
            if (shouldEncodeElementDefault(
                    descriptor,
                    2
                ) || ratioHeight != null
            ) encodeNullableSerializableElement(
                descriptor,
                2,
                Int.serializer(),
                value.ratioHeight
            )
            val fixedWidth = value.fixedWidth
            if (shouldEncodeElementDefault(
                    descriptor,
                    3
                ) || fixedWidth != null
            ) encodeNullableSerializableElement(
                descriptor,
                3,
                Int.serializer(),
                value.fixedWidth
            )
            val fixedHeight = value.fixedHeight
            if (shouldEncodeElementDefault(
                    descriptor,
                    4
                ) || fixedHeight != null
            ) encodeNullableSerializableElement(
                descriptor,
                4,
                Int.serializer(),
                value.fixedHeight
            )
            // Indices 5 to 7 are Boolean elements under the same null-or-defaults rule; false is
            // non-null and is always written.
            val showMuteWatermark = value.showMuteWatermark
            if (shouldEncodeElementDefault(
                    descriptor,
                    5
                ) || showMuteWatermark != null
            ) encodeNullableSerializableElement(
                descriptor,
                5,
                Boolean.serializer(),
                value.showMuteWatermark
            )
            val showExpandButton = value.showExpandButton
            if (shouldEncodeElementDefault(
                    descriptor,
                    6
                ) || showExpandButton != null
            ) encodeNullableSerializableElement(
                descriptor,
                6,
                Boolean.serializer(),
                value.showExpandButton
            )
            val closedCaptionDefault = value.closedCaptionDefault
            if (shouldEncodeElementDefault(
                    descriptor,
                    7
                ) || closedCaptionDefault != null
            ) encodeNullableSerializableElement(
                descriptor,
                7,
                Boolean.serializer(),
                value.closedCaptionDefault
            )
            // Index 8 is an Int between the Boolean run and the String run, so its serializer
            // differs from both of its neighbours.
            val closedButtonState = value.closedButtonState
            if (shouldEncodeElementDefault(
                    descriptor,
                    8
                ) || closedButtonState != null
            ) encodeNullableSerializableElement(
                descriptor,
                8,
                Int.serializer(),
                value.closedButtonState
            )
            // Indices 9 to 12 are String elements written as they are, with no check on their
            // content. An empty string is non-null, so it is encoded rather than skipped.
            val iconsColor = value.iconsColor
            if (shouldEncodeElementDefault(
                    descriptor,
                    9
                ) || iconsColor != null
            ) encodeNullableSerializableElement(
                descriptor,
                9,
                String.serializer(),
                value.iconsColor
            )
            val accentColor = value.accentColor
            if (shouldEncodeElementDefault(
                    descriptor,
                    10
                ) || accentColor != null
            ) encodeNullableSerializableElement(
                descriptor,
                10,
                String.serializer(),
                value.accentColor
            )
            val tooltipTextColor = value.tooltipTextColor
            if (shouldEncodeElementDefault(
                    descriptor,
                    11
                ) || tooltipTextColor != null
            ) encodeNullableSerializableElement(
                descriptor,
                11,
                String.serializer(),
                value.tooltipTextColor
            )
            val tooltipBackgroundColor = value.tooltipBackgroundColor
            if (shouldEncodeElementDefault(
                    descriptor,
                    12
                ) || tooltipBackgroundColor != null
            ) encodeNullableSerializableElement(
                descriptor,
                12,
                String.serializer(),
                value.tooltipBackgroundColor
            )
            // Index 13 is an Int again; logoUrl at 14 goes back to String.
            val logoPosition = value.logoPosition
            if (shouldEncodeElementDefault(
                    descriptor,
                    13
                ) || logoPosition != null
            ) encodeNullableSerializableElement(
                descriptor,
                13,
                Int.serializer(),
                value.logoPosition
            )
            val logoUrl = value.logoUrl
            if (shouldEncodeElementDefault(
                    descriptor,
                    14
                ) || logoUrl != null
            ) encodeNullableSerializableElement(
                descriptor,
                14,
                String.serializer(),
                value.logoUrl
            )
            val enableNewUI = value.enableNewUI
            if (shouldEncodeElementDefault(
                    descriptor,
                    15
                ) || enableNewUI != null
            ) encodeNullableSerializableElement(
                descriptor,
                15,
                Boolean.serializer(),
                value.enableNewUI
            )
            val showVideoTitle = value.showVideoTitle
            if (shouldEncodeElementDefault(
                    descriptor,
                    16
                ) || showVideoTitle != null
            ) encodeNullableSerializableElement(
                descriptor,
                16,
                Boolean.serializer(),
                value.showVideoTitle
            )
            val displayAdCountdown = value.displayAdCountdown
            if (shouldEncodeElementDefault(
                    descriptor,
                    17
                ) || displayAdCountdown != null
            ) encodeNullableSerializableElement(
                descriptor,
                17,
                Boolean.serializer(),
                value.displayAdCountdown
            )
            // Index 18 is a String placed between Boolean elements 17 and 19, so keep the
            // serializer per index rather than per name pattern.
            val symbolUrl = value.symbolUrl
            if (shouldEncodeElementDefault(
                    descriptor,
                    18
                ) || symbolUrl != null
            ) encodeNullableSerializableElement(
                descriptor,
                18,
                String.serializer(),
                value.symbolUrl
            )
            val alwaysDisplayControls = value.alwaysDisplayControls
            if (shouldEncodeElementDefault(
                    descriptor,
                    19
                ) || alwaysDisplayControls != null
            ) encodeNullableSerializableElement(
                descriptor,
                19,
                Boolean.serializer(),
                value.alwaysDisplayControls
            )
            val playlistThumbnail = value.playlistThumbnail
            if (shouldEncodeElementDefault(
                    descriptor,
                    20
                ) || playlistThumbnail != null
            ) encodeNullableSerializableElement(
                descriptor,
                20,
                String.serializer(),
                value.playlistThumbnail
            )
            val playlistName = value.playlistName
            if (shouldEncodeElementDefault(
                    descriptor,
                    21
                ) || playlistName != null
            ) encodeNullableSerializableElement(
                descriptor,
                21,
                String.serializer(),
                value.playlistName
            )
            val playlistDescription = value.playlistDescription
            if (shouldEncodeElementDefault(
                    descriptor,
                    22
                ) || playlistDescription != null
            ) encodeNullableSerializableElement(
                descriptor,
                22,
                String.serializer(),
                value.playlistDescription
            )
            // Index 23 is the last Int element; 0 is non-null and is written.
            val thumbnailQuality = value.thumbnailQuality
            if (shouldEncodeElementDefault(
                    descriptor,
                    23
                ) || thumbnailQuality != null
            ) encodeNullableSerializableElement(
                descriptor,
                23,
                Int.serializer(),
                value.thumbnailQuality
            )
            // Index 24 is the last element. A property appended to the descriptor needs a matching
            // block after this one at index 25, plus a matching branch and bit in deserialize;
            // seen0 is an Int, so bits up to index 31 fit.
            val hasExternalFullscreenFunctionality = value.hasExternalFullscreenFunctionality
            if (shouldEncodeElementDefault(
                    descriptor,
                    24
                ) || hasExternalFullscreenFunctionality != null
            ) encodeNullableSerializableElement(
                descriptor,
                24,
                Boolean.serializer(),
                value.hasExternalFullscreenFunctionality
            )
        }
    }

    /**
     * Builds the surrogate from a structure that may arrive as a complete ordered sequence or as
     * keyed elements in any order and any subset. Absent elements stay null, so an empty structure
     * decodes to a surrogate with all 25 properties null.
     */
    override fun deserialize(decoder: Decoder): ElementsCustomizationSurrogate {
        // Every local starts at null. That null is the result for an absent element and also the
        // previousValue passed on the first keyed read of that element.
        var responsive: Boolean? = null
        var ratioWidth: Int? = null
        var ratioHeight: Int? = null
        var fixedWidth: Int? = null
        var fixedHeight: Int? = null
        var showMuteWatermark: Boolean? = null
        var showExpandButton: Boolean? = null
        var closedCaptionDefault: Boolean? = null
        var closedButtonState: Int? = null
        var iconsColor: String? = null
        var accentColor: String? = null
        var tooltipTextColor: String? = null
        var tooltipBackgroundColor: String? = null
        var logoPosition: Int? = null
        var logoUrl: String? = null
        var enableNewUI: Boolean? = null
        var showVideoTitle: Boolean? = null
        var displayAdCountdown: Boolean? = null
        var symbolUrl: String? = null
        var alwaysDisplayControls: Boolean? = null
        var playlistThumbnail: String? = null
        var playlistName: String? = null
        var playlistDescription: String? = null
        var thumbnailQuality: Int? = null
        var hasExternalFullscreenFunctionality: Boolean? = null
        // bit n is set once element n has been read
        var seen0 = 0
        // decodeStructure begins the structure, runs this block and ends the structure after it
        // returns. The block assigns the outer locals, which the constructor call then reads.
        decoder.decodeStructure(descriptor) {
            // decodeSequentially returns true only for decoders that promise every element in
            // descriptor order, each exactly once. In that case no index is read, and each element
            // is decoded directly by position with null as previousValue.
            if (decodeSequentially()) {
                // The sequential reads must run in index order 0 to 24, because the decoder
                // supplies the values purely by position.
                responsive = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
                ratioWidth = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null)
                ratioHeight = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
                fixedWidth = decodeNullableSerializableElement(descriptor, 3, Int.serializer(), null)
                fixedHeight = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), null)
                showMuteWatermark = decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), null)
                showExpandButton = decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), null)
                closedCaptionDefault = decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), null)
                closedButtonState = decodeNullableSerializableElement(descriptor, 8, Int.serializer(), null)
                iconsColor = decodeNullableSerializableElement(descriptor, 9, String.serializer(), null)
                accentColor = decodeNullableSerializableElement(descriptor, 10, String.serializer(), null)
                tooltipTextColor = decodeNullableSerializableElement(descriptor, 11, String.serializer(), null)
                tooltipBackgroundColor = decodeNullableSerializableElement(descriptor, 12, String.serializer(), null)
                logoPosition = decodeNullableSerializableElement(descriptor, 13, Int.serializer(), null)
                logoUrl = decodeNullableSerializableElement(descriptor, 14, String.serializer(), null)
                enableNewUI = decodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), null)
                showVideoTitle = decodeNullableSerializableElement(descriptor, 16, Boolean.serializer(), null)
                displayAdCountdown = decodeNullableSerializableElement(descriptor, 17, Boolean.serializer(), null)
                symbolUrl = decodeNullableSerializableElement(descriptor, 18, String.serializer(), null)
                alwaysDisplayControls = decodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), null)
                playlistThumbnail = decodeNullableSerializableElement(descriptor, 20, String.serializer(), null)
                playlistName = decodeNullableSerializableElement(descriptor, 21, String.serializer(), null)
                playlistDescription = decodeNullableSerializableElement(descriptor, 22, String.serializer(), null)
                thumbnailQuality = decodeNullableSerializableElement(descriptor, 23, Int.serializer(), null)
                hasExternalFullscreenFunctionality = decodeNullableSerializableElement(descriptor, 24, Boolean.serializer(), null)
                // Sets all 25 low bits, that is 2^25 − 1 = 33554431, to record that the sequential
                // pass read every element.
                seen0 = 0b1111111111111111111111111
            } else {
                // In the keyed path, the decoder names the next element by index until it reports
                // DECODE_DONE, so elements can arrive in any order and any of them may be missing.
                while (true) {
                    // The index is the descriptor position, not the key text; the format has
                    // already mapped the key name to its index.
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // The current value is passed as previousValue. For a scalar element,
                            // a repeated key simply overwrites it, so the last occurrence wins:
                            // input with responsive true and then responsive false yields false.
                            responsive = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), responsive)
                            // Each branch ORs in 1 shl index, so index 0 sets bit 0 (value 1).
                            seen0 = seen0 or 0b1
                        }
                        1 -> {
                            ratioWidth = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), ratioWidth)
                            seen0 = seen0 or 0b10
                        }
                        2 -> {
                            ratioHeight = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), ratioHeight)
                            seen0 = seen0 or 0b100
                        }
                        3 -> {
                            fixedWidth = decodeNullableSerializableElement(descriptor, 3, Int.serializer(), fixedWidth)
                            seen0 = seen0 or 0b1000
                        }
                        4 -> {
                            fixedHeight = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), fixedHeight)
                            seen0 = seen0 or 0b10000
                        }
                        5 -> {
                            showMuteWatermark = decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), showMuteWatermark)
                            seen0 = seen0 or 0b100000
                        }
                        6 -> {
                            showExpandButton = decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), showExpandButton)
                            seen0 = seen0 or 0b1000000
                        }
                        7 -> {
                            closedCaptionDefault = decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), closedCaptionDefault)
                            seen0 = seen0 or 0b10000000
                        }
                        8 -> {
                            closedButtonState = decodeNullableSerializableElement(descriptor, 8, Int.serializer(), closedButtonState)
                            seen0 = seen0 or 0b100000000
                        }
                        9 -> {
                            iconsColor = decodeNullableSerializableElement(descriptor, 9, String.serializer(), iconsColor)
                            seen0 = seen0 or 0b1000000000
                        }
                        10 -> {
                            accentColor = decodeNullableSerializableElement(descriptor, 10, String.serializer(), accentColor)
                            seen0 = seen0 or 0b10000000000
                        }
                        11 -> {
                            tooltipTextColor = decodeNullableSerializableElement(descriptor, 11, String.serializer(), tooltipTextColor)
                            seen0 = seen0 or 0b100000000000
                        }
                        12 -> {
                            tooltipBackgroundColor = decodeNullableSerializableElement(descriptor, 12, String.serializer(), tooltipBackgroundColor)
                            seen0 = seen0 or 0b1000000000000
                        }
                        13 -> {
                            logoPosition = decodeNullableSerializableElement(descriptor, 13, Int.serializer(), logoPosition)
                            // For example, index 13 ORs in 0b10000000000000, which is 1 shl 13 =
                            // 8192.
                            seen0 = seen0 or 0b10000000000000
                        }
                        14 -> {
                            logoUrl = decodeNullableSerializableElement(descriptor, 14, String.serializer(), logoUrl)
                            seen0 = seen0 or 0b100000000000000
                        }
                        15 -> {
                            enableNewUI = decodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), enableNewUI)
                            seen0 = seen0 or 0b1000000000000000
                        }
                        16 -> {
                            showVideoTitle = decodeNullableSerializableElement(descriptor, 16, Boolean.serializer(), showVideoTitle)
                            seen0 = seen0 or 0b10000000000000000
                        }
                        17 -> {
                            displayAdCountdown = decodeNullableSerializableElement(descriptor, 17, Boolean.serializer(), displayAdCountdown)
                            seen0 = seen0 or 0b100000000000000000
                        }
                        18 -> {
                            symbolUrl = decodeNullableSerializableElement(descriptor, 18, String.serializer(), symbolUrl)
                            seen0 = seen0 or 0b1000000000000000000
                        }
                        19 -> {
                            alwaysDisplayControls = decodeNullableSerializableElement(descriptor, 19, Boolean.serializer(), alwaysDisplayControls)
                            seen0 = seen0 or 0b10000000000000000000
                        }
                        20 -> {
                            playlistThumbnail = decodeNullableSerializableElement(descriptor, 20, String.serializer(), playlistThumbnail)
                            seen0 = seen0 or 0b100000000000000000000
                        }
                        21 -> {
                            playlistName = decodeNullableSerializableElement(descriptor, 21, String.serializer(), playlistName)
                            seen0 = seen0 or 0b1000000000000000000000
                        }
                        22 -> {
                            playlistDescription = decodeNullableSerializableElement(descriptor, 22, String.serializer(), playlistDescription)
                            seen0 = seen0 or 0b10000000000000000000000
                        }
                        23 -> {
                            thumbnailQuality = decodeNullableSerializableElement(descriptor, 23, Int.serializer(), thumbnailQuality)
                            seen0 = seen0 or 0b100000000000000000000000
                        }
                        24 -> {
                            hasExternalFullscreenFunctionality = decodeNullableSerializableElement(descriptor, 24, Boolean.serializer(), hasExternalFullscreenFunctionality)
                            // Index 24 sets bit 24 (16777216), the highest of the 25 bits. A keyed
                            // read that sees every element therefore ends with the same 33554431
                            // that the sequential pass assigns.
                            seen0 = seen0 or 0b1000000000000000000000000
                        }
                        // DECODE_DONE ends the loop. Any other index, such as
                        // CompositeDecoder.UNKNOWN_NAME or a number outside 0 to 24, falls to the
                        // else branch and throws UnknownFieldException with that index, so the
                        // whole decode fails instead of returning a partial surrogate.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Arguments follow descriptor order: all 25 fields in this exact order.
        return ElementsCustomizationSurrogate(responsive, ratioWidth, ratioHeight, fixedWidth, fixedHeight, showMuteWatermark, showExpandButton, closedCaptionDefault, closedButtonState, iconsColor, accentColor, tooltipTextColor, tooltipBackgroundColor, logoPosition, logoUrl, enableNewUI, showVideoTitle, displayAdCountdown, symbolUrl, alwaysDisplayControls, playlistThumbnail, playlistName, playlistDescription, thumbnailQuality, hasExternalFullscreenFunctionality)
    }
}
