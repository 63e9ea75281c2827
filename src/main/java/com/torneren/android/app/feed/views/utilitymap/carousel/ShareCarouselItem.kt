package com.torneren.android.app.feed.views.utilitymap.carousel

import android.content.Context
import com.torneren.android.app.domain.ShareContent
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import torneren.android.feature_common.R
import kotlinx.coroutines.withContext

internal class ShareCarouselItem(
    private val dispatchers: CoroutineDispatcherProvider,
    private val shareContent: ShareContent
) {
    suspend fun execute(context: Context, item: UtilityMapItem) {
        // Getting strings and launching the share sheet are kept on the UI dispatcher whatever
        // context the caller suspends from.
        withContext(dispatchers.ui) {
            // An explicit share message wins; otherwise the source is added only when it has
            // visible text.
            val shareMessage = item.share_message ?: if (!item.source.isNullOrBlank()) {
                context.getString(R.string.share_message_with_content, item.title, item.source)
            } else {
                context.getString(R.string.share_message_no_content, item.title)
            }

            shareContent.shareMessage(context, shareMessage, "default_share")
        }
    }
}
