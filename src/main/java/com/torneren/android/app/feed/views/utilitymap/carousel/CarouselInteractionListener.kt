/*
 * Callbacks from the carousel to its host for a title tap, a page selection and a share tap, each
 * carrying the item concerned.
 */
package com.torneren.android.app.feed.views.utilitymap.carousel

import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem

interface CarouselInteractionListener {
    fun onCarouselItemClicked(item: UtilityMapItem)
    fun onCarouselItemSelected(item: UtilityMapItem)
    fun onCarouselItemShareClicked(item: UtilityMapItem)
}
