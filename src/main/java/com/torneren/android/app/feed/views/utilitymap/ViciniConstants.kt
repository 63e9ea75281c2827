/*
 * Holds constants shared by the utility map; DEFAULT_ZOOM seeds every newly created map state.
 */
package com.torneren.android.app.feed.views.utilitymap

const val MESSAGE_TIMEOUT: Long = 5_000
const val OPEN_UTILITY_MAP_REQUEST_CODE = 784
const val DEFAULT_ZOOM = 10F
const val PERCENTAGE_OF_SCREEN_HEIGHT_ON_FEED = 0.625f
const val PADDING_BOUNDS_FOR_ZOOM = 5
