/*
 * Serializes PlayspaceCustomizationSurrogate by element index over three nullable, optional
 * elements: closeButtonMode and orientation as Int, and logoUrl as String. The file-level
 * suppression lets it use the library's internal PluginGeneratedSerialDescriptor and
 * GeneratedSerializer types. Decoding fills three locals and builds the surrogate at the end,
 * while encoding skips null elements unless the format asks for defaults. Indices 0 to 2 must
 * match across the descriptor, childSerializers and both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.surrogates

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object PlayspaceCustomizationSurrogateSerializer : GeneratedSerializer<PlayspaceCustomizationSurrogate> {
    /**
     * The true flag on each addElement marks all three elements optional, so input that lacks any
     * of them still decodes.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quadator.connatixplayersdk.internal.models.PlayspaceCustomizationSurrogate", this, 3).also {
            it.addElement("closeButtonMode", true)
            it.addElement("logoUrl", true)
            it.addElement("orientation", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer().nullable, String.serializer().nullable, Int.serializer().nullable)

    override fun deserialize(decoder: Decoder): PlayspaceCustomizationSurrogate {
        val composite = decoder.beginStructure(descriptor)
        var input0: Int? = null
        var input1: String? = null
        var input2: Int? = null
        // In sequential mode the format promises every element in declaration order, so each index
        // is read once without a lookup.
        if (composite.decodeSequentially()) {
            input0 = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), input0)
            input1 = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), input1)
            input2 = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), input2)
        } else {
            var proceed = true
            while (proceed) {
                // -1 is the done marker from decodeElementIndex; fields that never appear keep
                // their null start value, and an index above 2 throws UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> proceed = false
                    0 -> input0 = composite.decodeNullableSerializableElement(descriptor, index, Int.serializer(), input0)
                    1 -> input1 = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), input1)
                    2 -> input2 = composite.decodeNullableSerializableElement(descriptor, index, Int.serializer(), input2)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        return PlayspaceCustomizationSurrogate(input0, input1, input2)
    }

    override fun serialize(encoder: Encoder, value: PlayspaceCustomizationSurrogate) {
        val composite = encoder.beginStructure(descriptor)
        // Nulls are skipped unless the format encodes defaults: with closeButtonMode 0 and the
        // other two null, default Json writes only closeButtonMode:0.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.closeButtonMode != null)
            composite.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.closeButtonMode)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.logoUrl != null)
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.logoUrl)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.orientation != null)
            composite.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.orientation)
        composite.endStructure(descriptor)
    }
}
