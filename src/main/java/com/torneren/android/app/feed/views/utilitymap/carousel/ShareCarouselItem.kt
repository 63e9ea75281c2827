package com.torneren.android.app.feed.views.utilitymap.carousel

import android.content.Context
import com.torneren.android.app.domain.ShareContent
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import net.sydalor.android.carousel2.ShareItemCoroutine
import kotlinx.coroutines.withContext

class ShareCarouselItem(
    private val dispatchers: CoroutineDispatcherProvider,
    internal val shareContent: ShareContent
) {
    suspend fun execute(context: Context, item: UtilityMapItem) {
        // The share sheet is launched on the UI dispatcher whatever context the caller suspends
        // from.
        withContext(dispatchers.ui) {
            ShareItemCoroutine(this@ShareCarouselItem, context, item).share()
        }
    }
}
