package com.velsarix.android.models

import com.velsarix.android.enums.PNECommItemType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing item_type deserializes as "unknown". itemType matches case-insensitively, so "Product"
 * gives PRODUCT and any unrecognized value gives UNKNOWN.
 */
@Serializable
data class PNECommConfig(
    @SerialName("item_type")
    internal val itemTypeRawValue: String = "unknown"
) {

    /**
     * Convert the itemTypeRawValue to an enum type
     */
    val itemType: PNECommItemType
        get() = when (itemTypeRawValue.uppercase()) {
            "EVENT" -> PNECommItemType.EVENT
            "PRODUCT" -> PNECommItemType.PRODUCT
            else -> PNECommItemType.UNKNOWN
        }
    
    /**
     * Converts the eComm config to a map object
     *
     * @return Map representation of eComm config
     */
    fun toSimpleObject(): Map<String, Any?> {
        // Create storage map
        val result = hashMapOf<String, Any?>()

        // Add the raw item type to the map
        result["itemType"] = itemTypeRawValue

        // The raw string is returned rather than itemType, so original casing and unrecognized
        // values pass through unchanged.
        return result
    }
}
