/*
 * Lists the article view history for a debug screen. The state starts as an empty history, and on
 * creation a coroutine reads the whole history from the repository and replaces it.
 */
package com.torneren.android.feature_article_details.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_article_details.domain.ArticleViewedInfo
import com.torneren.android.feature_article_details.domain.ArticlesViewedRepository
import kotlinx.coroutines.launch

class ArticleHistoryDebugViewModel internal constructor(
    dispatchers: CoroutineDispatcherProvider,
    internal val repository: ArticlesViewedRepository
) : HTVViewModel(dispatchers) {


    /**
     * Starts empty, so observers get a value before the repository read finishes.
     */
    internal val mutableViewState = MutableLiveData<ViewState>(ViewState.ShowWholeHistory(emptyList()))

    val viewState: LiveData<ViewState> get() = mutableViewState

    init {
        launch {
            mutableViewState.postValue(ViewState.ShowWholeHistory(repository.getViewHistory()))
        }
    }

    sealed class ViewState {
        class ShowWholeHistory(val items: List<ArticleViewedInfo>) : ViewState()
    }

}
