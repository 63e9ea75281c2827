/*
 * Drives an article detail screen that shows a stream of articles one after another. Each loaded
 * article is flattened into its header followed by its paragraphs in one content list, which is
 * published as a ViewState, while one-off Events announce each new chunk and each share request.
 * When the last loaded header comes into view, the next unseen coid listed in that header is
 * fetched, so content keeps growing as the user reads. The header reported as first visible sets
 * the appbar title, starts view tracking and is what the share button shares.
 */
package com.torneren.android.feature_article_details.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elnefen.android.hub.Either
import com.elnefen.android.hub.getValue
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.domain.ShareableItem
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.SingleLiveEvent
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_article_details.domain.ArticlesViewedTracker
import com.torneren.android.feature_article_details.domain.GetDetailContent
import com.torneren.android.feature_article_details.domain.model.ArticleContent
import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import com.torneren.android.feature_article_details.domain.model.ContentDetails
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArticleDetailViewModel internal constructor(
    dispatchers: CoroutineDispatcherProvider,
    private val getDetailContent: GetDetailContent,
    internal val articleDetailSettings: ArticleDetailSettings,
    private val articlesViewedTracker: ArticlesViewedTracker
) : HTVViewModel(dispatchers) {


    /**
     * Headers and paragraphs of every loaded article in load order; entries are only ever
     * appended.
     */
    private val mutableContents = mutableListOf<ArticleContent>()
    private val mutableAppbarTitle = MutableLiveData<String>()
    internal val mutableViewState = MutableLiveData<ViewState>()
    // La coid del primer contingut que s'ha carregat
    var firstContentCoid = 0
    // Les coids que s'han carregat en una pantalla de detall.
    private val headerCoids = mutableListOf<Int>()
    private var currentHeader: ArticleHeader? = null
    var startedFromMapUnit = false

    val events = SingleLiveEvent<Event>()
    val appbarTitle: LiveData<String> get() = mutableAppbarTitle
    val contentsBeingDisplayed: List<ArticleContent> get() = mutableContents
    val viewState: LiveData<ViewState> get() = mutableViewState


    fun initialize(contentId: Int, startedFromMapUnit: Boolean) {
        this.startedFromMapUnit = startedFromMapUnit
        // Skips 0 and a repeat of the coid already loaded, so calling this twice with 42 starts
        // only one load.
        if (contentId != firstContentCoid && contentId != 0) {
            firstContentCoid = contentId
            launch { loadFirstContent() }
        }
    }

    internal suspend fun loadFirstContent() {
        withContext(dispatchers.ui) {
            loadArticleDetailsLambda()
        }
    }

    internal suspend fun fetchContentDetails(coid: Int) = run {
        if (coid !in headerCoids) {
            headerCoids.add(coid)
        }
        getDetailContent.execute(coid)
    }

    suspend fun loadNextContent(currentHeader: ArticleHeader) {
        // Picks the first positive coid not yet recorded; with [0, 5, 7] and 5 already loaded it
        // picks 7.
        val nextCoid =
            currentHeader.nextCoidsToFetch.filter { coid ->
                coid > 0 && coid !in headerCoids
            }.firstOrNull()

        nextCoid ?: return
        if (nextCoid !in headerCoids) {
            headerCoids.add(nextCoid)
        }

        // The coid was recorded before this fetch, so on Left the retry with the same header
        // filters it out and moves to the next candidate. The recursion ends once no candidate is
        // left.
        when (val result = getDetailContent.execute(nextCoid)) {
            is Either.Right -> displayContent(result.getValue())
            // Si no es pot carregar, es passa a la següent coid
            is Either.Left -> loadNextContent(currentHeader)
        }
    }

    suspend fun displayContent(contentDetails: ContentDetails) {
        mutableContents.add(contentDetails.header)
        mutableContents.addAll(contentDetails.grafs)
        withContext(dispatchers.ui) {
            // Posts a copy, so observers keep a fixed list while later articles are appended.
            mutableViewState.postValue(ViewState.ShowContent(mutableContents.toList()))
            events.postValue(Event.DisplayMoreContent(contentDetails))
        }
    }

    fun updateFirstVisibleContent(header: ArticleHeader) {
        currentHeader = header
        articlesViewedTracker.startTrackingArticleView(header)
        // An empty section leaves the previous title in place.
        if (header.section.isNotEmpty()) {
            mutableAppbarTitle.postValue(header.section)
        }
    }

    fun headerIsBeingDisplayed(header: ArticleHeader) {
        headerCoids.indexOf(header.coid).let {
            // More content is loaded only when this header is the last recorded coid. An unknown
            // coid gives -1, which matches only while no coid is recorded.
            if (it == headerCoids.lastIndex) {
                launch {
                    loadNextContent(header)
                }
            }
        }
    }

    fun onStop() {
        articlesViewedTracker.stopTrackingArticleView()
    }

    fun onErrorClicked(): Job = launch { loadFirstContent() }

    fun onClickedAppbarShareButton() {
        // Falls back to the first displayed item, which displayContent always adds as an article
        // header.
        val header = currentHeader ?: contentsBeingDisplayed.firstOrNull() as ArticleHeader? ?: return
        val title = header.articleTitle
        val url = header.shareUrl
        val type = header.type?.name
        val coid = header.coid
        val meta = header.meta
        // Nothing is shared when the item has a null or empty URL.
        ShareableItem(title, type, url, meta, coid)
            .takeIf { !it.url.isNullOrEmpty() }
            ?.let {
                launch(dispatchers.ui) {
                    events.postValue(Event.Share(it))
                }
            }
    }
}
