package com.velsarix.android.models

import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Represents an item, identified by its id and an optional quantity.
 */
@Serializable(with = PNECommItem.Serializer::class)
sealed class PNECommItem {
    /**
     * The unique id of the item
     */
    abstract val id: String

    /**
     * The quantity of items, if specified
     */
    abstract val quantity: Int?

    /**
     * A [PNECommItem] implementation that always specifies the quantity of items
     *
     * @constructor
     * Creates a [PNECommItem]
     *
     * @param id The unique id of the item
     * @param quantity The quantity of items
     */
    @Serializable
    data class WithQuantity internal constructor(
        override val id: String,
        override val quantity: Int,
    ) : PNECommItem()

    /**
     * A [PNECommItem] implementation that never specifies the quantity of items
     *
     * @constructor
     * Creates a [PNECommItem]
     *
     * @param id The unique id of the item
     */
    @Serializable
    data class WithoutQuantity internal constructor(
        override val id: String
    ) : PNECommItem() {
        // This var has no serialized backing in the custom Serializer, so a value set here is
        // still written out but decodes back as WithQuantity.
        override var quantity: Int? = null
    }

    companion object {
        /**
         * Creates a [PNECommItem]
         * @param id The unique id of the item
         * @param quantity The quantity of items. Optional
         */
        operator fun invoke(id: String, quantity: Int? = null): PNECommItem =
            quantity?.let { WithQuantity(id, it) } ?: WithoutQuantity(id)
    }

    object Serializer : KSerializer<PNECommItem> {
        override val descriptor = buildClassSerialDescriptor("PNECommItem") {
            element("id", String.serializer().descriptor)
            element("quantity", Int.serializer().nullable.descriptor, isOptional = true)
        }

        override fun deserialize(decoder: Decoder): PNECommItem {
            var id: String? = null
            var quantity: Int? = null

            decoder.decodeStructure(descriptor) {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> id = decodeStringElement(descriptor, 0)
                        // Decoded as nullable so an explicit JSON null is accepted as well as a
                        // missing field.
                        1 -> quantity = decodeNullableSerializableElement(descriptor, 1, Int.serializer().nullable)
                        else -> throw SerializationException("Unexpected index $index while decoding PNECommItem")
                    }
                }
            }

            // Only id is required; a structure without it fails here instead of producing an item
            // with no id.
            val itemId = id ?: throw SerializationException("Missing id for PNECommItem")
            val itemQuantity = quantity

            // A decoded item is WithQuantity only when a non-null quantity was read; an absent or
            // explicit null quantity gives WithoutQuantity, matching invoke.
            return if (itemQuantity != null) WithQuantity(itemId, itemQuantity) else WithoutQuantity(itemId)
        }

        override fun serialize(encoder: Encoder, value: PNECommItem) {
            encoder.encodeStructure(descriptor) {
                encodeStringElement(descriptor, 0, value.id)
                // Quantity is omitted rather than written as null, so a WithoutQuantity item
                // encodes only its id and decodes back to WithoutQuantity.
                if (value.quantity != null) {
                    // The !! re-reads the abstract property because a smart cast is not possible
                    // on an open member; it assumes quantity does not change between the check and
                    // this read.
                    encodeIntElement(descriptor, 1, value.quantity!!)
                }
            }
        }
    }

    fun toSimpleObject(): Map<String, Any?> {
        val obj = hashMapOf<String, Any?>()

        obj["id"] = id
        // The key is always present, holding null when no quantity was given.
        obj["quantity"] = quantity

        return obj
    }
}
