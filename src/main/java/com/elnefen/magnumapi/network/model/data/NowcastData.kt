/*
 * Holds one nowcast entry as read from JSON, with a primary stream and a separate set of ott
 * stream fields. Every property is mutable and has a default, so an instance can be built empty
 * and filled in field by field.
 */
package com.elnefen.magnumapi.network.model.data

import com.google.gson.annotations.SerializedName
import com.elnefen.magnumapi.network.model.type.NowcastMode
import java.io.Serializable
import java.util.Date

/**
 * Properties marked SerializedName are read from snake_case JSON keys. The rest,
 * google_dai_asset_id_apps included, use the property name itself as the key. A missing coid stays
 * 0 and every other missing value stays null.
 */
data class NowcastData(
        var mode: NowcastMode? = null,
        var title: String? = null,
        var headline: String? = null,
        var coid: Int = 0,
        var stream: String? = null,
        var preview: String? = null,
        var start: Date? = null,
        var metadata: Meta? = null,
        @SerializedName("google_dai_rdp_cust_params") var googleDaiRdpCustParams: String? = null,
        @SerializedName("ott_mode") var ottMode: NowcastMode? = null,
        @SerializedName("ott_stream") var ottStream: String? = null,
        @SerializedName("program_title") var programTitle: String? = null,
        @SerializedName("ott_stream_title") var ottStreamTitle: String? = null,
        @SerializedName("ott_stream_guid") var ottStreamGuid: String? = null,

        var google_dai_asset_id_apps: String? = null,
        var caid: String? = null
) : Serializable
