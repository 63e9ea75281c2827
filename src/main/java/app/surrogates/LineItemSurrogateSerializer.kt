/*
 * Converts LineItemSurrogate to and from a 24-element structure for kotlinx.serialization formats.
 * The descriptor fixes each element's name, index and optionality. childSerializers, deserialize
 * and serialize all use the same indices, so all four lists must stay aligned when an element is
 * added, removed or reordered. deserialize reads elements either in fixed order or in whatever
 * order the decoder reports them, records each one read in a bitmask, and only insists on id.
 * serialize always writes id and writes each other element when it is non-null or the encoder asks
 * for defaults; the file-level suppression is what lets it call the library-internal
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.surrogates

import com.quadator.connatixplayersdk.external.models.LineItemAdBreakSettings
import kotlinx.serialization.internal.throwMissingFieldException
import com.quadator.connatixplayersdk.external.models.NonlinearLineItemSettings
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Singleton serializer. The descriptor below is built with this object as its generated
 * serializer, so the element descriptors come from childSerializers by index.
 */
@OptIn(InternalSerializationApi::class)
internal object LineItemSurrogateSerializer : GeneratedSerializer<LineItemSurrogate> {
    /**
     * The 24 passed here must equal the number of addElement calls. The boolean is the optional
     * flag: only id (index 0) is false, so it is the one element input must contain, and every
     * other element may be absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quadator.connatixplayersdk.internal.models.LineItemSurrogate", this, 24).apply {
        addElement("id", false)
        addElement("title", true)
        addElement("cpm", true)
        addElement("url", true)
        addElement("priority", true)
        addElement("contentRequestCap", true)
        addElement("contentImpressionCap", true)
        addElement("ignoreFilledRequests", true)
        addElement("excludedSlots", true)
        addElement("viewability", true)
        addElement("sound", true)
        addElement("externalHlsFile", true)
        addElement("externalMediaFile", true)
        addElement("useVastUrlOnDemand", true)
        addElement("timeBetweenRequests", true)
        addElement("headerBidderTimeout", true)
        addElement("resetRequestsCapTime", true)
        addElement("resetImpressionsCapTime", true)
        addElement("resetCapType", true)
        addElement("skipMode", true)
        addElement("adBreakSettings", true)
        addElement("pauseAdOutOfView", true)
        addElement("nonlinearLineItemSettings", true)
        addElement("prebidJsBidParamsJSONString", true)
    }
    /**
     * One serializer per element, in descriptor index order. Every entry except index 0 is wrapped
     * in nullable to match the nullable properties; for example, index 8 is a nullable List<Int>,
     * and index 22 delegates to NonlinearLineItemSettingsSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, Boolean.serializer().nullable, ListSerializer(Int.serializer()).nullable, Boolean.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, ListSerializer(LineItemAdBreakSettings.Companion.serializer()).nullable, Int.serializer().nullable, NonlinearLineItemSettingsSerializer.nullable, String.serializer().nullable)
    }
    /**
     * Builds a LineItemSurrogate from either of two decoding modes. Both modes fill the same
     * locals and the same bitmask, so the check and constructor call at the end are shared.
     */
    override fun deserialize(decoder: Decoder): LineItemSurrogate {
        val desc = this.descriptor
        val compositeDecoder = decoder.beginStructure(desc)
        // Every local starts null, so an optional element missing from input reaches the
        // constructor as null. id also starts null, but the bitmask check guarantees it is set
        // before the !! below.
        var id: String? = null
        var title: String? = null
        var cpm: String? = null
        var url: String? = null
        var priority: Int? = null
        var contentRequestCap: Int? = null
        var contentImpressionCap: Int? = null
        var ignoreFilledRequests: Boolean? = null
        var excludedSlots: List<Int>? = null
        var viewability: Boolean? = null
        var sound: Boolean? = null
        var externalHlsFile: String? = null
        var externalMediaFile: String? = null
        var useVastUrlOnDemand: Boolean? = null
        var timeBetweenRequests: Int? = null
        var headerBidderTimeout: Int? = null
        var resetRequestsCapTime: Int? = null
        var resetImpressionsCapTime: Int? = null
        var resetCapType: Int? = null
        var skipMode: Int? = null
        var adBreakSettings: List<LineItemAdBreakSettings>? = null
        var pauseAdOutOfView: Int? = null
        var nonlinearLineItemSettings: NonlinearLineItemSettings? = null
        var prebidJsBidParamsJSONString: String? = null
        // Holds the element index most recently reported by the decoder in the loop branch.
        var index: Int = 0
        // One bit per element index, set when that element was read
        var bitMask0: Int = 0
        // True only when the format promises every element in descriptor order. Each element is
        // then read exactly once, from 0 to 23, with no index lookups.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(desc, 0)
            // The current local is passed as the previous value. At this point it is still null,
            // since nothing has been read yet.
            title = compositeDecoder.decodeNullableSerializableElement(desc, 1, String.serializer(), title)
            cpm = compositeDecoder.decodeNullableSerializableElement(desc, 2, String.serializer(), cpm)
            url = compositeDecoder.decodeNullableSerializableElement(desc, 3, String.serializer(), url)
            priority = compositeDecoder.decodeNullableSerializableElement(desc, 4, Int.serializer(), priority)
            contentRequestCap = compositeDecoder.decodeNullableSerializableElement(desc, 5, Int.serializer(), contentRequestCap)
            contentImpressionCap = compositeDecoder.decodeNullableSerializableElement(desc, 6, Int.serializer(), contentImpressionCap)
            ignoreFilledRequests = compositeDecoder.decodeNullableSerializableElement(desc, 7, Boolean.serializer(), ignoreFilledRequests)
            excludedSlots = compositeDecoder.decodeNullableSerializableElement(desc, 8, ListSerializer(Int.serializer()), excludedSlots)
            viewability = compositeDecoder.decodeNullableSerializableElement(desc, 9, Boolean.serializer(), viewability)
            sound = compositeDecoder.decodeNullableSerializableElement(desc, 10, Boolean.serializer(), sound)
            externalHlsFile = compositeDecoder.decodeNullableSerializableElement(desc, 11, String.serializer(), externalHlsFile)
            externalMediaFile = compositeDecoder.decodeNullableSerializableElement(desc, 12, String.serializer(), externalMediaFile)
            useVastUrlOnDemand = compositeDecoder.decodeNullableSerializableElement(desc, 13, Boolean.serializer(), useVastUrlOnDemand)
            timeBetweenRequests = compositeDecoder.decodeNullableSerializableElement(desc, 14, Int.serializer(), timeBetweenRequests)
            headerBidderTimeout = compositeDecoder.decodeNullableSerializableElement(desc, 15, Int.serializer(), headerBidderTimeout)
            resetRequestsCapTime = compositeDecoder.decodeNullableSerializableElement(desc, 16, Int.serializer(), resetRequestsCapTime)
            resetImpressionsCapTime = compositeDecoder.decodeNullableSerializableElement(desc, 17, Int.serializer(), resetImpressionsCapTime)
            resetCapType = compositeDecoder.decodeNullableSerializableElement(desc, 18, Int.serializer(), resetCapType)
            skipMode = compositeDecoder.decodeNullableSerializableElement(desc, 19, Int.serializer(), skipMode)
            // The nested list uses the LineItemAdBreakSettings companion serializer for each
            // entry, so every entry is decoded through that type's own rules.
            adBreakSettings = compositeDecoder.decodeNullableSerializableElement(desc, 20, ListSerializer(LineItemAdBreakSettings.Companion.serializer()), adBreakSettings)
            pauseAdOutOfView = compositeDecoder.decodeNullableSerializableElement(desc, 21, Int.serializer(), pauseAdOutOfView)
            nonlinearLineItemSettings = compositeDecoder.decodeNullableSerializableElement(desc, 22, NonlinearLineItemSettingsSerializer, nonlinearLineItemSettings)
            prebidJsBidParamsJSONString = compositeDecoder.decodeNullableSerializableElement(desc, 23, String.serializer(), prebidJsBidParamsJSONString)
            // Every element was read, so all 24 low bits are set: 0xFFFFFF, which is 16777215.
            bitMask0 = 0b111111111111111111111111
        } else {
            // The decoder reports indices in input order, and any element may be absent. If an
            // index repeats, it is decoded again with the earlier value passed in, and setting its
            // bit a second time changes nothing.
            loop@ while (true) {
                index = compositeDecoder.decodeElementIndex(desc)
                when (index) {
                    // DECODE_DONE signals that the structure has no more elements, which is the
                    // only way out of the loop.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        id = compositeDecoder.decodeStringElement(desc, 0)
                        // Bit n marks element n as read. Index 0 sets 0b1, the bit that the
                        // required-field check tests.
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        title = compositeDecoder.decodeNullableSerializableElement(desc, 1, String.serializer(), title)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        cpm = compositeDecoder.decodeNullableSerializableElement(desc, 2, String.serializer(), cpm)
                        bitMask0 = bitMask0 or 0b100
                    }
                    3 -> {
                        url = compositeDecoder.decodeNullableSerializableElement(desc, 3, String.serializer(), url)
                        bitMask0 = bitMask0 or 0b1000
                    }
                    4 -> {
                        priority = compositeDecoder.decodeNullableSerializableElement(desc, 4, Int.serializer(), priority)
                        bitMask0 = bitMask0 or 0b10000
                    }
                    5 -> {
                        contentRequestCap = compositeDecoder.decodeNullableSerializableElement(desc, 5, Int.serializer(), contentRequestCap)
                        bitMask0 = bitMask0 or 0b100000
                    }
                    6 -> {
                        contentImpressionCap = compositeDecoder.decodeNullableSerializableElement(desc, 6, Int.serializer(), contentImpressionCap)
                        bitMask0 = bitMask0 or 0b1000000
                    }
                    7 -> {
                        ignoreFilledRequests = compositeDecoder.decodeNullableSerializableElement(desc, 7, Boolean.serializer(), ignoreFilledRequests)
                        bitMask0 = bitMask0 or 0b10000000
                    }
                    8 -> {
                        excludedSlots = compositeDecoder.decodeNullableSerializableElement(desc, 8, ListSerializer(Int.serializer()), excludedSlots)
                        // Index 8 sets 1 shl 8, which is 256.
                        bitMask0 = bitMask0 or 0b100000000
                    }
                    9 -> {
                        viewability = compositeDecoder.decodeNullableSerializableElement(desc, 9, Boolean.serializer(), viewability)
                        bitMask0 = bitMask0 or 0b1000000000
                    }
                    10 -> {
                        sound = compositeDecoder.decodeNullableSerializableElement(desc, 10, Boolean.serializer(), sound)
                        bitMask0 = bitMask0 or 0b10000000000
                    }
                    11 -> {
                        externalHlsFile = compositeDecoder.decodeNullableSerializableElement(desc, 11, String.serializer(), externalHlsFile)
                        bitMask0 = bitMask0 or 0b100000000000
                    }
                    12 -> {
                        externalMediaFile = compositeDecoder.decodeNullableSerializableElement(desc, 12, String.serializer(), externalMediaFile)
                        bitMask0 = bitMask0 or 0b1000000000000
                    }
                    13 -> {
                        useVastUrlOnDemand = compositeDecoder.decodeNullableSerializableElement(desc, 13, Boolean.serializer(), useVastUrlOnDemand)
                        bitMask0 = bitMask0 or 0b10000000000000
                    }
                    14 -> {
                        timeBetweenRequests = compositeDecoder.decodeNullableSerializableElement(desc, 14, Int.serializer(), timeBetweenRequests)
                        bitMask0 = bitMask0 or 0b100000000000000
                    }
                    15 -> {
                        headerBidderTimeout = compositeDecoder.decodeNullableSerializableElement(desc, 15, Int.serializer(), headerBidderTimeout)
                        bitMask0 = bitMask0 or 0b1000000000000000
                    }
                    16 -> {
                        resetRequestsCapTime = compositeDecoder.decodeNullableSerializableElement(desc, 16, Int.serializer(), resetRequestsCapTime)
                        bitMask0 = bitMask0 or 0b10000000000000000
                    }
                    17 -> {
                        resetImpressionsCapTime = compositeDecoder.decodeNullableSerializableElement(desc, 17, Int.serializer(), resetImpressionsCapTime)
                        bitMask0 = bitMask0 or 0b100000000000000000
                    }
                    18 -> {
                        resetCapType = compositeDecoder.decodeNullableSerializableElement(desc, 18, Int.serializer(), resetCapType)
                        bitMask0 = bitMask0 or 0b1000000000000000000
                    }
                    19 -> {
                        skipMode = compositeDecoder.decodeNullableSerializableElement(desc, 19, Int.serializer(), skipMode)
                        bitMask0 = bitMask0 or 0b10000000000000000000
                    }
                    20 -> {
                        adBreakSettings = compositeDecoder.decodeNullableSerializableElement(desc, 20, ListSerializer(LineItemAdBreakSettings.Companion.serializer()), adBreakSettings)
                        bitMask0 = bitMask0 or 0b100000000000000000000
                    }
                    21 -> {
                        pauseAdOutOfView = compositeDecoder.decodeNullableSerializableElement(desc, 21, Int.serializer(), pauseAdOutOfView)
                        bitMask0 = bitMask0 or 0b1000000000000000000000
                    }
                    22 -> {
                        nonlinearLineItemSettings = compositeDecoder.decodeNullableSerializableElement(desc, 22, NonlinearLineItemSettingsSerializer, nonlinearLineItemSettings)
                        bitMask0 = bitMask0 or 0b10000000000000000000000
                    }
                    23 -> {
                        prebidJsBidParamsJSONString = compositeDecoder.decodeNullableSerializableElement(desc, 23, String.serializer(), prebidJsBidParamsJSONString)
                        // Index 23 sets 1 shl 23, the highest bit in use; one Int mask covers at
                        // most 32 elements.
                        bitMask0 = bitMask0 or 0b100000000000000000000000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed after all reads and before the result is built, so the decoder
        // finishes consuming the structure even when the id check then throws.
        compositeDecoder.endStructure(desc)
        // Only bit 0 is required. For example, input carrying only title leaves the mask at 0b10,
        // and 0b10 and 1 is 0, so the call throws. It receives the seen mask, the required mask 1
        // and the descriptor, so it can name id as missing. The infix and binds tighter than ==,
        // so the test is (bitMask0 and 1) == 0.
        if (bitMask0 and 1 == 0) throwMissingFieldException(bitMask0, 1, descriptor)
        // Arguments are passed by position in descriptor index order. id!! cannot fail here,
        // because bit 0 is only set right after decodeStringElement returns a String.
        return LineItemSurrogate(id!!, title, cpm, url, priority, contentRequestCap, contentImpressionCap, ignoreFilledRequests, excludedSlots, viewability, sound, externalHlsFile, externalMediaFile, useVastUrlOnDemand, timeBetweenRequests, headerBidderTimeout, resetRequestsCapTime, resetImpressionsCapTime, resetCapType, skipMode, adBreakSettings, pauseAdOutOfView, nonlinearLineItemSettings, prebidJsBidParamsJSONString)
    }
    /**
     * Writes id unconditionally, then each optional element in index order under the same rule,
     * then closes the structure.
     */
    override fun serialize(encoder: Encoder, value: LineItemSurrogate) {
        val desc: SerialDescriptor = this.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(desc)
        // id is non-nullable and its descriptor element is not optional, so it is always written.
        compositeEncoder.encodeStringElement(desc, 0, value.id)
        // null is treated as the default for every optional element. A null title is written only
        // when shouldEncodeElementDefault returns true, as with a Json configured to encode
        // defaults; otherwise the title key is left out, and deserialize later reads the absence
        // back as null. A non-null title is always written.
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 1)) || (value.title != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 1, String.serializer(), value.title)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 2)) || (value.cpm != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 2, String.serializer(), value.cpm)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 3)) || (value.url != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 3, String.serializer(), value.url)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 4)) || (value.priority != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 4, Int.serializer(), value.priority)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 5)) || (value.contentRequestCap != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 5, Int.serializer(), value.contentRequestCap)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 6)) || (value.contentImpressionCap != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 6, Int.serializer(), value.contentImpressionCap)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 7)) || (value.ignoreFilledRequests != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 7, Boolean.serializer(), value.ignoreFilledRequests)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 8)) || (value.excludedSlots != null))) {
            // The list is written as one element; a null list follows the same omit-or-write rule
            // as the scalars.
            compositeEncoder.encodeNullableSerializableElement(desc, 8, ListSerializer(Int.serializer()), value.excludedSlots)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 9)) || (value.viewability != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 9, Boolean.serializer(), value.viewability)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 10)) || (value.sound != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 10, Boolean.serializer(), value.sound)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 11)) || (value.externalHlsFile != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 11, String.serializer(), value.externalHlsFile)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 12)) || (value.externalMediaFile != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 12, String.serializer(), value.externalMediaFile)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 13)) || (value.useVastUrlOnDemand != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 13, Boolean.serializer(), value.useVastUrlOnDemand)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 14)) || (value.timeBetweenRequests != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 14, Int.serializer(), value.timeBetweenRequests)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 15)) || (value.headerBidderTimeout != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 15, Int.serializer(), value.headerBidderTimeout)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 16)) || (value.resetRequestsCapTime != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 16, Int.serializer(), value.resetRequestsCapTime)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 17)) || (value.resetImpressionsCapTime != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 17, Int.serializer(), value.resetImpressionsCapTime)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 18)) || (value.resetCapType != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 18, Int.serializer(), value.resetCapType)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 19)) || (value.skipMode != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 19, Int.serializer(), value.skipMode)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 20)) || (value.adBreakSettings != null))) {
            // Each entry is written through the LineItemAdBreakSettings companion serializer, the
            // same one used when reading index 20.
            compositeEncoder.encodeNullableSerializableElement(desc, 20, ListSerializer(LineItemAdBreakSettings.Companion.serializer()), value.adBreakSettings)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 21)) || (value.pauseAdOutOfView != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 21, Int.serializer(), value.pauseAdOutOfView)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 22)) || (value.nonlinearLineItemSettings != null))) {
            // Uses the same NonlinearLineItemSettingsSerializer as index 22 in childSerializers
            // and deserialize, so the written shape matches what is read back.
            compositeEncoder.encodeNullableSerializableElement(desc, 22, NonlinearLineItemSettingsSerializer, value.nonlinearLineItemSettings)
        }
        if (((compositeEncoder.shouldEncodeElementDefault(desc, 23)) || (value.prebidJsBidParamsJSONString != null))) {
            compositeEncoder.encodeNullableSerializableElement(desc, 23, String.serializer(), value.prebidJsBidParamsJSONString)
        }
        // Closes the structure after the last element, index 23.
        compositeEncoder.endStructure(desc)
    }
}
