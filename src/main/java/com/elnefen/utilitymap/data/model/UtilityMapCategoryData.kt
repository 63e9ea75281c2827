/*
 * Holds one category parsed from JSON: its "cat" value and the items listed under it, both
 * nullable.
 */
package com.elnefen.utilitymap.data.model

import com.google.gson.annotations.SerializedName

data class UtilityMapCategoryData(
    @SerializedName("cat")
    val cat: String?,
    @SerializedName("items")
    val items: List<UtilityMapItemData>?
)
