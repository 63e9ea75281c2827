/*
 * Empties the debug history view by publishing a ShowWholeHistory state with no entries.
 */
package com.torneren.android.feature_article_details.presentation

internal suspend fun ArticleHistoryDebugViewModel.clearHistoryLambda() {
                mutableViewState.value = ArticleHistoryDebugViewModel.ViewState.ShowWholeHistory(emptyList())
}
