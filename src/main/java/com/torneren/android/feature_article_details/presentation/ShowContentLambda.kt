/*
 * Refreshes the article detail screen after a content item loads, then announces that item
 * separately.
 */
package com.torneren.android.feature_article_details.presentation

import com.torneren.android.feature_article_details.domain.model.ContentDetails

internal suspend fun ArticleDetailViewModel.showContentLambda(contentDetails: ContentDetails) {
        // The state carries the whole contentsBeingDisplayed, not only the newly loaded
        // contentDetails argument.
        mutableViewState.value = ViewState.ShowContent(contentsBeingDisplayed)
        events.value = Event.DisplayMoreContent(contentDetails)
}
