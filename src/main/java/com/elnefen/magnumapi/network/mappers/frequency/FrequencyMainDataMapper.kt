/*
 * Maps a FrequencyMainResponse to FrequencyData in a single map call, with no state kept between
 * calls. The schedule, playlist and unit lists each pass through makeSafe and keep only entries
 * whose required fields are non-null. Missing primary stream and meta values become empty strings.
 */
package com.elnefen.magnumapi.network.mappers.frequency

import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.dewy.FrequencyMainResponse
import com.elnefen.magnumapi.network.mappers.BaseMapper
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.frequency.FrequencyData
import com.elnefen.magnumapi.network.model.frequency.FrequencyPrimaryStream

class FrequencyMainDataMapper : BaseMapper<FrequencyMainResponse, FrequencyData> {

    override fun map(source: FrequencyMainResponse): FrequencyData {
        // A schedule entry is dropped if its title, start or end is null. For example, an entry
        // with a start but no end never reaches FrequencyData.
        val schedule = makeSafe(source.schedule).filter {
            it.title != null && it.start != null && it.end != null
        }
        val playlists = makeSafe(source.playlists).filter {
            it.playlist != null && it.title != null
        }
        val units = makeSafe(source.units).filter {
            it.type != null && it.title != null
        }
        // When primary_stream is null, this still builds a stream, with both fields set to empty
        // strings.
        val primaryStream = FrequencyPrimaryStream(
            source.primary_stream?.google_dai_asset_id_apps ?: "",
            source.primary_stream?.preroll ?: ""
        )

        val meta = source.meta
        val metaEntity = Meta(
            preroll_tagV2 = meta?.preroll_tagV2 ?: "",
            analytics_cat = meta?.analytics_cat ?: "",
            analytics_screenname = meta?.analytics_screenname ?: "",
            ad_cat = meta?.ad_cat ?: ""
        )

        return FrequencyData(
            primaryStream,
            schedule,
            playlists,
            units,
            metaEntity
        )
    }
}
