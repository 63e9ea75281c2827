/*
 * Converts GallerySurrogate to and from any kotlinx.serialization format through a class
 * descriptor of two elements, both optional nullable Ints: style at index 0 and orientation at
 * index 1. serialize writes an element only when it is non-null or the format requests defaults.
 * deserialize leaves any absent element null and reads either sequentially or by keyed index, as
 * the decoder chooses.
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object GallerySurrogateSerializer : GeneratedSerializer<GallerySurrogate> {
    /**
     * This index order must match childSerializers, the two encode blocks, the decode branches and
     * the constructor arguments.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quadator.connatixplayersdk.internal.models.GallerySurrogate") {
        element<Int?>("style", isOptional = true)
        element<Int?>("orientation", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = Int.serializer()
        return arrayOf(intSerializer.nullable, intSerializer.nullable)
    }

    @Suppress("NAME_SHADOWING")
    override fun serialize(encoder: Encoder, value: GallerySurrogate) {
        encoder.encodeStructure(descriptor) {
            val style = value.style
            // With style = 2, orientation = null and a format that does not encode defaults, only
            // index 0 is written.
            if (shouldEncodeElementDefault(
                    descriptor,
                    0
                ) || style != null
            ) encodeNullableSerializableElement(
                descriptor,
                0,
                Int.serializer(),
                value.style
            )
            val orientation = value.orientation
            if (shouldEncodeElementDefault(
                    descriptor,
                    1
                ) || orientation != null
            ) encodeNullableSerializableElement(
                descriptor,
                1,
                Int.serializer(),
                value.orientation
            )
        }
    }

    override fun deserialize(decoder: Decoder): GallerySurrogate {
        var style: Int? = null
        var orientation: Int? = null
        // bit n is set once element n has been read
        var seen0 = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                style = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), null)
                orientation = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null)
                // 0b11 = 3 records that both elements were read.
                seen0 = 0b11
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // A repeated style key overwrites the earlier value, so the last
                            // occurrence wins.
                            style = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), style)
                            seen0 = seen0 or 0b1
                        }
                        1 -> {
                            orientation = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), orientation)
                            seen0 = seen0 or 0b10
                        }
                        // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // The arguments go in index order. Both are Int?, so swapping them would still compile but
        // would swap the two values.
        return GallerySurrogate(style, orientation)
    }
}
