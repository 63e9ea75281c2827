/*
 * Holds the parts of one main frequency response: a primary stream, its schedules, playlists,
 * units and meta data.
 */
package com.elnefen.magnumapi.network.dewy

import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.frequency.FrequencyPlaylist
import com.elnefen.magnumapi.network.model.frequency.FrequencyPrimaryStream
import com.elnefen.magnumapi.network.model.frequency.FrequencySchedule
import com.elnefen.magnumapi.network.model.frequency.FrequencyUnits

/**
 * Every property is nullable with no default, so callers must null-check each list before use.
 */
data class FrequencyMainResponse(
    val primary_stream: FrequencyPrimaryStream?,
    val schedule: List<FrequencySchedule>?,
    val playlists: List<FrequencyPlaylist>?,
    val units: List<FrequencyUnits>?,
    val meta: Meta?
)
