/*
 * Holds a page number and a list of feed units, either possibly null.
 */
package com.elnefen.magnumapi.network.dewy

import com.elnefen.magnumapi.network.model.unit.FeedUnit

data class StoriesDataResponse(val page: Int?,
                               val units: List<FeedUnit>?)
