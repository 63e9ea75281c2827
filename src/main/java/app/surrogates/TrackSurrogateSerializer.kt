/*
 * Serializes TrackSurrogate by element index over four nullable, optional elements: file, type,
 * code and title, with type the only Int. Decoding collects the elements into locals and builds
 * the data class once the structure ends, while encoding skips any null element unless the format
 * asks for defaults. Indices 0 to 3 must line up across the descriptor, childSerializers,
 * deserialize and serialize, because reordering one without the others mixes up the fields.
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
internal object TrackSurrogateSerializer : GeneratedSerializer<TrackSurrogate> {
    /**
     * Each addElement is flagged optional, so input that omits an element, for example code,
     * decodes with that field left null instead of failing.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quadator.connatixplayersdk.internal.models.TrackSurrogate", this, 4).also {
            it.addElement("file", true)
            it.addElement("type", true)
            it.addElement("code", true)
            it.addElement("title", true)
        }

    /**
     * Gives the format the per-element serializers in index order, with type's nullable Int at
     * position 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: Decoder): TrackSurrogate {
        val composite = decoder.beginStructure(descriptor)
        var input0: String? = null
        var input1: Int? = null
        var input2: String? = null
        var input3: String? = null
        // Sequential decoding is used only when the format guarantees all four elements in order;
        // otherwise the loop below reads them as they come.
        if (composite.decodeSequentially()) {
            input0 = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), input0)
            input1 = composite.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), input1)
            input2 = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), input2)
            input3 = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), input3)
        } else {
            var proceed = true
            while (proceed) {
                // Keys may arrive in any order; -1 ends the loop, and any index past 3 throws
                // UnknownFieldException.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    -1 -> proceed = false
                    0 -> input0 = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), input0)
                    1 -> input1 = composite.decodeNullableSerializableElement(descriptor, index, Int.serializer(), input1)
                    2 -> input2 = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), input2)
                    3 -> input3 = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), input3)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        return TrackSurrogate(input0, input1, input2, input3)
    }

    override fun serialize(encoder: Encoder, value: TrackSurrogate) {
        val composite = encoder.beginStructure(descriptor)
        // A track with file a.vtt, type 1 and no code or title encodes under default Json settings
        // as just file and type; nulls appear only when the format encodes defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.file != null) composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.file)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.type != null) composite.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.type)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.code != null) composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.code)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.title != null) composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.title)
        composite.endStructure(descriptor)
    }
}
