/*
 * Shares the given item through the holder's shareCarouselItem, using the item view's context.
 */
package net.sydalor.android.utilitymap2

import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem

suspend fun UtilityMapViewHolder.shareItem(item: UtilityMapItem) {
    shareCarouselItem.execute(itemView.context, item)
}
