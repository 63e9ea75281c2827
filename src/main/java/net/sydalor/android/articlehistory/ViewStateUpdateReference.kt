/*
 * Adapts ArticleHistoryTestActivity.updateViewState to a plain function type, so each ViewState
 * passed in is forwarded unchanged to the held activity.
 */
package net.sydalor.android.articlehistory

import com.torneren.android.feature_article_details.presentation.ArticleHistoryDebugViewModel
import com.torneren.android.feature_article_details.ui.historyDebug.ArticleHistoryTestActivity

class ViewStateUpdateReference(
    private val activity: ArticleHistoryTestActivity
) : (ArticleHistoryDebugViewModel.ViewState) -> Unit {
    override fun invoke(viewState: ArticleHistoryDebugViewModel.ViewState) {
        activity.updateViewState(viewState)
    }
}
