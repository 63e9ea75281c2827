/*
 * Serializer for NonlinearLineItemSettingsSurrogate built like a plugin-generated one; the
 * file-level Suppress lets it reference kotlinx internal declarations such as GeneratedSerializer
 * and PluginGeneratedSerialDescriptor. It describes a structure of two optional nullable ints.
 * When reading, it decodes them either in fixed order or by element index. When writing, it
 * encodes each one only when it is non-null or when the format asks for defaults to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.surrogates

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object NonlinearLineItemSettingsSurrogateSerializer : GeneratedSerializer<NonlinearLineItemSettingsSurrogate> {
    /**
     * Element indices 0 and 1 must match the index arguments in deserialize and serialize and the
     * order in childSerializers; the serial name is a fixed string and does not follow this
     * class's package.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quadator.connatixplayersdk.internal.models.NonlinearLineItemSettingsSurrogate", this, 2).apply {
        addElement("nonLinearRequestType", isOptional = true)
        addElement("nonLinearAdTimeSeconds", isOptional = true)
    }

    /**
     * Both elements are nullable Int, matching the surrogate's two Int? properties in the same
     * order.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable, Int.serializer().nullable)

    public override fun deserialize(decoder: Decoder): NonlinearLineItemSettingsSurrogate {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // bit mask of the elements that were present in the input
        var mask = 0
        var adTimeSeconds: Int? = null
        var requestType: Int? = null
        // Formats that decode sequentially supply every element in index order, so both are read
        // directly and the mask marks both as present (3 is 0x01 or 0x02).
        if (compositeDecoder.decodeSequentially()) {
            requestType = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), null)
            adTimeSeconds = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null)
            mask = 3
        } else {
            var decoding = true
            while (decoding) {
                // Otherwise elements may come in any order or be missing; the loop ends on -1
                // (DECODE_DONE), and a missing element leaves its local at null.
                val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
                when (decodeElementIndex) {
                    -1 -> decoding = false
                    0 -> {
                        requestType = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), requestType)
                        mask = mask or 0x01
                    }
                    1 -> {
                        adTimeSeconds = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), adTimeSeconds)
                        mask = mask or 0x02
                    }
                    else -> throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The constructor arguments are positional, with request type first and ad time second, so
        // an element absent from the input becomes null.
        return NonlinearLineItemSettingsSurrogate(requestType, adTimeSeconds)
    }

    public override fun serialize(encoder: Encoder, value: NonlinearLineItemSettingsSurrogate) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // With default settings a null field is skipped, so a surrogate with both fields null is
        // written as an empty structure; when shouldEncodeElementDefault returns true, the null is
        // written explicitly.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.nonLinearRequestType != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.nonLinearRequestType)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.nonLinearAdTimeSeconds != null) compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.nonLinearAdTimeSeconds)
        compositeEncoder.endStructure(descriptor)
    }
}
