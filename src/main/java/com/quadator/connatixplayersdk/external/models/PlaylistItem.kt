/*
 * Defines a serializable playlist entry with sixteen properties and binds it to its own
 * kotlinx.serialization serializer; the file-level suppression lifts visibility errors so the code
 * can reach library members it could not otherwise use. Serializer.serialize opens a structure and
 * hands it to write$Self, which emits every property at a fixed element index.
 * Serializer.deserialize reads either sequentially or by index lookup into sixteen locals, records
 * each index read in a bitmask, and builds the item only when all sixteen bits are set. The
 * descriptor, childSerializers, write$Self and deserialize all share one index order, 0 for id
 * through 15 for altTitle, so adding, removing or reordering a property means changing all four
 * together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quadator.connatixplayersdk.external.models

import app.surrogates.SourceSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Only title and imageUrl are non-null; every other property accepts null, yet the serializer
 * still requires each key to be present in the input, so a null must appear explicitly rather than
 * be omitted. No property has a default, so Kotlin callers pass all sixteen values, and the
 * with-argument sends every encode and decode of this type through Serializer.
 */
@Serializable(with = PlaylistItem.Serializer::class)
public data class PlaylistItem(
    val id: String?,
    val title: String,
    val description: String?,
    val sources: List<Source>?,
    val imageUrl: String,
    val clickUrl: String?,
    val hlsFilePath: String?,
    val liveStreamFilePath: String?,
    val liveStreamStartDate: String?,
    val altText: String?,
    val keywordList: List<String>?,
    val customFields: List<VideoSourceCustomMetadata>?,
    val disableAdvertising: Boolean?,
    val chapters: List<VideoChapter>?,
    val ctaButton: CtaButton?,
    val altTitle: String?
) {
    /**
     * Holds write$Self, the one place on the encoding side that maps each property to its element
     * index.
     */
    companion object {

        @JvmStatic
        fun `write$Self`(self: PlaylistItem, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            with(output) {
                encodeNullableSerializableElement(
                    serialDesc,
                    0,
                    String.serializer(),
                    self.id
                )
                // title here and imageUrl at index 4 are the only non-null properties, so they use
                // encodeStringElement rather than the nullable path; deserialize mirrors this with
                // decodeStringElement at the same indices.
                encodeStringElement(serialDesc, 1, self.title)
                encodeNullableSerializableElement(
                    serialDesc,
                    2,
                    String.serializer(),
                    self.description
                )
                // Source elements go through SourceSerializer; childSerializers and deserialize
                // name the same serializer at index 3, and the three places must stay in step.
                encodeNullableSerializableElement(
                    serialDesc,
                    3,
                    ListSerializer(SourceSerializer),
                    self.sources
                )
                encodeStringElement(serialDesc, 4, self.imageUrl)
                encodeNullableSerializableElement(
                    serialDesc,
                    5,
                    String.serializer(),
                    self.clickUrl
                )
                encodeNullableSerializableElement(
                    serialDesc,
                    6,
                    String.serializer(),
                    self.hlsFilePath
                )
                encodeNullableSerializableElement(
                    serialDesc,
                    7,
                    String.serializer(),
                    self.liveStreamFilePath
                )
                encodeNullableSerializableElement(
                    serialDesc,
                    8,
                    String.serializer(),
                    self.liveStreamStartDate
                )
                encodeNullableSerializableElement(
                    serialDesc,
                    9,
                    String.serializer(),
                    self.altText
                )
                // Because the list itself is nullable, an empty keyword list and a null one stay
                // distinct after a round trip.
                encodeNullableSerializableElement(
                    serialDesc,
                    10,
                    ListSerializer(String.serializer()),
                    self.keywordList
                )
                encodeNullableSerializableElement(
                    serialDesc,
                    11,
                    ListSerializer(VideoSourceCustomMetadata.serializer()),
                    self.customFields
                )
                // disableAdvertising is a nullable Boolean, so three states survive a round trip:
                // true, false and null.
                encodeNullableSerializableElement(
                    serialDesc,
                    12,
                    Boolean.serializer(),
                    self.disableAdvertising
                )
                encodeNullableSerializableElement(
                    serialDesc,
                    13,
                    ListSerializer(VideoChapter.serializer()),
                    self.chapters
                )
                encodeNullableSerializableElement(
                    serialDesc,
                    14,
                    CtaButton.serializer(),
                    self.ctaButton
                )
                encodeNullableSerializableElement(
                    serialDesc,
                    15,
                    String.serializer(),
                    self.altTitle
                )
            }
        }
    }

    /**
     * Implements GeneratedSerializer so the descriptor can ask it for per-element serializers
     * through childSerializers; the opt-in is required because that interface and the descriptor
     * class belong to the internal serialization API.
     */
    @OptIn(InternalSerializationApi::class)
    object Serializer : GeneratedSerializer<PlaylistItem> {

        /**
         * Takes the serial name, this serializer as owner and an element count of 16; the
         * addElement calls then assign indices in call order, so id is 0 and altTitle is 15.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.quadator.connatixplayersdk.external.models.PlaylistItem", this, 16
        ).apply {
            // Every element is added with isOptional set to false, marking all sixteen as
            // required; this is why a missing nullable key such as altText makes deserialize throw
            // instead of leaving the property null.
            addElement("id", false)
            addElement("title", false)
            addElement("description", false)
            addElement("sources", false)
            addElement("imageUrl", false)
            addElement("clickUrl", false)
            addElement("hlsFilePath", false)
            addElement("liveStreamFilePath", false)
            addElement("liveStreamStartDate", false)
            addElement("altText", false)
            addElement("keywordList", false)
            addElement("customFields", false)
            addElement("disableAdvertising", false)
            addElement("chapters", false)
            addElement("ctaButton", false)
            addElement("altTitle", false)
        }

        /**
         * Entry i is the serializer for element i, with nullable wrappers on all entries except
         * indices 1 and 4. The descriptor above gets its element descriptors from this array, so
         * its order and nullability must match write$Self and deserialize.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf<KSerializer<*>>(
                String.serializer().nullable,
                String.serializer(),
                String.serializer().nullable,
                ListSerializer(SourceSerializer).nullable,
                String.serializer(),
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                ListSerializer(String.serializer()).nullable,
                ListSerializer(VideoSourceCustomMetadata.serializer()).nullable,
                Boolean.serializer().nullable,
                ListSerializer(VideoChapter.serializer()).nullable,
                CtaButton.serializer().nullable,
                String.serializer().nullable
            )
        }

        /**
         * Decodes into sixteen nullable locals, tracks the indices read in the seen bitmask, and
         * constructs the item only after the structure is closed and the mask is complete.
         */
        override fun deserialize(decoder: Decoder): PlaylistItem {
            val descriptor = this.descriptor
            var index: Int
            // The structure must be opened before any element is read and closed with endStructure
            // once reading ends.
            var input = decoder.beginStructure(descriptor)

            // Every local starts null. Each nullable decode passes the current value back in as
            // the previous value, and the decoded result replaces the local, so a key that appears
            // twice keeps its later value.
            var local0: String? = null
            var local1: String? = null
            var local2: String? = null
            var local3: List<Source>? = null
            var local4: String? = null
            var local5: String? = null
            var local6: String? = null
            var local7: String? = null
            var local8: String? = null
            var local9: String? = null
            var local10: List<String>? = null
            var local11: List<VideoSourceCustomMetadata>? = null
            var local12: Boolean? = null
            var local13: List<VideoChapter>? = null
            var local14: CtaButton? = null
            var local15: String? = null

            // Bit i is set once element i has been read; sixteen elements give a full mask of
            // 0xFFFF, which is 65535.
            var seen = 0

            // A format that answers true promises every element in index order with none missing,
            // so each one is read directly by its index without asking which comes next.
            if (input.decodeSequentially()) {

                local0 = input.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    local0
                )

                local1 = input.decodeStringElement(descriptor, 1)

                local2 = input.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    local2
                )

                local3 = input.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    ListSerializer(SourceSerializer),
                    local3
                )

                local4 = input.decodeStringElement(descriptor, 4)

                local5 = input.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    String.serializer(),
                    local5
                )

                local6 = input.decodeNullableSerializableElement(
                    descriptor,
                    6,
                    String.serializer(),
                    local6
                )

                local7 = input.decodeNullableSerializableElement(
                    descriptor,
                    7,
                    String.serializer(),
                    local7
                )

                local8 = input.decodeNullableSerializableElement(
                    descriptor,
                    8,
                    String.serializer(),
                    local8
                )

                local9 = input.decodeNullableSerializableElement(
                    descriptor,
                    9,
                    String.serializer(),
                    local9
                )

                local10 = input.decodeNullableSerializableElement(
                    descriptor,
                    10,
                    ListSerializer(String.serializer()),
                    local10
                )

                local11 = input.decodeNullableSerializableElement(
                    descriptor,
                    11,
                    ListSerializer(VideoSourceCustomMetadata.serializer()),
                    local11
                )

                local12 = input.decodeNullableSerializableElement(
                    descriptor,
                    12,
                    Boolean.serializer(),
                    local12
                )

                local13 = input.decodeNullableSerializableElement(
                    descriptor,
                    13,
                    ListSerializer(VideoChapter.serializer()),
                    local13
                )

                local14 = input.decodeNullableSerializableElement(
                    descriptor,
                    14,
                    CtaButton.serializer(),
                    local14
                )

                local15 = input.decodeNullableSerializableElement(
                    descriptor,
                    15,
                    String.serializer(),
                    local15
                )

                // Sequential mode has just read all sixteen elements, so the mask is set to
                // complete in one step instead of bit by bit.
                seen = 65535

            } else {

                // Reads elements in whatever order the input presents them until the decoder
                // reports the end of the structure.
                while (true) {
                    // -1 is the decoder's end-of-structure signal. Any index that is neither -1
                    // nor in the range 0 to 15 falls to the else branch and aborts with
                    // UnknownFieldException.
                    index = input.decodeElementIndex(descriptor)

                    when (index) {

                        -1 -> break

                        0 -> {
                            local0 = input.decodeNullableSerializableElement(
                                descriptor,
                                0,
                                String.serializer(),
                                local0
                            )
                            // Each branch ORs in 1 shifted left by its index, so index 0 gives 0x1
                            // and index 15 gives 0x8000. A repeated key sets the same bit again
                            // and leaves the mask unchanged.
                            seen = seen or 0x1
                        }

                        1 -> {
                            // decodeStringElement returns a non-null String, which is what later
                            // allows local1 to be unwrapped with !!.
                            local1 = input.decodeStringElement(descriptor, 1)
                            seen = seen or 0x2
                        }

                        2 -> {
                            local2 = input.decodeNullableSerializableElement(
                                descriptor,
                                2,
                                String.serializer(),
                                local2
                            )
                            seen = seen or 0x4
                        }

                        3 -> {
                            local3 = input.decodeNullableSerializableElement(
                                descriptor,
                                3,
                                ListSerializer(SourceSerializer),
                                local3
                            )
                            seen = seen or 0x8
                        }

                        4 -> {
                            local4 = input.decodeStringElement(descriptor, 4)
                            seen = seen or 0x10
                        }

                        5 -> {
                            local5 = input.decodeNullableSerializableElement(
                                descriptor,
                                5,
                                String.serializer(),
                                local5
                            )
                            seen = seen or 0x20
                        }

                        6 -> {
                            local6 = input.decodeNullableSerializableElement(
                                descriptor,
                                6,
                                String.serializer(),
                                local6
                            )
                            seen = seen or 0x40
                        }

                        7 -> {
                            local7 = input.decodeNullableSerializableElement(
                                descriptor,
                                7,
                                String.serializer(),
                                local7
                            )
                            seen = seen or 0x80
                        }

                        8 -> {
                            local8 = input.decodeNullableSerializableElement(
                                descriptor,
                                8,
                                String.serializer(),
                                local8
                            )
                            seen = seen or 0x100
                        }

                        9 -> {
                            local9 = input.decodeNullableSerializableElement(
                                descriptor,
                                9,
                                String.serializer(),
                                local9
                            )
                            seen = seen or 0x200
                        }

                        10 -> {
                            local10 = input.decodeNullableSerializableElement(
                                descriptor,
                                10,
                                ListSerializer(String.serializer()),
                                local10
                            )
                            seen = seen or 0x400
                        }

                        11 -> {
                            local11 = input.decodeNullableSerializableElement(
                                descriptor,
                                11,
                                ListSerializer(VideoSourceCustomMetadata.serializer()),
                                local11
                            )
                            seen = seen or 0x800
                        }

                        12 -> {
                            local12 = input.decodeNullableSerializableElement(
                                descriptor,
                                12,
                                Boolean.serializer(),
                                local12
                            )
                            seen = seen or 0x1000
                        }

                        13 -> {
                            local13 = input.decodeNullableSerializableElement(
                                descriptor,
                                13,
                                ListSerializer(VideoChapter.serializer()),
                                local13
                            )
                            seen = seen or 0x2000
                        }

                        14 -> {
                            local14 = input.decodeNullableSerializableElement(
                                descriptor,
                                14,
                                CtaButton.serializer(),
                                local14
                            )
                            seen = seen or 0x4000
                        }

                        15 -> {
                            local15 = input.decodeNullableSerializableElement(
                                descriptor,
                                15,
                                String.serializer(),
                                local15
                            )
                            seen = seen or 0x8000
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // The structure is closed before the completeness check, so the decoder consumes the
            // end of the object even when decoding is about to fail.
            input.endStructure(descriptor)

            // every one of the 16 elements is required
            if (seen != 65535) {
                // For example, input that lacks only altTitle leaves seen at 0x7FFF, or 32767.
                // This call then throws and reports the elements whose bits are clear, here
                // altTitle.
                throwMissingFieldException(seen, 65535, descriptor)
            }

            // local1 and local4 cannot be null here: a full mask means indices 1 and 4 were read
            // with decodeStringElement, so the !! on them does not throw.
            return PlaylistItem(
                local0,
                local1!!,
                local2,
                local3,
                local4!!,
                local5,
                local6,
                local7,
                local8,
                local9,
                local10,
                local11,
                local12,
                local13,
                local14,
                local15
            )
        }

        /**
         * Opens the structure, delegates every element to write$Self and closes it. Since
         * write$Self always writes all sixteen elements, output from this method supplies every
         * key that deserialize requires.
         */
        override fun serialize(encoder: Encoder, value: PlaylistItem) {
            val descriptor = this.descriptor
            var output = encoder.beginStructure(descriptor)

            `write$Self`(value, output, descriptor)

            output.endStructure(descriptor)
        }

    }

}
