/*
 * Top-level payload mapped by Gson: an "is_default_location" flag plus the list of categories,
 * each carrying its own items.
 */
package com.elnefen.utilitymap.data.model

import com.google.gson.annotations.SerializedName

data class UtilityMapData(
    @SerializedName("is_default_location")
    val isDefaultLocation: Boolean?,
    @SerializedName("items")
    val items: List<UtilityMapCategoryData>?
)
