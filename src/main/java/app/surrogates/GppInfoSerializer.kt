/*
 * Converts GppInfo to and from its two nullable string elements, gppString and gppSid, using
 * internal kotlinx.serialization types, which is why the file suppresses visibility checks and
 * opts into the internal API. The descriptor fixes the element order that deserialize and
 * serialize address as indices 0 and 1. Decoding reads the elements in fixed order when the format
 * allows it, or else by index until the end marker, rejecting any other index. Encoding writes an
 * element only when it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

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

/**
 * Hand-built serializer whose serial name and element order must stay in step with the GppInfo
 * constructor and its mask.
 */
internal object GppInfoSerializer : GeneratedSerializer<GppInfo> {
    /**
     * The element count of 2 must match the two addElement calls, and each call's position is the
     * index that deserialize and serialize use.
     */
    public override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quadator.connatixplayersdk.internal.models.GppInfo", this, 2).apply {
            // The true flag marks the element optional, so input lacking gppString still decodes
            // and leaves it null.
            addElement("gppString", true)
            addElement("gppSid", true)
        }

    /**
     * These are the element serializers in descriptor order, and both accept null.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable)
    }

    public override fun deserialize(decoder: Decoder): GppInfo {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val gppString: String?
        var mask: Int
        var gppSid: String?
        if (input.decodeSequentially()) {
            gppString = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
            gppSid = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
            mask = 3
        } else {
            var current: String? = null
            // Bit 1 marks gppString as read and bit 2 marks gppSid; the mask goes to GppInfo with
            // the values.
            var readMask = 0
            var reading = true
            gppSid = null
            while (reading) {
                val index = input.decodeElementIndex(descriptor)
                // The value -1 is the decoder's end-of-structure marker and stops the loop.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            // Any index above 1 names an element this descriptor does not declare.
                            throw UnknownFieldException(index)
                        } else {
                            gppSid = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), gppSid)
                            readMask = readMask or 2
                        }
                    } else {
                        // The earlier value is passed to the decoder, and if a key repeats, the
                        // last read wins.
                        current = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), current)
                        readMask = readMask or 1
                    }
                } else {
                    reading = false
                }
            }
            gppString = current
            mask = readMask
        }
        input.endStructure(descriptor)
        // Elements absent from the input stay null; for example, input with only gppSid yields
        // GppInfo(null, that sid).
        return GppInfo(gppString, gppSid)
    }

    public override fun serialize(encoder: Encoder, value: GppInfo) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // Element 0 is written when it is non-null or the format encodes defaults, so with
        // defaults omitted a null gppString leaves no key.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.gppString != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.gppString)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.gppSid != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.gppSid)
        }
        output.endStructure(descriptor)
    }

    /**
     * Returns the inherited result, as GppInfo has no type parameters.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
