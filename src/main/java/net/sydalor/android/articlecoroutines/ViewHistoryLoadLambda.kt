/*
 * Fetches the view history through the view model's repository, then hands the list to the view
 * model on the ui dispatcher.
 */
package net.sydalor.android.articlecoroutines

import com.torneren.android.feature_article_details.presentation.ArticleHistoryDebugViewModel
import com.torneren.android.feature_article_details.presentation.clearHistoryLambda
import com.torneren.android.feature_article_details.presentation.showHistoryLambda

import kotlinx.coroutines.withContext

internal suspend fun ViewHistoryLoadLambda(viewModel: ArticleHistoryDebugViewModel) {
    try {
        val list = viewModel.repository.getViewHistory()
        withContext(viewModel.dispatchers.ui) {
            viewModel.showHistoryLambda(list)
        }
    } catch (e: Exception) {
        // Any Exception from the fetch or from showing the list clears the history instead, also
        // on the ui dispatcher.
        withContext(viewModel.dispatchers.ui) {
            viewModel.clearHistoryLambda()
        }
    }
}
