/*
 * Converts TCFInfo to and from any kotlinx.serialization format as a structure of six optional,
 * nullable string elements. The descriptor fixes the element names and their order,
 * childSerializers gives each element's serializer in that same order, and deserialize and
 * serialize address elements by those indices. Decoding takes either a sequential path or an
 * index-driven loop, depending on what the decoder reports. Both paths end the structure before
 * the object is built. Encoding skips any null element unless the format asks for defaults to be
 * written.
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

/**
 * Same plugin-generated shape, for TCFInfo with six nullable string elements. Index i in the
 * descriptor, in childSerializers, in the decode branches and as bit i of seenBits must always
 * refer to the same field.
 */
@OptIn(InternalSerializationApi::class)
object MacroSerializer : GeneratedSerializer<TCFInfo> {
    /**
     * The serial name and the six element names are what formats write and match on, so renaming
     * any of them changes the encoded form. Setting isOptional = true lets a decoder accept input
     * where that element is absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quadator.connatixplayersdk.internal.models.TCFInfo", this, 6).apply {
            addElement("tcString", isOptional = true)
            addElement("vendorConsents", isOptional = true)
            addElement("vendorLegitimateInterests", isOptional = true)
            addElement("purposeConsents", isOptional = true)
            addElement("purposeLegitimateInterests", isOptional = true)
            addElement("specialFeaturesOptIns", isOptional = true)
        }

    /**
     * Passing this to the descriptor lets it take element descriptors from this array, so entry i
     * must be the serializer for element i. All six are nullable strings, which allows an explicit
     * null in the input.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): TCFInfo {
        // Reads the property once into a local so every call below uses the same descriptor
        // instance.
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        // Bit i is set when element i has been read; for example, input with only vendorConsents
        // and purposeConsents leaves 0b001010. The fields start as null, so any element not read
        // reaches the constructor as null.
        var seenBits = 0
        var tcString: String? = null
        var vendorConsents: String? = null
        var vendorLegitimateInterests: String? = null
        var purposeConsents: String? = null
        var purposeLegitimateInterests: String? = null
        var specialFeaturesOptIns: String? = null

        // Only decoders that report sequential decoding take this branch, and they must supply all
        // six elements in index order, so each element is read once with no previous value.
        if (composite.decodeSequentially()) {
            // Fast path when the encoder wrote all fields in order
            tcString = composite.decodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                null
            )
            // Each read assumes the decoder is positioned at that index, so these six calls must
            // stay in order 0 to 5.
            vendorConsents =
                composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            vendorLegitimateInterests = composite.decodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                null
            )
            purposeConsents =
                composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            purposeLegitimateInterests = composite.decodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                null
            )
            specialFeaturesOptIns =
                composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
            seenBits = 0b111111 // all present(even if values are null)
        } else {
            // General path: handles any order and missing elements
            var index = composite.decodeElementIndex(descriptor)
            // decodeElementIndex returns the index of the next element the input holds, in
            // whatever order it appears, and returns DECODE_DONE once the structure has no more
            // elements.
            while (index != CompositeDecoder.DECODE_DONE) {
                // Any index other than 0 to 5 falls to the else branch and throws
                // UnknownFieldException, which ends decoding without returning a TCFInfo.
                when (index) {
                    0 -> {
                        // The current value is passed as the previous value; if the input repeats
                        // this key, the value read last is kept.
                        tcString =
                            composite.decodeNullableSerializableElement(
                                descriptor,
                                0,
                                String.serializer(),
                                tcString
                            )
                        // ORs into the mask rather than assigning, so bits for elements already
                        // read stay set.
                        seenBits = seenBits or 0b000001
                    }

                    1 -> {
                        vendorConsents =
                            composite.decodeNullableSerializableElement(
                                descriptor,
                                1,
                                String.serializer(),
                                vendorConsents
                            )
                        seenBits = seenBits or 0b000010
                    }

                    2 -> {
                        vendorLegitimateInterests =
                            composite.decodeNullableSerializableElement(
                                descriptor,
                                2,
                                String.serializer(),
                                vendorLegitimateInterests
                            )
                        seenBits = seenBits or 0b000100
                    }

                    3 -> {
                        purposeConsents =
                            composite.decodeNullableSerializableElement(
                                descriptor,
                                3,
                                String.serializer(),
                                purposeConsents
                            )
                        seenBits = seenBits or 0b001000
                    }

                    4 -> {
                        purposeLegitimateInterests =
                            composite.decodeNullableSerializableElement(
                                descriptor,
                                4,
                                String.serializer(),
                                purposeLegitimateInterests
                            )
                        seenBits = seenBits or 0b010000
                    }

                    5 -> {
                        specialFeaturesOptIns =
                            composite.decodeNullableSerializableElement(
                                descriptor,
                                5,
                                String.serializer(),
                                specialFeaturesOptIns
                            )
                        seenBits = seenBits or 0b100000
                    }

                    else -> throw UnknownFieldException(index)
                }
                // Asks for the next index only after the current element's value is consumed,
                // since the decoder has by then moved past it.
                index = composite.decodeElementIndex(descriptor)
            }
        }

        // Ends the structure before TCFInfo is built, so the decoder can check that the structure
        // is complete.
        composite.endStructure(descriptor)
        // The arguments are positional, so their order must match the TCFInfo constructor's
        // parameter order, which here follows the element indices.
        return TCFInfo(
            tcString,
            vendorConsents,
            vendorLegitimateInterests,
            purposeConsents,
            purposeLegitimateInterests,
            specialFeaturesOptIns
        )
    }

    override fun serialize(encoder: Encoder, value: TCFInfo) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        // An element is written when the format asks for default values or when the field is
        // non-null, so a null field is treated as the value to leave out. With defaults off, a
        // TCFInfo whose only non-null field is tcString produces a structure holding just element
        // 0.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.tcString != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.tcString
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.vendorConsents != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.vendorConsents
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor,
                2
            ) || value.vendorLegitimateInterests != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.vendorLegitimateInterests
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.purposeConsents != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.purposeConsents
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor,
                4
            ) || value.purposeLegitimateInterests != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.purposeLegitimateInterests
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor,
                5
            ) || value.specialFeaturesOptIns != null
        ) {
            composite.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                value.specialFeaturesOptIns
            )
        }

        // Reached on every call, even when all six elements were skipped, so the structure opened
        // above is always closed exactly once.
        composite.endStructure(descriptor)
    }
}
