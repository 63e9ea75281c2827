/*
 * Converts OutstreamSettingsSurrogate to and from kotlinx.serialization formats as four optional,
 * nullable elements: an int, a string and two more ints. The descriptor, childSerializers,
 * deserialize and serialize all refer to each element by the same index from 0 to 3, so changing
 * one place means changing them all. Decoding reads the elements either in fixed order or by
 * looping over the indices the decoder reports, then ends the structure and builds the object.
 * Encoding writes only non-null elements unless defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.surrogates

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ThumbnailSerializer : GeneratedSerializer<OutstreamSettingsSurrogate> {
    /**
     * These names are the keys that formats match on. As each is optional, input lacking any of
     * them still decodes, with that field left null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quadator.connatixplayersdk.internal.models.OutstreamSettingsSurrogate", this, 4).apply {
            addElement("initialRendering", isOptional = true)
            addElement("houseScreenColor", isOptional = true)
            addElement("totalAdBreakLength", isOptional = true)
            addElement("endAdBreakPolicy", isOptional = true)
        }

    /**
     * The element types by index are 0 Int, 1 String, 2 Int and 3 Int. The descriptor takes its
     * element descriptors from here, so this order must match the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): OutstreamSettingsSurrogate {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        // Bit i marks element i as read; input holding only houseScreenColor and endAdBreakPolicy
        // ends with 0b1010.
        var seenBits = 0
        var initialRendering: Int? = null
        var houseScreenColor: String? = null
        var totalAdBreakLength: Int? = null
        var endAdBreakPolicy: Int? = null

        // Sequential decoders must deliver all four elements in index order, so each is read once
        // with null as the previous value, and the calls must keep this order.
        if (composite.decodeSequentially()) {
            // Fast path when the encoder wrote all fields in order
            initialRendering = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), null)
            houseScreenColor = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            totalAdBreakLength = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
            endAdBreakPolicy = composite.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), null)
            seenBits = 0b1111 // all present (even if values are null)
        } else {
            // General path: handles any order and missing elements
            var index = composite.decodeElementIndex(descriptor)
            // Loops until DECODE_DONE. Any index outside 0 to 3 throws UnknownFieldException, and
            // no object is returned.
            while (index != CompositeDecoder.DECODE_DONE) {
                when (index) {
                    0 -> {
                        // The current value is passed as the previous value, so if a key repeats,
                        // the value read last is kept.
                        initialRendering = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), initialRendering)
                        seenBits = seenBits or 0b0001
                    }
                    1 -> {
                        houseScreenColor = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), houseScreenColor)
                        seenBits = seenBits or 0b0010
                    }
                    2 -> {
                        totalAdBreakLength = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), totalAdBreakLength)
                        seenBits = seenBits or 0b0100
                    }
                    3 -> {
                        endAdBreakPolicy = composite.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), endAdBreakPolicy)
                        seenBits = seenBits or 0b1000
                    }
                    else -> throw UnknownFieldException(index)
                }
                // Asks for the next index only after the current element's value has been
                // consumed.
                index = composite.decodeElementIndex(descriptor)
            }
        }

        composite.endStructure(descriptor)
        // The arguments are positional, so their order must match the constructor's parameters.
        return OutstreamSettingsSurrogate(
            initialRendering,
            houseScreenColor,
            totalAdBreakLength,
            endAdBreakPolicy,
        )
    }

    override fun serialize(encoder: Encoder, value: OutstreamSettingsSurrogate) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        // When defaults are not requested, a null field writes nothing; for example, a value with
        // only totalAdBreakLength set produces a structure holding element 2 alone.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.initialRendering != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.initialRendering)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.houseScreenColor != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.houseScreenColor)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.totalAdBreakLength != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.totalAdBreakLength)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.endAdBreakPolicy != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.endAdBreakPolicy)
        }

        // Reached even when no element was written, so the structure opened above is always
        // closed.
        composite.endStructure(descriptor)
    }
}
