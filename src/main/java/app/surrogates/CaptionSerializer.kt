/*
 * Converts LineItemMetadataSurrogate to and from any kotlinx.serialization format by hand, in the
 * same shape a plugin-generated serializer would use. The companion's descriptor lists seven
 * elements, and their positions are the indices shared by childSerializers, deserialize and
 * serialize. Only id is required. deserialize reads the elements either in fixed order or key by
 * key, records each element it reads as a bit in a mask, and fails when bit 0 (id) is unset.
 * serialize always writes id, and writes each nullable element only when it is non-null or when
 * the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.surrogates

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * OptIn is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are marked as
 * internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
class CaptionSerializer : GeneratedSerializer<LineItemMetadataSurrogate> {
    companion object {
        /**
         * Passed into the descriptor's constructor, which takes each element's descriptor from
         * this serializer's childSerializers.
         */
        val instance = CaptionSerializer()
        /**
         * The element count given here must equal the number of addElement calls below, and it
         * fixes the seven bits of the masks in deserialize.
         */
        val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                serialName = "com.quadator.connatixplayersdk.internal.models.LineItemMetadataSurrogate",
                instance,
                7,
            ).apply {
                // The second argument marks optionality: false makes id required, and true lets
                // the other six be absent from input.
                addElement("id", false)
                addElement("url", true)
                addElement("contentRequestCap", true)
                addElement("contentImpressionCap", true)
                addElement("resetRequestsCapTime", true)
                addElement("resetImpressionCapTime", true)
                addElement("resetCapType", true)
            }
    }

    // Read on each access: the instance is created before the companion's descriptor is assigned
    override val descriptor: SerialDescriptor
        get() = Companion.descriptor

    /**
     * Empty because LineItemMetadataSurrogate has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Holds one serializer per element in descriptor index order: a plain String for id and
     * nullable serializers for the rest, so the descriptors for indices 1 to 6 report nullable
     * elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
        )

    /**
     * Builds the surrogate by filling one local per element and a bit mask of which elements were
     * read, then checks that id appeared.
     */
    override fun deserialize(decoder: Decoder): LineItemMetadataSurrogate {
        // Reads the descriptor getter once and reuses the result for every decoder call in this
        // method.
        val descriptor = descriptor

        // Beginning the decoding. From now on we can extract properties
        val compositeDecoder = decoder.beginStructure(descriptor)

        // Every local starts as null. An optional element absent from input keeps null, which
        // matches the surrogate's nullable parameters.
        var id: String? = null
        var url: String? = null
        var contentRequestCap: Int? = null
        var contentImpressionCap: Int? = null
        var resetRequestsCapTime: Int? = null
        var resetImpressionCapTime: Int? = null
        var resetCapType: Int? = null

        // Calculating which properties were injected
        var bitMask = 0

        // decodeSequentially is true only for formats that promise every element in descriptor
        // order, so each index is read exactly once without asking which key comes next.
        if (compositeDecoder.decodeSequentially()) { // sequential decoding protocol
            id = compositeDecoder.decodeStringElement(descriptor, index = 0)
            // The current value is passed as the previous value; in this branch it is still null.
            url = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 1, StringSerializer, url)
            contentRequestCap = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 2, IntSerializer, contentRequestCap)
            contentImpressionCap = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 3, IntSerializer, contentImpressionCap)
            resetRequestsCapTime = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 4, IntSerializer, resetRequestsCapTime)
            resetImpressionCapTime = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 5, IntSerializer, resetImpressionCapTime)
            resetCapType = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 6, IntSerializer, resetCapType)
            // All properties were injected
            bitMask = 0b1111111
        } else {
            // Key-by-key path: the decoder reports the next element index until DECODE_DONE, so
            // elements may arrive in any order or be absent, and a repeated key replaces the
            // earlier value.
            while (true) {
                // Any index outside 0 to 6 falls through to UnknownFieldException.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        id = compositeDecoder.decodeStringElement(descriptor, index = 0)
                        // Each bit position equals the element index, so bit 0 stands for id.
                        // Example: input with only id and resetCapType sets bits 0 and 6, giving
                        // 0b1000001 (65).
                        bitMask = bitMask or 0b1
                    }
                    1 -> {
                        url = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 1, StringSerializer, url)
                        bitMask = bitMask or 0b10
                    }
                    2 -> {
                        contentRequestCap =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, index = 2, IntSerializer, contentRequestCap)
                        bitMask = bitMask or 0b100
                    }
                    3 -> {
                        contentImpressionCap =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, index = 3, IntSerializer, contentImpressionCap)
                        bitMask = bitMask or 0b1000
                    }
                    4 -> {
                        resetRequestsCapTime =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, index = 4, IntSerializer, resetRequestsCapTime)
                        bitMask = bitMask or 0b10000
                    }
                    5 -> {
                        resetImpressionCapTime =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, index = 5, IntSerializer, resetImpressionCapTime)
                        bitMask = bitMask or 0b100000
                    }
                    6 -> {
                        resetCapType =
                            compositeDecoder.decodeNullableSerializableElement(descriptor, index = 6, IntSerializer, resetCapType)
                        bitMask = bitMask or 0b1000000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The structure is closed before the id check, so a missing id is reported only after
        // every element has been read.
        compositeDecoder.endStructure(descriptor)

        // id is required; the other elements are optional.
        if (bitMask and 1 == 0) throwMissingFieldException(bitMask, 1, descriptor)
        // id!! cannot fail here, because bit 0 is set only right after id receives a non-null
        // string. Example: input with only url gives bitMask 0b10; bit 0 is clear, so
        // throwMissingFieldException reports id before this line is reached.
        return LineItemMetadataSurrogate(
            id = id!!,
            url = url,
            contentRequestCap = contentRequestCap,
            contentImpressionCap = contentImpressionCap,
            resetRequestsCapTime = resetRequestsCapTime,
            resetImpressionCapTime = resetImpressionCapTime,
            resetCapType = resetCapType,
        )
    }

    /**
     * Writes id unconditionally, then writes each optional element only when
     * shouldEncodeElementDefault says the format wants defaults or when the value is non-null.
     */
    override fun serialize(
        encoder: Encoder,
        value: LineItemMetadataSurrogate,
    ) {
        val descriptor = descriptor

        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, index = 0, value.id)
        // Example: with url null and an encoder that skips defaults, the url key is left out
        // entirely; decoding that output gives url = null again because the local starts as null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, index = 1) || value.url != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 1, StringSerializer, value.url)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, index = 2) || value.contentRequestCap != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 2, IntSerializer, value.contentRequestCap)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, index = 3) || value.contentImpressionCap != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 3, IntSerializer, value.contentImpressionCap)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, index = 4) || value.resetRequestsCapTime != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 4, IntSerializer, value.resetRequestsCapTime)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, index = 5) || value.resetImpressionCapTime != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 5, IntSerializer, value.resetImpressionCapTime)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, index = 6) || value.resetCapType != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 6, IntSerializer, value.resetCapType)
        }
        // Called after the last element write so the format can close the structure.
        compositeEncoder.endStructure(descriptor)
    }
}
