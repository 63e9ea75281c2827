/*
 * Converts ElementsSettingsSurrogate to and from any kotlinx.serialization format through a
 * 16-element descriptor whose index order is shared by childSerializers, deserialize and
 * serialize. The file-level suppressions and opt-in let it name kotlinx.serialization's internal
 * classes, such as ArrayListSerializer and PluginGeneratedSerialDescriptor. Decoding collects each
 * field into a nullable local, either in one fixed pass over all indices or by looping over
 * whatever indices the format reports, and builds the surrogate only after the structure is
 * closed. Encoding walks the same indices in order and skips null fields unless the format asks
 * for defaults to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.surrogates

import com.quadator.connatixplayersdk.external.models.Advertising
import com.quadator.connatixplayersdk.external.models.ElementsCustomization
import com.quadator.connatixplayersdk.external.models.Gallery
import com.quadator.connatixplayersdk.external.models.OutstreamSettings
import com.quadator.connatixplayersdk.external.models.PlaylistItem
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LinkedHashMapSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ElementsSettingsSurrogateSerializer : GeneratedSerializer<ElementsSettingsSurrogate> {
    /**
     * Entry i is the serializer for element i, and the descriptor reads element descriptors from
     * this array, so its order and its length of 16 must match the addElement calls and the index
     * numbers used in deserialize and serialize. Every entry is wrapped with nullable because
     * every surrogate field may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            ElementsCustomizationSerializer.nullable,
            ArrayListSerializer(PlaylistItem.Serializer).nullable,
            BooleanSerializer.nullable,
            AdvertisingSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            OutstreamSettingsSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            GallerySerializer.nullable,
            LinkedHashMapSerializer(StringSerializer, StringSerializer).nullable,
            StringSerializer.nullable
    )

    /**
     * The element count of 16 must equal the number of addElement calls below, and passing this
     * lets the descriptor take each element's descriptor from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.quadator.connatixplayersdk.internal.models.ElementsSettingsSurrogate", this, 16
    ).apply {
        // Each name is the key used in the encoded form and its position is its index; true marks
        // the element optional, so a format may omit it on input and the matching local in
        // deserialize stays null.
        addElement("playbackMode", true)
        addElement("defaultSoundMode", true)
        addElement("nextVideoMode", true)
        addElement("customization", true)
        addElement("playlist", true)
        addElement("disableAdvertising", true)
        addElement("advertising", true)
        addElement("disableClickUrl", true)
        addElement("outstreamAdAsContent", true)
        addElement("pauseAdWhenFinished", true)
        addElement("outstreamSettings", true)
        addElement("granularCompletionReporting", true)
        addElement("useLowestQualityOutOfView", true)
        addElement("gallery", true)
        addElement("queryJsTargeting", true)
        // Index 15 is the last; a new element would go after it and needs its own childSerializers
        // entry, local, decode branch and guarded write.
        addElement("forceSourceItemId", true)
    }

    override fun deserialize(decoder: Decoder): ElementsSettingsSurrogate {
        // Every local starts as null, and that null is the result for any element the input lacks.
        var playbackMode: Int? = null
        var defaultSoundMode: Int? = null
        var nextVideoMode: Int? = null
        var customization: ElementsCustomization? = null
        var playlist: List<PlaylistItem>? = null
        var disableAdvertising: Boolean? = null
        var advertising: Advertising? = null
        var disableClickUrl: Boolean? = null
        var outstreamAdAsContent: Boolean? = null
        var pauseAdWhenFinished: Boolean? = null
        var outstreamSettings: OutstreamSettings? = null
        var granularCompletionReporting: Boolean? = null
        var useLowestQualityOutOfView: Boolean? = null
        var gallery: Gallery? = null
        var queryJsTargeting: Map<String, String>? = null
        var forceSourceItemId: String? = null

        val descriptor = descriptor
        // beginStructure opens the object in the format and returns the CompositeDecoder that all
        // element reads go through; it is paired with endStructure on the same descriptor.
        val sourceDecoder = decoder.beginStructure(descriptor)
        // decodeSequentially returns true when the format guarantees every element in index order,
        // so each of the 16 is read exactly once with no previous value and decodeElementIndex is
        // never called.
        if (sourceDecoder.decodeSequentially()) {
            playbackMode = sourceDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer, null)
            defaultSoundMode = sourceDecoder.decodeNullableSerializableElement(descriptor, 1, IntSerializer, null)
            nextVideoMode = sourceDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer, null)
            customization = sourceDecoder.decodeNullableSerializableElement(descriptor, 3, ElementsCustomizationSerializer, null)
            playlist = sourceDecoder.decodeNullableSerializableElement(descriptor, 4, ArrayListSerializer(PlaylistItem.Serializer), null)
            disableAdvertising = sourceDecoder.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, null)
            advertising = sourceDecoder.decodeNullableSerializableElement(descriptor, 6, AdvertisingSerializer, null)
            disableClickUrl = sourceDecoder.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, null)
            outstreamAdAsContent = sourceDecoder.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, null)
            pauseAdWhenFinished = sourceDecoder.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, null)
            outstreamSettings = sourceDecoder.decodeNullableSerializableElement(descriptor, 10, OutstreamSettingsSerializer, null)
            granularCompletionReporting = sourceDecoder.decodeNullableSerializableElement(descriptor, 11, BooleanSerializer, null)
            useLowestQualityOutOfView = sourceDecoder.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer, null)
            gallery = sourceDecoder.decodeNullableSerializableElement(descriptor, 13, GallerySerializer, null)
            queryJsTargeting = sourceDecoder.decodeNullableSerializableElement(descriptor, 14, LinkedHashMapSerializer(StringSerializer, StringSerializer), null)
            forceSourceItemId = sourceDecoder.decodeNullableSerializableElement(descriptor, 15, StringSerializer, null)
        } else {
            // Otherwise elements may come in any order or be missing, so the loop asks the format
            // for the next index until it answers DECODE_DONE.
            var input = true
            while (input) {
                // With Json, an object holding gallery and then playbackMode 2 yields index 13,
                // then 0, then DECODE_DONE, leaving the other 14 locals null; an index outside 0
                // to 15 throws UnknownFieldException.
                when (val index = sourceDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> input = false
                    // Each branch passes the value decoded so far as previousValue, so if an index
                    // appears twice, the format and the element serializer decide whether the
                    // second value replaces or merges with the first.
                    0 -> playbackMode = sourceDecoder.decodeNullableSerializableElement(descriptor, 0, IntSerializer, playbackMode)
                    1 -> defaultSoundMode = sourceDecoder.decodeNullableSerializableElement(descriptor, 1, IntSerializer, defaultSoundMode)
                    2 -> nextVideoMode = sourceDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer, nextVideoMode)
                    3 -> customization = sourceDecoder.decodeNullableSerializableElement(descriptor, 3, ElementsCustomizationSerializer, customization)
                    // The playlist is read through ArrayListSerializer over
                    // PlaylistItem.Serializer, so the stored List is an ArrayList; a null in the
                    // input gives null, not an empty list.
                    4 -> playlist = sourceDecoder.decodeNullableSerializableElement(descriptor, 4, ArrayListSerializer(PlaylistItem.Serializer), playlist)
                    5 -> disableAdvertising = sourceDecoder.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, disableAdvertising)
                    6 -> advertising = sourceDecoder.decodeNullableSerializableElement(descriptor, 6, AdvertisingSerializer, advertising)
                    7 -> disableClickUrl = sourceDecoder.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, disableClickUrl)
                    8 -> outstreamAdAsContent = sourceDecoder.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, outstreamAdAsContent)
                    9 -> pauseAdWhenFinished = sourceDecoder.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, pauseAdWhenFinished)
                    10 -> outstreamSettings = sourceDecoder.decodeNullableSerializableElement(descriptor, 10, OutstreamSettingsSerializer, outstreamSettings)
                    11 -> granularCompletionReporting = sourceDecoder.decodeNullableSerializableElement(descriptor, 11, BooleanSerializer, granularCompletionReporting)
                    12 -> useLowestQualityOutOfView = sourceDecoder.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer, useLowestQualityOutOfView)
                    13 -> gallery = sourceDecoder.decodeNullableSerializableElement(descriptor, 13, GallerySerializer, gallery)
                    // Keys and values are both strings, and the LinkedHashMap built here keeps the
                    // keys in the order they were read.
                    14 -> queryJsTargeting = sourceDecoder.decodeNullableSerializableElement(descriptor, 14, LinkedHashMapSerializer(StringSerializer, StringSerializer), queryJsTargeting)
                    15 -> forceSourceItemId = sourceDecoder.decodeNullableSerializableElement(descriptor, 15, StringSerializer, forceSourceItemId)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // This follows the last element read, so the surrogate is built only after the structure
        // has been closed.
        sourceDecoder.endStructure(descriptor)
        // Named arguments tie each local to its constructor parameter by name rather than by
        // position.
        return ElementsSettingsSurrogate(
                playbackMode = playbackMode,
                defaultSoundMode = defaultSoundMode,
                nextVideoMode = nextVideoMode,
                customization = customization,
                playlist = playlist,
                disableAdvertising = disableAdvertising,
                advertising = advertising,
                disableClickUrl = disableClickUrl,
                outstreamAdAsContent = outstreamAdAsContent,
                pauseAdWhenFinished = pauseAdWhenFinished,
                outstreamSettings = outstreamSettings,
                granularCompletionReporting = granularCompletionReporting,
                useLowestQualityOutOfView = useLowestQualityOutOfView,
                gallery = gallery,
                queryJsTargeting = queryJsTargeting,
                forceSourceItemId = forceSourceItemId
        )
    }

    /**
     * Elements are written in index order 0 to 15 through one CompositeEncoder, and each one uses
     * the same guard.
     */
    override fun serialize(encoder: Encoder, value: ElementsSettingsSurrogate) {
        val descriptor = descriptor
        val target = encoder.beginStructure(descriptor)
        // A field is written when it is non-null, or when shouldEncodeElementDefault returns true,
        // in which case a null may be written too. With default Json settings, a value holding
        // only playbackMode = 1 encodes as {"playbackMode":1}; with encodeDefaults = true and
        // explicitNulls left on, the other 15 keys also appear as null.
        if (target.shouldEncodeElementDefault(descriptor, 0) || value.playbackMode != null) target.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.playbackMode)
        if (target.shouldEncodeElementDefault(descriptor, 1) || value.defaultSoundMode != null) target.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.defaultSoundMode)
        if (target.shouldEncodeElementDefault(descriptor, 2) || value.nextVideoMode != null) target.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.nextVideoMode)
        if (target.shouldEncodeElementDefault(descriptor, 3) || value.customization != null) target.encodeNullableSerializableElement(descriptor, 3, ElementsCustomizationSerializer, value.customization)
        if (target.shouldEncodeElementDefault(descriptor, 4) || value.playlist != null) target.encodeNullableSerializableElement(descriptor, 4, ArrayListSerializer(PlaylistItem.Serializer), value.playlist)
        if (target.shouldEncodeElementDefault(descriptor, 5) || value.disableAdvertising != null) target.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer, value.disableAdvertising)
        if (target.shouldEncodeElementDefault(descriptor, 6) || value.advertising != null) target.encodeNullableSerializableElement(descriptor, 6, AdvertisingSerializer, value.advertising)
        if (target.shouldEncodeElementDefault(descriptor, 7) || value.disableClickUrl != null) target.encodeNullableSerializableElement(descriptor, 7, BooleanSerializer, value.disableClickUrl)
        if (target.shouldEncodeElementDefault(descriptor, 8) || value.outstreamAdAsContent != null) target.encodeNullableSerializableElement(descriptor, 8, BooleanSerializer, value.outstreamAdAsContent)
        if (target.shouldEncodeElementDefault(descriptor, 9) || value.pauseAdWhenFinished != null) target.encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, value.pauseAdWhenFinished)
        if (target.shouldEncodeElementDefault(descriptor, 10) || value.outstreamSettings != null) target.encodeNullableSerializableElement(descriptor, 10, OutstreamSettingsSerializer, value.outstreamSettings)
        if (target.shouldEncodeElementDefault(descriptor, 11) || value.granularCompletionReporting != null) target.encodeNullableSerializableElement(descriptor, 11, BooleanSerializer, value.granularCompletionReporting)
        if (target.shouldEncodeElementDefault(descriptor, 12) || value.useLowestQualityOutOfView != null) target.encodeNullableSerializableElement(descriptor, 12, BooleanSerializer, value.useLowestQualityOutOfView)
        if (target.shouldEncodeElementDefault(descriptor, 13) || value.gallery != null) target.encodeNullableSerializableElement(descriptor, 13, GallerySerializer, value.gallery)
        if (target.shouldEncodeElementDefault(descriptor, 14) || value.queryJsTargeting != null) target.encodeNullableSerializableElement(descriptor, 14, LinkedHashMapSerializer(StringSerializer, StringSerializer), value.queryJsTargeting)
        if (target.shouldEncodeElementDefault(descriptor, 15) || value.forceSourceItemId != null) target.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.forceSourceItemId)
        // Closes the structure opened by beginStructure, and the encoder completes the object
        // here; for example, Json writes the closing brace.
        target.endStructure(descriptor)
    }
}
