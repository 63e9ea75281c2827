package com.elnefen.utilitymap.data.model

import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.google.gson.annotations.SerializedName
import java.util.UUID

/**
 * One item of a utility map category; every field is nullable, as the JSON may omit any key.
 */
data class UtilityMapItemData(
    @SerializedName("id")
    val id: UUID?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("lon")
    val lon: String?,
    @SerializedName("dist")
    val dist: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("share_url")
    val shareUrl: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("img")
    val img: ImageStub?,
    @SerializedName("display_id")
    val displayId: Int?,
    @SerializedName("investigating")
    val investigating: Boolean?,
    @SerializedName("collection")
    val collection: String?,
    @SerializedName("station")
    val station: String?,
    @SerializedName("pub_date")
    val pubDate: String?
)
