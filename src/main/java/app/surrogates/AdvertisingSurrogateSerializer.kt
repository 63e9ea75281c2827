/*
 * Converts AdvertisingSurrogate to and from any kotlinx.serialization format as one structure of
 * 18 optional, nullable elements. The descriptor fixes each element's name and index, and
 * childSerializers gives the serializer for each index. deserialize and serialize both address
 * elements by those same indices, so all four lists and the argument order of the constructor call
 * must stay aligned. Decoding accepts either the sequential in-order mode or keyed lookups, and
 * encoding skips null elements unless the format asks for defaults. The file-level suppression
 * allows use of internal serialization classes such as GeneratedSerializer and the built-in
 * primitive serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.surrogates

import com.quadator.connatixplayersdk.external.models.AdBreak
import com.quadator.connatixplayersdk.external.models.CuePointsSettings
import com.quadator.connatixplayersdk.external.models.LineItem
import com.quadator.connatixplayersdk.external.models.NonlinearPlayerSettings
import com.quadator.connatixplayersdk.external.models.SkipAdSettings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for [AdvertisingSurrogate]. Every element is optional and nullable;
 * null elements are only written when the format asks for defaults.
 */
object AdvertisingSurrogateSerializer : GeneratedSerializer<AdvertisingSurrogate> {
    /**
     * The serial name is the string a format may record for this type, and the 18 passed here must
     * equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quadator.connatixplayersdk.internal.models.AdvertisingSurrogate", this, 18).apply {
            // Each true marks the element optional, so keyed input may omit it and the decode loop
            // leaves its variable at null. The call order assigns the indices 0 to 17 that every
            // method below relies on.
            addElement("lineItems", true)
            addElement("blockSelvitoDemand", true)
            addElement("timeBetweenAds", true)
            addElement("macros", true)
            addElement("preRollBreak", true)
            addElement("postRollBreak", true)
            addElement("maxNumberOfMidRolls", true)
            addElement("slidesBeforeFirstAd", true)
            addElement("slidesBetweenAds", true)
            addElement("timeBeforeFirstAd", true)
            addElement("skipAdSettings", true)
            addElement("adBreaks", true)
            addElement("midRollOnlyOnLongContent", true)
            addElement("nonlinearPlayerSettings", true)
            addElement("disablePrefetch", true)
            addElement("disableAdsInBackground", true)
            addElement("disableImaAdSlotsPreload", true)
            addElement("cuePoints", true)
        }

    /**
     * Position i must hold the serializer for element i, because the descriptor takes its element
     * descriptors from this array. Each entry is wrapped in nullable so that null is a legal
     * element value, matching the nullable locals in deserialize. Elements 13 and 17 use their
     * models' own serializer(), while the lists and the skip settings use the serializers named
     * here.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(LineItemSerializer).nullable,
        BooleanSerializer.nullable,
        IntSerializer.nullable,
        MapSerializer(StringSerializer, StringSerializer).nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        SkipAdSettingsSerializer.nullable,
        ListSerializer(AdBreakSerializer).nullable,
        BooleanSerializer.nullable,
        NonlinearPlayerSettings.serializer().nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        CuePointsSettings.serializer().nullable,
    )

    /**
     * Reads each element into its own local and then passes all of them to the constructor. For
     * example, input holding only timeBetweenAds 30 and macros {a: b} yields indices 2, then 3,
     * then DECODE_DONE, and the result has its other 16 properties null.
     */
    override fun deserialize(decoder: Decoder): AdvertisingSurrogate {
        val dec = decoder.beginStructure(descriptor)
        // Each local starts at null so an element missing from the input reaches the constructor
        // as null, and each type must match the serializer used for the same index.
        var lineItems: List<LineItem>? = null
        var blockSelvitoDemand: Boolean? = null
        var timeBetweenAds: Int? = null
        var macros: Map<String, String>? = null
        var preRollBreak: Int? = null
        var postRollBreak: Int? = null
        var maxNumberOfMidRolls: Int? = null
        var slidesBeforeFirstAd: Int? = null
        var slidesBetweenAds: Int? = null
        var timeBeforeFirstAd: Int? = null
        var skipAdSettings: SkipAdSettings? = null
        var adBreaks: List<AdBreak>? = null
        var midRollOnlyOnLongContent: Boolean? = null
        var nonlinearPlayerSettings: NonlinearPlayerSettings? = null
        var disablePrefetch: Boolean? = null
        var disableAdsInBackground: Boolean? = null
        var disableImaAdSlotsPreload: Boolean? = null
        var cuePoints: CuePointsSettings? = null
        var seenMask = 0
        // The decoder chooses sequential mode when it promises every element in index order. In
        // that mode no index lookup is done, and each element is read once with null as its
        // previous value.
        if (dec.decodeSequentially()) {
            // The low 18 bits are set, 2^18 − 1, one bit per element index.
            seenMask = 262143 // all 18 fields present
            lineItems = dec.decodeNullableSerializableElement(descriptor, 0, ListSerializer(LineItemSerializer), null)
            blockSelvitoDemand = dec.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, null)
            timeBetweenAds = dec.decodeNullableSerializableElement(descriptor, 2, IntSerializer, null)
            macros = dec.decodeNullableSerializableElement(descriptor, 3, MapSerializer(StringSerializer, StringSerializer), null)
            preRollBreak = dec.decodeNullableSerializableElement(descriptor, 4, IntSerializer, null)
            postRollBreak = dec.decodeNullableSerializableElement(descriptor, 5, IntSerializer, null)
            maxNumberOfMidRolls = dec.decodeNullableSerializableElement(descriptor, 6, IntSerializer, null)
            slidesBeforeFirstAd = dec.decodeNullableSerializableElement(descriptor, 7, IntSerializer, null)
            slidesBetweenAds = dec.decodeNullableSerializableElement(descriptor, 8, IntSerializer, null)
            timeBeforeFirstAd = dec.decodeNullableSerializableElement(descriptor, 9, IntSerializer, null)
            skipAdSettings = dec.decodeNullableSerializableElement(descriptor, 10, SkipAdSettingsSerializer, null)
            adBreaks = dec.decodeNullableSerializableElement(descriptor, 11, ListSerializer(AdBreakSerializer), null)
            midRollOnlyOnLongContent = dec.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer, null)
            nonlinearPlayerSettings = dec.decodeNullableSerializableElement(descriptor, 13, NonlinearPlayerSettings.serializer(), null)
            disablePrefetch = dec.decodeNullableSerializableElement(descriptor, 14, BooleanSerializer, null)
            disableAdsInBackground = dec.decodeNullableSerializableElement(descriptor, 15, BooleanSerializer, null)
            disableImaAdSlotsPreload = dec.decodeNullableSerializableElement(descriptor, 16, BooleanSerializer, null)
            cuePoints = dec.decodeNullableSerializableElement(descriptor, 17, CuePointsSettings.serializer(), null)
        } else {
            // In keyed mode the decoder returns the index of whichever element comes next, in any
            // order, until DECODE_DONE. The label lets that branch leave the while loop rather
            // than only the when.
            loop@ while (true) {
                // An index outside 0 to 17 throws UnknownFieldException with that index, and how
                // the format maps input keys to indices is up to the format.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // Each branch passes its variable's current value as the previous value, so if
                    // a key repeats, the decoder and that element's serializer decide how the
                    // earlier value is combined or replaced. The branch then sets bit index of
                    // seenMask via 1 shl index.
                    0 -> { lineItems = dec.decodeNullableSerializableElement(descriptor, 0, ListSerializer(LineItemSerializer), lineItems); seenMask = seenMask or (1 shl 0) }
                    1 -> { blockSelvitoDemand = dec.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, blockSelvitoDemand); seenMask = seenMask or (1 shl 1) }
                    2 -> { timeBetweenAds = dec.decodeNullableSerializableElement(descriptor, 2, IntSerializer, timeBetweenAds); seenMask = seenMask or (1 shl 2) }
                    3 -> { macros = dec.decodeNullableSerializableElement(descriptor, 3, MapSerializer(StringSerializer, StringSerializer), macros); seenMask = seenMask or (1 shl 3) }
                    4 -> { preRollBreak = dec.decodeNullableSerializableElement(descriptor, 4, IntSerializer, preRollBreak); seenMask = seenMask or (1 shl 4) }
                    5 -> { postRollBreak = dec.decodeNullableSerializableElement(descriptor, 5, IntSerializer, postRollBreak); seenMask = seenMask or (1 shl 5) }
                    6 -> { maxNumberOfMidRolls = dec.decodeNullableSerializableElement(descriptor, 6, IntSerializer, maxNumberOfMidRolls); seenMask = seenMask or (1 shl 6) }
                    7 -> { slidesBeforeFirstAd = dec.decodeNullableSerializableElement(descriptor, 7, IntSerializer, slidesBeforeFirstAd); seenMask = seenMask or (1 shl 7) }
                    8 -> { slidesBetweenAds = dec.decodeNullableSerializableElement(descriptor, 8, IntSerializer, slidesBetweenAds); seenMask = seenMask or (1 shl 8) }
                    9 -> { timeBeforeFirstAd = dec.decodeNullableSerializableElement(descriptor, 9, IntSerializer, timeBeforeFirstAd); seenMask = seenMask or (1 shl 9) }
                    10 -> { skipAdSettings = dec.decodeNullableSerializableElement(descriptor, 10, SkipAdSettingsSerializer, skipAdSettings); seenMask = seenMask or (1 shl 10) }
                    11 -> { adBreaks = dec.decodeNullableSerializableElement(descriptor, 11, ListSerializer(AdBreakSerializer), adBreaks); seenMask = seenMask or (1 shl 11) }
                    12 -> { midRollOnlyOnLongContent = dec.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer, midRollOnlyOnLongContent); seenMask = seenMask or (1 shl 12) }
                    13 -> { nonlinearPlayerSettings = dec.decodeNullableSerializableElement(descriptor, 13, NonlinearPlayerSettings.serializer(), nonlinearPlayerSettings); seenMask = seenMask or (1 shl 13) }
                    14 -> { disablePrefetch = dec.decodeNullableSerializableElement(descriptor, 14, BooleanSerializer, disablePrefetch); seenMask = seenMask or (1 shl 14) }
                    15 -> { disableAdsInBackground = dec.decodeNullableSerializableElement(descriptor, 15, BooleanSerializer, disableAdsInBackground); seenMask = seenMask or (1 shl 15) }
                    16 -> { disableImaAdSlotsPreload = dec.decodeNullableSerializableElement(descriptor, 16, BooleanSerializer, disableImaAdSlotsPreload); seenMask = seenMask or (1 shl 16) }
                    17 -> { cuePoints = dec.decodeNullableSerializableElement(descriptor, 17, CuePointsSettings.serializer(), cuePoints); seenMask = seenMask or (1 shl 17) }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must run after the last element and before returning so the decoder can
        // finish the structure. It is not reached if a branch throws.
        dec.endStructure(descriptor)
        // The arguments are positional, so their order must match the constructor's parameters
        // exactly, and swapping two Int or two Boolean values would still compile.
        return AdvertisingSurrogate(
            lineItems, blockSelvitoDemand, timeBetweenAds, macros, preRollBreak,
            postRollBreak, maxNumberOfMidRolls, slidesBeforeFirstAd, slidesBetweenAds,
            timeBeforeFirstAd, skipAdSettings, adBreaks, midRollOnlyOnLongContent,
            nonlinearPlayerSettings, disablePrefetch, disableAdsInBackground,
            disableImaAdSlotsPreload, cuePoints,
        )
    }

    /**
     * Writes the elements in index order. Each element is written when it is non-null or when
     * shouldEncodeElementDefault reports that the format wants defaults. For example,
     * disablePrefetch = false is non-null and is always written. A null timeBetweenAds is left out
     * unless defaults are requested, in which case it is written as an explicit null.
     */
    override fun serialize(encoder: Encoder, value: AdvertisingSurrogate) {
        val c = encoder.beginStructure(descriptor)
        if (c.shouldEncodeElementDefault(descriptor, 0) || value.lineItems != null) c.encodeNullableSerializableElement(descriptor, 0, ListSerializer(LineItemSerializer), value.lineItems)
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.blockSelvitoDemand != null) c.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer, value.blockSelvitoDemand)
        if (c.shouldEncodeElementDefault(descriptor, 2) || value.timeBetweenAds != null) c.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.timeBetweenAds)
        if (c.shouldEncodeElementDefault(descriptor, 3) || value.macros != null) c.encodeNullableSerializableElement(descriptor, 3, MapSerializer(StringSerializer, StringSerializer), value.macros)
        if (c.shouldEncodeElementDefault(descriptor, 4) || value.preRollBreak != null) c.encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.preRollBreak)
        if (c.shouldEncodeElementDefault(descriptor, 5) || value.postRollBreak != null) c.encodeNullableSerializableElement(descriptor, 5, IntSerializer, value.postRollBreak)
        if (c.shouldEncodeElementDefault(descriptor, 6) || value.maxNumberOfMidRolls != null) c.encodeNullableSerializableElement(descriptor, 6, IntSerializer, value.maxNumberOfMidRolls)
        if (c.shouldEncodeElementDefault(descriptor, 7) || value.slidesBeforeFirstAd != null) c.encodeNullableSerializableElement(descriptor, 7, IntSerializer, value.slidesBeforeFirstAd)
        if (c.shouldEncodeElementDefault(descriptor, 8) || value.slidesBetweenAds != null) c.encodeNullableSerializableElement(descriptor, 8, IntSerializer, value.slidesBetweenAds)
        if (c.shouldEncodeElementDefault(descriptor, 9) || value.timeBeforeFirstAd != null) c.encodeNullableSerializableElement(descriptor, 9, IntSerializer, value.timeBeforeFirstAd)
        if (c.shouldEncodeElementDefault(descriptor, 10) || value.skipAdSettings != null) c.encodeNullableSerializableElement(descriptor, 10, SkipAdSettingsSerializer, value.skipAdSettings)
        if (c.shouldEncodeElementDefault(descriptor, 11) || value.adBreaks != null) c.encodeNullableSerializableElement(descriptor, 11, ListSerializer(AdBreakSerializer), value.adBreaks)
        if (c.shouldEncodeElementDefault(descriptor, 12) || value.midRollOnlyOnLongContent != null) c.encodeNullableSerializableElement(descriptor, 12, BooleanSerializer, value.midRollOnlyOnLongContent)
        if (c.shouldEncodeElementDefault(descriptor, 13) || value.nonlinearPlayerSettings != null) c.encodeNullableSerializableElement(descriptor, 13, NonlinearPlayerSettings.serializer(), value.nonlinearPlayerSettings)
        if (c.shouldEncodeElementDefault(descriptor, 14) || value.disablePrefetch != null) c.encodeNullableSerializableElement(descriptor, 14, BooleanSerializer, value.disablePrefetch)
        if (c.shouldEncodeElementDefault(descriptor, 15) || value.disableAdsInBackground != null) c.encodeNullableSerializableElement(descriptor, 15, BooleanSerializer, value.disableAdsInBackground)
        if (c.shouldEncodeElementDefault(descriptor, 16) || value.disableImaAdSlotsPreload != null) c.encodeNullableSerializableElement(descriptor, 16, BooleanSerializer, value.disableImaAdSlotsPreload)
        if (c.shouldEncodeElementDefault(descriptor, 17) || value.cuePoints != null) c.encodeNullableSerializableElement(descriptor, 17, CuePointsSettings.serializer(), value.cuePoints)
        // Closing the composite encoder completes the structure, so this call must follow the last
        // element.
        c.endStructure(descriptor)
    }
}
