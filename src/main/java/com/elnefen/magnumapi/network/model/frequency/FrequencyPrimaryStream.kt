/*
 * Two nullable string fields for a stream asset id and preroll; Java-serializable.
 */
package com.elnefen.magnumapi.network.model.frequency

import java.io.Serializable

data class FrequencyPrimaryStream(
    val google_dai_asset_id_apps: String?,
    val preroll: String?
):Serializable
