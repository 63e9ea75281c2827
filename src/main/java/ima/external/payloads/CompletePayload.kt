/*
 * Serializes ImaAdTimePayload as a two-element structure: a required string named id at index 0
 * and a required float named volume at index 1. Deserialize reads both elements, either in order
 * or by the index the decoder reports, and records each in a bit mask. It fails unless both were
 * seen. Serialize writes the payload's id and time into those two slots. The visibility
 * suppression at the top lets this file reference kotlinx.serialization internals such as
 * throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ima.external.payloads

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.StringSerializer

object CompletePayload : GeneratedSerializer<ImaAdTimePayload> {
    /**
     * Both elements are declared non-optional, which is why deserialize requires the mask to equal
     * exactly 0b11.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quadator.connatixplayersdk.internal.imasdk.models.ImaAdTimePayload", this, 2).apply {
            addElement("id", false)
            addElement("volume", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, FloatSerializer)
    }

    override fun deserialize(decoder: Decoder): ImaAdTimePayload {
        var bitMask0 = 0
        var local0: String? = null
        // The float starts at 0f because a primitive local needs a value, but it reaches the
        // result only after bit 1 confirms it was read.
        var local1 = 0f
        decoder.beginStructure(descriptor).run {
            var READ_ALL = true
            var index: Int
            // A sequential format delivers both elements in order, so the mask ends as 0b11.
            // Otherwise, indices come from decodeElementIndex until DECODE_DONE, and any index
            // other than 0 or 1 throws.
            if (decodeSequentially()) { // sequential decoding protocol
                local0 = decodeStringElement(descriptor, 0)
                bitMask0 = bitMask0 or 0b1
                local1 = decodeFloatElement(descriptor, 1)
                bitMask0 = bitMask0 or 0b10
            } else while (READ_ALL) {
                when (decodeElementIndex(descriptor).also { index = it }) {
                    CompositeDecoder.DECODE_DONE -> READ_ALL = false
                    0 -> {
                        local0 = decodeStringElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        local1 = decodeFloatElement(descriptor, index)
                        bitMask0 = bitMask0 or 0x2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // the seen-fields mask reports missing required fields
        if (bitMask0 != 0b11) throwMissingFieldException(bitMask0, 0b11, descriptor)
        // The check above guarantees local0 was assigned, so the !! holds. For example, input
        // carrying only the float gives a mask of 0b10 and throws before reaching this line.
        return ImaAdTimePayload(local0!!, local1)
    }

    override fun serialize(
        encoder: Encoder,
        value: ImaAdTimePayload
    ) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.id)
            encodeFloatElement(descriptor, 1, value.time)
            endStructure(descriptor)
        }
    }

}
