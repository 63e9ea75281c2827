/*
 * Serializes PlayspacePlayerConfigSurrogate as a ten-element structure. playerId, customerId and
 * _appSettings are required, while storyId, settings and five custom parameters are optional and
 * nullable. The descriptor, childSerializers, deserialize and serialize all address elements by
 * the same indices, 0 to 9, so the order of the addElement calls fixes the indices the other three
 * rely on. Deserialize fills local variables and a bit mask of the indices it has seen, then
 * checks the mask for the three required elements before building the object. Serialize writes the
 * required elements unconditionally and writes an optional one only when it is non-null or the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.surrogates

import com.quadator.connatixplayersdk.external.models.AppSettings
import kotlinx.serialization.internal.throwMissingFieldException
import com.quadator.connatixplayersdk.external.models.PlayspaceSettings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object AdSlotSerializer: GeneratedSerializer<PlayspacePlayerConfigSurrogate> {


    /**
     * The 10 passed here must equal the number of addElement calls below. The second addElement
     * argument is isOptional, so false marks an element that must be present when decoding.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.quadator.connatixplayersdk.internal.models.PlayspacePlayerConfigSurrogate",
            this,
        10).apply {
            addElement("playerId", false)
            addElement("customerId", false)
            addElement("_appSettings", false)
            // From index 3 on, elements are optional: leaving one out leaves its local null and
            // does not trip the missing-field check.
            addElement("storyId", true)
            addElement("settings", true)
            addElement("customParam1", true)
            addElement("customParam2", true)
            addElement("customParam3", true)
            addElement("customParam4", true)
            addElement("customParam5", true)
        }


    /**
     * Entry i must be the serializer that deserialize and serialize use for element i. The
     * nullable wrappers on entries 3 to 9 match the nullable decode and encode calls made for
     * those indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {

        return arrayOf(
            StringSerializer, // playerId
            StringSerializer, // customerId
            AppSettingsSerializer, // _appSettings
            StringSerializer.nullable, // storyId
            PlayspaceSettingsSerializer2.instance.nullable, // settings
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }



    override fun deserialize(decoder: Decoder): PlayspacePlayerConfigSurrogate {
        // Bit i is set once element i has been read, but only bits 0 to 2 are checked. For
        // example, a mask of 0b101 (playerId and _appSettings only) gives 0b101 and 0b111 = 0b101,
        // which is not 0b111, so customerId is reported missing.
        var bitMask0 = 0
        var playerId: String? = null
        var customerId: String? = null
        var appSettings: AppSettings? = null
        var storyId: String? = null
        var settings: PlayspaceSettings? = null
        var customParam1: String? = null
        var customParam2: String? = null
        var customParam3: String? = null
        var customParam4: String? = null
        var customParam5: String? = null
        // beginStructure returns a CompositeDecoder, and run makes it the receiver of the element
        // reads. endStructure has to close it after the last element.
        decoder.beginStructure(descriptor).run {
            var READ_ALL = true
            var index: Int
            // When the format promises every element in index order, each one is read directly by
            // its index without asking for the next index, so all ten bits end up set.
            if (decodeSequentially()) { // sequential decoding protocol
                playerId = decodeStringElement(descriptor, 0)
                bitMask0 = bitMask0 or 0b1
                customerId = decodeStringElement(descriptor, 1)
                bitMask0 = bitMask0 or 0b10
                appSettings = decodeSerializableElement(descriptor, 2, AppSettingsSerializer)
                bitMask0 = bitMask0 or 0b100
                storyId = decodeNullableSerializableElement(descriptor, 3, StringSerializer)
                bitMask0 = bitMask0 or 0b1000
                settings = decodeNullableSerializableElement(descriptor, 4, PlayspaceSettingsSerializer2.instance)
                bitMask0 = bitMask0 or 0b10000
                customParam1 = decodeNullableSerializableElement(descriptor, 5, StringSerializer)
                bitMask0 = bitMask0 or 0b100000
                customParam2 = decodeNullableSerializableElement(descriptor, 6, StringSerializer)
                bitMask0 = bitMask0 or 0b1000000
                customParam3 = decodeNullableSerializableElement(descriptor, 7, StringSerializer)
                bitMask0 = bitMask0 or 0b10000000
                customParam4 = decodeNullableSerializableElement(descriptor, 8, StringSerializer)
                bitMask0 = (bitMask0 or 0b100000000)
                customParam5 = decodeNullableSerializableElement(descriptor, 9, StringSerializer)
                bitMask0 = (bitMask0 or 0b1000000000)
            } else while (READ_ALL) {
                // Otherwise the decoder reports the index of each element in whatever order the
                // elements arrive, until DECODE_DONE. Any index outside 0 to 9 throws
                // UnknownFieldException.
                when (decodeElementIndex(descriptor).also { index = it }) {
                    CompositeDecoder.DECODE_DONE -> READ_ALL = false
                    0 -> {
                        playerId = decodeStringElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        customerId = decodeStringElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        // The current local is passed as the previous value, so if the same
                        // element appears twice, the decoder is given what was read the first
                        // time.
                        appSettings = decodeSerializableElement( descriptor, index, AppSettingsSerializer, appSettings)
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        storyId = decodeNullableSerializableElement(descriptor, index, StringSerializer, storyId)
                        bitMask0 = bitMask0 or 0x8
                    }
                    4 -> {
                        settings = decodeNullableSerializableElement(descriptor, index, PlayspaceSettingsSerializer2.instance, settings)
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        customParam1 = decodeNullableSerializableElement( descriptor, index, StringSerializer, customParam1)
                        bitMask0 = bitMask0 or 0x20
                    }
                    6 -> {
                        customParam2 = decodeNullableSerializableElement(descriptor, index, StringSerializer, customParam2)
                        bitMask0 = bitMask0 or 0x40
                    }
                    7 -> {
                        customParam3 = decodeNullableSerializableElement(descriptor, index, StringSerializer, customParam3)
                                bitMask0 = bitMask0 or 0x80
                    }
                    8 -> {
                        customParam4 = decodeNullableSerializableElement(descriptor, index, StringSerializer, customParam4)
                        bitMask0 = bitMask0 or 0x100
                    }
                    9 -> {
                        customParam5 = decodeNullableSerializableElement(descriptor, index, StringSerializer, customParam5)
                        bitMask0 = bitMask0 or 0x200

                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // the seen-fields mask reports missing required fields
        if (bitMask0 and 0b111 != 0b111) throwMissingFieldException(bitMask0, 0b111, descriptor)
        // The mask check above guarantees the three required locals were assigned, so the !!
        // operators hold. Optional elements that were absent pass through as null.
        return PlayspacePlayerConfigSurrogate(
            playerId!!,
            customerId!!,
            appSettings!!,
            storyId,
            settings,
            customParam1,
            customParam2,
            customParam3,
            customParam4,
            customParam5
        )
    }

    /**
     * For each optional element, null is treated as its default. With a format that does not
     * encode defaults, a null storyId, settings or customParam is left out entirely rather than
     * written as null.
     */
    override fun serialize(encoder: Encoder, value: PlayspacePlayerConfigSurrogate) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.playerId)
            encodeStringElement(descriptor, 1, value.customerId)
            encodeSerializableElement(descriptor, 2, AppSettingsSerializer, value.appSettings)
            if (shouldEncodeElementDefault(descriptor, 3) || value.storyId != null) {
                encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.storyId)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.settings != null) {
                encodeNullableSerializableElement(descriptor, 4, PlayspaceSettingsSerializer2.instance, value.settings)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.customParam1 != null) {
                encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.customParam1)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.customParam2 != null) {
                encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.customParam2)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.customParam3 != null) {
                encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.customParam3)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.customParam4 != null) {
                encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.customParam4)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.customParam5 != null) {
                encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.customParam5)
            }
            // endStructure closes the structure begun above and must follow the last element
            // write.
            endStructure(descriptor)
        }
    }




}
