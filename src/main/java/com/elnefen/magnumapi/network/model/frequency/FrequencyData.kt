/*
 * Groups a primary stream with schedule, playlist and unit lists, plus shared meta information.
 */
package com.elnefen.magnumapi.network.model.frequency

import com.elnefen.magnumapi.network.model.data.Meta

data class FrequencyData(
    val primary_stream: FrequencyPrimaryStream,
    val schedule: List<FrequencySchedule>,
    val playlists: List<FrequencyPlaylist>,
    val units: List<FrequencyUnits>,
    val meta: Meta
)
