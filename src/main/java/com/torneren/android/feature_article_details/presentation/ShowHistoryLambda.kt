/*
 * Puts the supplied viewed-article history on the debug screen in full.
 */
package com.torneren.android.feature_article_details.presentation

import com.torneren.android.feature_article_details.domain.ArticleViewedInfo

/**
 * Replaces the previous state outright; clearHistoryLambda reuses this state with an empty list.
 */
internal suspend fun ArticleHistoryDebugViewModel.showHistoryLambda(history: List<ArticleViewedInfo>) {
        mutableViewState.value = ArticleHistoryDebugViewModel.ViewState.ShowWholeHistory(history)
}
