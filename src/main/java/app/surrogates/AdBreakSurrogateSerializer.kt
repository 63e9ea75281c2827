/*
 * Serializes AdBreakSurrogate as a four-element structure: an optional nullable list of Ints named
 * types, two Doubles and an Int. serialize and deserialize both address elements by index 0 to 3,
 * so those indexes, the addElement order in descriptor and the childSerializers array must stay in
 * step. The file-level suppression lets this object use kotlinx.serialization's internal
 * GeneratedSerializer and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.surrogates

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AdBreakSurrogateSerializer :
    GeneratedSerializer<AdBreakSurrogate> {

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: AdBreakSurrogate) {
        encoder.encodeStructure(descriptor) {
            // types is written only when it is non-null or the format asks for defaults to be
            // encoded, so a null list is normally left out; the descriptor marks element 0
            // optional to match.
            if (shouldEncodeElementDefault(descriptor, 0) || value.types != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    ListSerializer(Int.serializer()),
                    value.types
                )
            }
            // The remaining three elements are written every time, which matches their
            // non-optional flags in the descriptor.
            encodeDoubleElement(descriptor, 1, value.maxAdPodDuration)
            encodeDoubleElement(descriptor, 2, value.maxAdSlotDuration)
            encodeIntElement(descriptor, 3, value.numberOfAdSlots)
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): AdBreakSurrogate =
        decoder.decodeStructure(descriptor) {
            // These start values are what the constructor receives for any element the input does
            // not contain, because no presence check is made; for example, input without
            // numberOfAdSlots yields 0.
            var types: List<Int>? = null
            var maxAdPodDuration: Double = 0.0
            var maxAdSlotDuration: Double = 0.0
            var numberOfAdSlots: Int = 0
            // When the decoder reports sequential mode, every element arrives once and in index
            // order, so each one is read directly without asking for its index.
            if (decodeSequentially()) {
                types =
                    decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ListSerializer(Int.serializer()),
                        null
                    )
                maxAdPodDuration = decodeDoubleElement(descriptor, 1)
                maxAdSlotDuration = decodeDoubleElement(descriptor, 2)
                numberOfAdSlots = decodeIntElement(descriptor, 3)
            } else {
                // Otherwise elements may come in any order or be missing, so indexes are read
                // until DECODE_DONE; an index above 3 throws UnknownFieldException.
                while (true) {
                    val index = decodeElementIndex(descriptor)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> break
                        // The value decoded so far is passed as the previous value, so a repeated
                        // types element is handed to the decoder together with the earlier list.
                        0 -> types =
                            decodeNullableSerializableElement(
                                descriptor,
                                0,
                                ListSerializer(Int.serializer()),
                                types
                            )
                        1 -> maxAdPodDuration = decodeDoubleElement(descriptor, 1)
                        2 -> maxAdSlotDuration = decodeDoubleElement(descriptor, 2)
                        3 -> numberOfAdSlots = decodeIntElement(descriptor, 3)
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            AdBreakSurrogate(
                types,
                maxAdPodDuration,
                maxAdSlotDuration,
                numberOfAdSlots,
            )
        }

    /**
     * Passing this lets the descriptor build its element descriptors from childSerializers; of the
     * four elements, only types is declared optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.quadator.connatixplayersdk.internal.models.AdBreakSurrogate",
        this,
        4
    ).apply {
        addElement("types", true)
        addElement("maxAdPodDuration", false)
        addElement("maxAdSlotDuration", false)
        addElement("numberOfAdSlots", false)
    }

    /**
     * The order must match the element indexes, and the list serializer is nullable because
     * element 0 may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(Int.serializer()).nullable,
        Double.serializer(),
        Double.serializer(),
        Int.serializer(),
    )
}
