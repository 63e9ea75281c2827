/*
 * Maps a FrequencyOriginalsResponse to FrequencyOnDemandData. Playlists pass through makeSafe and
 * keep only entries with a non-null type and title. A Meta is built from the two analytics fields,
 * and each field is empty when missing.
 */
package com.elnefen.magnumapi.network.mappers.frequency

import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.dewy.FrequencyOriginalsResponse
import com.elnefen.magnumapi.network.mappers.BaseMapper
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.frequency.FrequencyOnDemandData

class FrequencyOriginalsDataMapper : BaseMapper<FrequencyOriginalsResponse, FrequencyOnDemandData> {

    override fun map(source: FrequencyOriginalsResponse): FrequencyOnDemandData {
        val playlists = makeSafe(source.playlists).filter {
            it.type != null && it.title != null
        }

        val meta = source.meta
        // Only the two analytics fields are passed here, so the other Meta fields take the
        // defaults Meta declares.
        val metaEntity = Meta(
            analytics_cat = meta?.analytics_cat ?: "",
            analytics_screenname = meta?.analytics_screenname ?: ""
        )

        return FrequencyOnDemandData(
            playlists,
            metaEntity
        )
    }
}
