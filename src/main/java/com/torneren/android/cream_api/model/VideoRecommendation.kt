/*
 * Gson model for one recommended video inside RecommendationResponseData. Every field is nullable
 * and defaults to null, so a missing JSON key leaves its field null. The model and its nested
 * Flavor both implement Serializable, so the whole object can be serialized through java.io.
 */
package com.torneren.android.cream_api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VideoRecommendation(
    @SerializedName("coid") val coid: Int? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("video_embed_id") val videoEmbedId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("dek") val dek: String? = null,
    @SerializedName("role") val role: Int? = null,
    @SerializedName("pub_date") val pub_date: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("show_ads") val showAds: Boolean? = null,
    @SerializedName("final_score") val finalScore: Double? = null,
    @SerializedName("flavors") val flavors: List<Flavor?>? = null
):Serializable {
    /**
     * Pairs a type label with a URL. Both the flavors list and the entries in it may be null.
     */
    data class Flavor(
        @SerializedName("type") val type: String? = null,
        @SerializedName("url") val url: String? = null
    ):Serializable
}
