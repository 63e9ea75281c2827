/*
 * Wraps a share action in a suspending call: share() passes the context and the item's title and
 * share URL to the owner's shareContent.
 */
package net.sydalor.android.carousel2

import android.content.Context
import com.torneren.android.app.feed.views.utilitymap.carousel.ShareCarouselItem
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem

internal class ShareItemCoroutine(
    private val owner: ShareCarouselItem,
    private val context: Context,
    private val item: UtilityMapItem
) {
    suspend fun share() {
        owner.shareContent.execute(context, item.title, item.shareUrl)
    }

}
