/*
 * Describes one chapter, with Gson SerializedName mapping snake_case JSON keys such as in_ts onto
 * camelCase properties; every property defaults to null when not supplied.
 */
package com.elnefen.magnumapi.network.model.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChapterInfo(
        @SerializedName("uplynk_draft_id")
        val uplynkDraftId: String? = null,
        val title: String? = null,
        @SerializedName("in_ts")
        val inTs: Long? = null,
        @SerializedName("out_ts")
        val outTs: Long? = null,
        val thumb: String? = null
) : Serializable
