/*
 * Holds one page of story units with its page number.
 */
package com.elnefen.magnumapi.network.model.data

import com.elnefen.magnumapi.network.model.unit.StoryUnit

data class StoriesData(
    val page: Int,
    val units: List<StoryUnit>
)
