/*
 * Two marker states, active and inactive, with no further data.
 */
package com.torneren.android.app.feed.views.utilitymap.marker

enum class MarkerState {
    ACTIVE,
    INACTIVE
}
