package com.elnefen.utilitymap.data.model

import com.google.gson.annotations.SerializedName

/**
 * Parsed envelope of a filter query: head carries status, data the categories; either may be null.
 */
data class UtilityMapQueryHandlerResponse(
    @SerializedName("head")
    val head: UtilityMapHead?,
    @SerializedName("data")
    val data: UtilityMapData?
)
