/*
 * Converts ElementsPlayerConfig to and from any kotlinx.serialization format by hand, laid out as
 * a plugin-generated serializer would be. The companion descriptor lists thirteen elements, and
 * their positions are the indices used by childSerializers, deserialize and serialize. playerId,
 * customerId and _appSettings are marked required; the other ten are optional. deserialize reads
 * elements either in fixed order or key by key into nullable locals and records each index it
 * reads as a bit. It then passes that mask to the ElementsPlayerConfig constructor as seen1 rather
 * than checking it here. serialize writes the three required elements every time, and each
 * optional one only when it is non-null or when the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.surrogates

import com.quadator.connatixplayersdk.external.models.AppSettings
import com.quadator.connatixplayersdk.external.models.ElementsSettings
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * OptIn is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are marked as
 * internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
class PlaylistSerializer : GeneratedSerializer<ElementsPlayerConfig> {
    companion object {
        /**
         * Passed to the descriptor below, whose element descriptors come from this serializer's
         * childSerializers, so that array must follow the addElement order.
         */
        val instance = PlaylistSerializer()
        /**
         * Thirteen elements: the count must match the addElement calls and the width of the bit
         * masks in deserialize.
         */
        val descriptor =
            PluginGeneratedSerialDescriptor(
                serialName = "com.quadator.connatixplayersdk.internal.models.ElementsPlayerConfigSurrogate",
                instance,
                13,
            ).apply {
                // false marks the first three elements as required in the descriptor; the true
                // entries that follow let input leave those elements out.
                addElement("playerId", false)
                addElement("customerId", false)
                // The element name keeps its leading underscore, so that exact key is what encoded
                // output contains and what input must supply.
                addElement("_appSettings", false)
                addElement("settings", true)
                addElement("mediaIdList", true)
                addElement("useMediaIdListAsPlaylist", true)
                addElement("playlistId", true)
                addElement("servingRuleId", true)
                addElement("customParam1", true)
                addElement("customParam2", true)
                addElement("customParam3", true)
                addElement("customParam4", true)
                addElement("customParam5", true)
            }
    }

    // Read on each access: the instance is created before the companion's descriptor is assigned
    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    /**
     * Empty because ElementsPlayerConfig is not generic.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Holds one serializer per element in index order. Indices 0 to 2 are non-nullable, while
     * indices 3 to 12 are wrapped with nullable so their descriptors report nullable elements.
     * Index 4 describes a list of strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            StringSerializer,
            AppSettingsSerializer.instance,
            ElementsSettingsSerializer.instance.nullable,
            ArrayListSerializer(StringSerializer).nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )

    /**
     * Fills one nullable local per element and a 13-bit mask of which elements were read, then
     * builds ElementsPlayerConfig from both.
     */
    override fun deserialize(decoder: Decoder): ElementsPlayerConfig {
        // Reads the descriptor getter once and reuses the result for every decoder call in this
        // method.
        val descriptor = descriptor

        // Beginning the decoding. From now on we can extract properties
        val compositeDecoder = decoder.beginStructure(descriptor)

        // Every local starts as null, including the three required ones. An element missing from
        // input stays null and its bit stays clear.
        var playerId: String? = null
        var customerId: String? = null
        var _appSettings: AppSettings? = null
        var settings: ElementsSettings? = null
        var mediaIdList: List<String>? = null
        var useMediaIdListAsPlaylist: Boolean? = null
        var playlistId: String? = null
        var servingRuleId: String? = null
        var customParam1: String? = null
        var customParam2: String? = null
        var customParam3: String? = null
        var customParam4: String? = null
        var customParam5: String? = null

        // Calculating which properties were injected
        var bitMask = 0

        // Taken only by formats that promise every element in descriptor order, so each index is
        // read once without key lookup.
        if (compositeDecoder.decodeSequentially()) { // sequential decoding protocol
            playerId = compositeDecoder.decodeStringElement(descriptor, index = 0)
            customerId = compositeDecoder.decodeStringElement(descriptor, index = 1)
            // Here _appSettings is decoded without a previous value, unlike the key-by-key branch,
            // which passes the current one.
            _appSettings =
                compositeDecoder.decodeSerializableElement(
                    descriptor,
                    index = 2,
                    AppSettingsSerializer.instance,
                )
            settings =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    index = 3,
                    ElementsSettingsSerializer.instance,
                    settings,
                )
            // A new ArrayListSerializer is built on each call, and the result is an ArrayList held
            // as List<String>.
            mediaIdList =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    index = 4,
                    ArrayListSerializer(StringSerializer),
                    mediaIdList,
                )
            useMediaIdListAsPlaylist =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    index = 5,
                    BooleanSerializer,
                    useMediaIdListAsPlaylist,
                )
            playlistId =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    index = 6,
                    StringSerializer,
                    playlistId,
                )
            servingRuleId =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    index = 7,
                    StringSerializer,
                    servingRuleId,
                )
            customParam1 =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    index = 8,
                    StringSerializer,
                    customParam1,
                )
            customParam2 =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    index = 9,
                    StringSerializer,
                    customParam2,
                )
            customParam3 =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    index = 10,
                    StringSerializer,
                    customParam3,
                )
            customParam4 =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    index = 11,
                    StringSerializer,
                    customParam4,
                )
            // After this last element, the mask is set to 0b1111111111111 (8191), one bit for each
            // of the 13 indices.
            customParam5 =
                compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    index = 12,
                    StringSerializer,
                    customParam5,
                )
            // All properties were injected
            bitMask = 0b1111111111111
        } else {
            // Key-by-key path: decodeElementIndex returns the index of the next key until
            // DECODE_DONE, so elements may come in any order or be absent, and a key seen twice
            // keeps the later value.
            while (true) {
                // Index 12 is the highest known element; any other index falls through to
                // UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        playerId = compositeDecoder.decodeStringElement(descriptor, index = 0)
                        // Bit n is set when element n is read. Example: input with playerId,
                        // customerId, _appSettings and playlistId sets bits 0, 1, 2 and 6, giving
                        // 0b1000111 (71).
                        bitMask = bitMask or 0b1
                    }
                    1 -> {
                        customerId = compositeDecoder.decodeStringElement(descriptor, index = 1)
                        bitMask = bitMask or 0b10
                    }
                    2 -> {
                        // The current _appSettings is passed as the previous value, and it stays
                        // null unless the key has already appeared.
                        _appSettings =
                            compositeDecoder.decodeSerializableElement(
                                descriptor,
                                index = 2,
                                AppSettingsSerializer.instance,
                                _appSettings,
                            )
                        bitMask = bitMask or 0b100
                    }
                    3 -> {
                        settings =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                index = 3,
                                ElementsSettingsSerializer.instance,
                                settings,
                            )
                        bitMask = bitMask or 0b1000
                    }
                    // mediaIdList and useMediaIdListAsPlaylist are decoded independently; nothing
                    // here requires one when the other is present.
                    4 -> {
                        mediaIdList =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                index = 4,
                                ArrayListSerializer(StringSerializer),
                                mediaIdList,
                            )
                        bitMask = bitMask or 0b10000
                    }
                    5 -> {
                        useMediaIdListAsPlaylist =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                index = 5,
                                BooleanSerializer,
                                useMediaIdListAsPlaylist,
                            )
                        bitMask = bitMask or 0b100000
                    }
                    6 -> {
                        playlistId =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                index = 6,
                                StringSerializer,
                                playlistId,
                            )
                        bitMask = bitMask or 0b1000000
                    }
                    7 -> {
                        servingRuleId =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                index = 7,
                                StringSerializer,
                                servingRuleId,
                            )
                        bitMask = bitMask or 0b10000000
                    }
                    8 -> {
                        customParam1 =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                index = 8,
                                StringSerializer,
                                customParam1,
                            )
                        bitMask = bitMask or 0b100000000
                    }
                    9 -> {
                        customParam2 =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                index = 9,
                                StringSerializer,
                                customParam2,
                            )
                        bitMask = bitMask or 0b1000000000
                    }
                    10 -> {
                        customParam3 =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                index = 10,
                                StringSerializer,
                                customParam3,
                            )
                        bitMask = bitMask or 0b10000000000
                    }
                    11 -> {
                        customParam4 =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                index = 11,
                                StringSerializer,
                                customParam4,
                            )
                        bitMask = bitMask or 0b100000000000
                    }
                    // customParam5 at index 12 sets the highest of the 13 bits, 0b1000000000000
                    // (4096).
                    12 -> {
                        customParam5 =
                            compositeDecoder.decodeNullableSerializableElement(
                                descriptor,
                                index = 12,
                                StringSerializer,
                                customParam5,
                            )
                        bitMask = bitMask or 0b1000000000000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Closed once the loop or the fixed-order reads have consumed every element, before the
        // object is built.
        compositeDecoder.endStructure(descriptor)

        // The mask goes in as seen1 together with values that may still be null, including the
        // three required ones; no required-field check is made in this method. Example: input
        // lacking customerId yields seen1 with bit 1 clear and customerId null.
        return ElementsPlayerConfig(
            seen1 = bitMask,
            playerId = playerId,
            customerId = customerId,
            _appSettings = _appSettings,
            settings = settings,
            mediaIdList = mediaIdList,
            useMediaIdListAsPlaylist = useMediaIdListAsPlaylist,
            playlistId = playlistId,
            servingRuleId = servingRuleId,
            customParam1 = customParam1,
            customParam2 = customParam2,
            customParam3 = customParam3,
            customParam4 = customParam4,
            customParam5 = customParam5,
        )
    }

    /**
     * Writes the three required elements unconditionally, then each optional element only when the
     * encoder wants defaults or the value is non-null. Each index uses the same kind of serializer
     * as in childSerializers.
     */
    override fun serialize(
        encoder: Encoder,
        value: ElementsPlayerConfig,
    ) {
        val descriptor = descriptor

        val compositeEncoder = encoder.beginStructure(descriptor)
        // encodeStringElement takes a non-null String, so playerId and customerId are always
        // written.
        compositeEncoder.encodeStringElement(descriptor, index = 0, value.playerId)
        compositeEncoder.encodeStringElement(descriptor, index = 1, value.customerId)
        // _appSettings is written even by encoders that skip defaults, which matches its required
        // flag in the descriptor.
        compositeEncoder.encodeSerializableElement(
            descriptor,
            index = 2,
            serializer = AppSettingsSerializer.instance,
            value._appSettings,
        )
        // Example: with settings null and an encoder that skips defaults, the settings key is left
        // out; decoding that output leaves settings null and bit 3 clear.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, index = 3) || value.settings != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                index = 3,
                serializer = ElementsSettingsSerializer.instance,
                value.settings,
            )
        }

        // Builds its own ArrayListSerializer, the same kind used when decoding index 4.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, index = 4) || value.mediaIdList != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                index = 4,
                serializer = ArrayListSerializer(StringSerializer),
                value.mediaIdList,
            )
        }

        // A null flag is omitted rather than written, unless the encoder requests defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, index = 5) || value.useMediaIdListAsPlaylist != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                index = 5,
                serializer = BooleanSerializer,
                value.useMediaIdListAsPlaylist,
            )
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, index = 6) || value.playlistId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                index = 6,
                serializer = StringSerializer,
                value.playlistId,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, index = 7) || value.servingRuleId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                index = 7,
                serializer = StringSerializer,
                value.servingRuleId,
            )
        }
        // customParam1 to customParam5 follow the same rule at indices 8 to 12, and their order
        // must stay in step with the descriptor.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, index = 8) || value.customParam1 != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                index = 8,
                serializer = StringSerializer,
                value.customParam1,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, index = 9) || value.customParam2 != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                index = 9,
                serializer = StringSerializer,
                value.customParam2,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, index = 10) || value.customParam3 != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                index = 10,
                serializer = StringSerializer,
                value.customParam3,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, index = 11) || value.customParam4 != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                index = 11,
                serializer = StringSerializer,
                value.customParam4,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, index = 12) || value.customParam5 != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                index = 12,
                serializer = StringSerializer,
                value.customParam5,
            )
        }
        // Closes the structure after the last optional element so the format can finish the
        // object.
        compositeEncoder.endStructure(descriptor)
    }
}
