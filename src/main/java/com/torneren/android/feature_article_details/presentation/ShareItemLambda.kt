/*
 * Forwards the given item as a one-off Share event for observers to handle.
 */
package com.torneren.android.feature_article_details.presentation

import com.torneren.android.app.domain.ShareableItem

internal suspend fun ArticleDetailViewModel.shareItemLambda(shareItem: ShareableItem) {
    events.value = Event.Share(shareItem)
}
