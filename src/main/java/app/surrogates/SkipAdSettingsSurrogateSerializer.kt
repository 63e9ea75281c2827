/*
 * Converts skip-ad settings to and from any kotlinx.serialization format by hand, with three
 * optional nullable elements in a fixed index order: two integers and one double. Both directions
 * refer to elements by the indices 0 to 2 laid out in the descriptor, so the descriptor,
 * childSerializers and both methods must change together. Any element not seen while decoding
 * stays null, so an empty object decodes to all nulls.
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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object SkipAdSettingsSurrogateSerializer : GeneratedSerializer<SkipAdSettingsSurrogate> {
    /**
     * Marking every element optional tells formats that each key may be absent from the input.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quadator.connatixplayersdk.internal.models.SkipAdSettingsSurrogate") {
        element("skippability", Int.serializer().nullable.descriptor, isOptional = true)
        element("skipAdAfter", Int.serializer().nullable.descriptor, isOptional = true)
        element("skipMin", Double.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * The order matches the descriptor indices, and each entry is nullable to match its element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable, Int.serializer().nullable, Double.serializer().nullable)

    override fun deserialize(decoder: Decoder): SkipAdSettingsSurrogate {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        var skippability: Int? = null
        var skipAdAfter: Int? = null
        var skipMin: Double? = null

        // Sequential formats read all three elements in order, with null as the previous value.
        if (composite.decodeSequentially()) { // sequential read
            skippability = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), null)
            skipAdAfter = composite.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null)
            skipMin = composite.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), null)
        } else {
            // Otherwise the loop takes indices in input order until DECODE_DONE, and a repeated
            // key is decoded again with the earlier value passed as previous. Any index above 2
            // throws UnknownFieldException.
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> skippability = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), skippability)
                    1 -> skipAdAfter = composite.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), skipAdAfter)
                    2 -> skipMin = composite.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), skipMin)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)
        // No missing-field check is needed because every element is optional. For example, input
        // holding only skipMin 5.0 yields (null, null, 5.0).
        return SkipAdSettingsSurrogate(skippability, skipAdAfter, skipMin)
    }

    override fun serialize(encoder: Encoder, value: SkipAdSettingsSurrogate) {
        val composite = encoder.beginStructure(descriptor)

        // Null values are skipped unless the format encodes defaults, so (null, 10, null) writes
        // only skipAdAfter in a format that omits them.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.skippability != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.skippability)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.skipAdAfter != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.skipAdAfter)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.skipMin != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, Double.serializer(), value.skipMin)
        }

        composite.endStructure(descriptor)
    }
}
