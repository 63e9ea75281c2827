/*
 * Screen states for article details: an error marked as timeout or not, loading, or the full
 * content list to show.
 */
package com.torneren.android.feature_article_details.presentation

import com.torneren.android.feature_article_details.domain.model.ArticleContent

sealed class ViewState {
    data class ShowError(val isTimeout: Boolean): ViewState()
    object ShowLoading: ViewState()
    data class ShowContent(val content: List<ArticleContent>): ViewState()
}
