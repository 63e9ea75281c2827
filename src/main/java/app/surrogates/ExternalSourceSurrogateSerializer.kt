/*
 * Reads and writes ExternalSourceSurrogate as a structure with exactly two required elements: file
 * as a string at index 0 and quality as an int at index 1. deserialize records which indices it
 * has read in a two-bit mask. After closing the structure it throws a missing-field error unless
 * both bits are set, so neither the null start of file nor the placeholder quality of 0 reaches
 * the constructor unread. serialize always writes both elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.surrogates

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/** Serializer for [ExternalSourceSurrogate]; both elements are required. */
object ExternalSourceSurrogateSerializer : GeneratedSerializer<ExternalSourceSurrogate> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quadator.connatixplayersdk.internal.models.ExternalSourceSurrogate", this, 2).apply {
            // false marks the element required, and for keyed input the mask check in deserialize
            // enforces this.
            addElement("file", false)
            addElement("quality", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        IntSerializer,
    )

    override fun deserialize(decoder: Decoder): ExternalSourceSurrogate {
        val dec = decoder.beginStructure(descriptor)
        var seenMask: Int
        var file: String? = null
        // 0 is only a starting value, because input without quality fails the mask check before
        // this value could be used.
        var quality = 0
        if (dec.decodeSequentially()) {
            seenMask = 3 // all fields present
            file = dec.decodeStringElement(descriptor, 0)
            quality = dec.decodeIntElement(descriptor, 1)
        } else {
            seenMask = 0
            while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        file = dec.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or (1 shl 0)
                    }
                    1 -> {
                        quality = dec.decodeIntElement(descriptor, 1)
                        seenMask = seenMask or (1 shl 1)
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // 0b11 is bit 0 for file plus bit 1 for quality. For example, input with only file gives
        // mask 0b01, so throwMissingFieldException reports quality as missing. A repeated key sets
        // the same bit again and keeps the later value.
        if (seenMask != 0b11) throwMissingFieldException(seenMask, 0b11, descriptor)
        return ExternalSourceSurrogate(file!!, quality)
    }

    override fun serialize(encoder: Encoder, value: ExternalSourceSurrogate) {
        val c = encoder.beginStructure(descriptor)
        c.encodeStringElement(descriptor, 0, value.file)
        c.encodeIntElement(descriptor, 1, value.quality)
        c.endStructure(descriptor)
    }
}
