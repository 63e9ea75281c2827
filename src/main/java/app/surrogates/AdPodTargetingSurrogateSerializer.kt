/*
 * Converts an ad-pod targeting record to and from any kotlinx.serialization format by hand. It
 * uses three elements in a fixed index order: two optional nullable integers and a required list
 * of doubles. The descriptor fixes the element names and the indices 0 to 2, and both deserialize
 * and serialize address elements by those same indices, so changing the order on one side alone
 * breaks round trips. Decoding collects values into locals before it builds the record.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.surrogates

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object AdPodTargetingSurrogateSerializer : GeneratedSerializer<AdPodTargetingSurrogate> {
    /**
     * Formats see this serial name and element order, and indices 0, 1 and 2 must stay in line
     * with childSerializers and with both methods below.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.quadator.connatixplayersdk.internal.models.AdPodTargetingSurrogate") {
        element("targetingType", Int.serializer().nullable.descriptor, isOptional = true)
        element("adSlotTargetingType", Int.serializer().nullable.descriptor, isOptional = true)
        element("adSlotPositions", ListSerializer(Double.serializer()).descriptor, isOptional = false)
    }

    /**
     * Position n in this array is the serializer for element index n of the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable, Int.serializer().nullable, ListSerializer(Double.serializer()))

    override fun deserialize(decoder: Decoder): AdPodTargetingSurrogate {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        var targetingType: Int? = null
        var adSlotTargetingType: Int? = null
        var adSlotPositions: List<Double>? = null

        // Formats that promise every element in declaration order take this branch and read each
        // index once, with no previous value.
        if (composite.decodeSequentially()) { // sequential read
            targetingType = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), null)
            adSlotTargetingType = composite.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null)
            adSlotPositions = composite.decodeSerializableElement(descriptor, 2, ListSerializer(Double.serializer()), null)
        } else {
            // Elements may arrive in any order or not at all, and each case passes on the value
            // read so far. If a key repeats, it is decoded again with the earlier value as its
            // previous one.
            while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> targetingType = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), targetingType)
                    1 -> adSlotTargetingType = composite.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), adSlotTargetingType)
                    2 -> adSlotPositions = composite.decodeSerializableElement(descriptor, 2, ListSerializer(Double.serializer()), adSlotPositions)
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        composite.endStructure(descriptor)
        // adSlotPositions is required: if it never arrived, decoding fails with MissingFieldException;
        // the required flag in the descriptor tells formats the same.
        return AdPodTargetingSurrogate(targetingType, adSlotTargetingType, adSlotPositions ?: throw MissingFieldException("adSlotPositions", descriptor.serialName))
    }

    override fun serialize(encoder: Encoder, value: AdPodTargetingSurrogate) {
        val composite = encoder.beginStructure(descriptor)

        // A null targetingType is left out unless the format asks to encode defaults, and the
        // local's null start value restores it on decoding. For example, 3 is written and null is
        // skipped.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.targetingType != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.targetingType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.adSlotTargetingType != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.adSlotTargetingType)
        }
        // Always written because the element is required, so decoding the output never hits
        // MissingFieldException.
        composite.encodeSerializableElement(descriptor, 2, ListSerializer(Double.serializer()), value.adSlotPositions)

        composite.endStructure(descriptor)
    }
}
