/*
 * Drives a paged search screen in which a new query, a retry or reaching the end of the list
 * launches executeSearch, which fetches page currentPage of the stored query. A successful result
 * is passed to SearchResultUpdater together with this view model. A failure becomes an error
 * screen on the first page or a toast on later pages. The screen renders viewState and reacts to
 * one-shot events. Every search path shares the paging fields, so a new query or a retry resets
 * them before launching, and a new query cancels the previous search job first.
 */
package com.torneren.android.feature_search.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.LOG_TAG
import com.elnefen.android.hub.error
import com.elnefen.android.hub.value
import com.elnefen.android.hub.androidutils.livedata.SingleLiveEvent
import com.elnefen.magnumapi.network.exception.ApiTimeoutException
import com.elnefen.magnumapi.network.model.type.ContentType
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_search.domain.GetSearchResults
import com.torneren.android.feature_search.domain.GetUrlForLinkContent
import com.torneren.android.feature_search.domain.model.SearchResultItem
import com.torneren.android.feature_search.domain.model.SearchResult

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel(
    dispatchers: CoroutineDispatcherProvider,
    private val getSearchResults: GetSearchResults,
    private val getUrlForLinkContent: GetUrlForLinkContent,
) : HTVViewModel(dispatchers) {

    /**
     * Starts as an empty list with no loading indicator, the same state restored when the query is
     * cleared.
     */
    internal val mutableViewState = MutableLiveData<ViewState>(ViewState.ShowResults(emptyList(), false))
    val viewState: LiveData<ViewState> = mutableViewState
    val events = SingleLiveEvent<Event>()

    /**
     * The same list instance is passed into ShowResults, so the view state refers to this list
     * rather than a copy.
     */
    internal val currentResultItems = ArrayList<SearchResultItem>()
    /**
     * Page requested by the next executeSearch; resetSearchState puts it back to 1.
     */
    internal var currentPage = 1
    /**
     * Paging stops once currentResultItems reaches this count; 0 after a reset.
     */
    internal var totalCount = 0
    private var query: String = ""
    /**
     * Prevents overlapping page loads from repeated scroll-to-end calls.
     */
    internal var isLoading = false
    private var searchJob: Job? = null

    /**
     * Leaves query untouched, so callers that change the query assign it separately.
     */
    private fun resetSearchState() {
        currentResultItems.clear()
        currentPage = 1
        totalCount = 0
    }

    fun onUserClickedResetQuery() {
        query = ""
        resetSearchState()
        mutableViewState.postValue(ViewState.ShowResults(emptyList(), false))
        events.postValue(Event.ClearSearchBox)
    }

    /**
     * Article-like content opens the detail screen by coid, a link is first resolved to a URL
     * asynchronously, and any other type shows a toast.
     */
    fun onItemClicked(searchResultItem: SearchResultItem) {
        when (searchResultItem.type) {
            ContentType.article,
            ContentType.listicle,
            ContentType.gallery,
            ContentType.video,
            ContentType.livevideo,
            -> {
                events.postValue(
                    Event.LaunchArticleDetail(searchResultItem.coid)
                )
            }

            ContentType.link -> {
                val coid = searchResultItem.coid
                // Runs on the UI dispatcher, which is why the outcome below is set with
                // events.value rather than postValue.
                launch(dispatchers.ui) {
                    val result = getUrlForLinkContent.execute(coid)
                    if (result is Either.Right) {
                        events.value = Event.LaunchBrowser(
                            result.value
                        )
                    } else if (result is Either.Left) {
                        events.value = Event.ShowErrorToast(
                            "Sorry, we could not get the details for this item."
                        )
                    }
                }
            }

            else -> {
                events.postValue(
                    Event.ShowErrorToast("Unsupported type clicked.")
                )
            }
        }
    }

    fun onScrolledToEndOfTheList() {
        // For example, 20 items loaded of totalCount 20 stops here, while 20 of 45 goes on to load
        // the next page.
        if (isLoading || currentResultItems.isEmpty() || currentResultItems.size >= totalCount) {
            return
        }

        searchJob = launch(dispatchers.ui) {
            // Set inside the coroutine and cleared after executeSearch returns, so it spans the
            // whole fetch.
            isLoading = true
            executeSearch()
            isLoading = false
        }
    }

    /**
     * Clears paging state and reruns the first page of the current query; storing the job lets a
     * later new query cancel it.
     */
    fun onUserClickedErrorMessage(): Job {
        resetSearchState()
        return launch(dispatchers.ui) {
            executeSearch()
        }.also { searchJob = it }
    }

    fun onUserSubmittedNewQuery(query: String): Job? {
        // A cancelled page load may have left isLoading set, so it is cleared here.
        searchJob?.cancel()
        isLoading = false
        // An empty query behaves like the reset action and returns null because no search is
        // started.
        if (query.isEmpty()) {
            this.query = ""
            resetSearchState()
            mutableViewState.postValue(ViewState.ShowResults(emptyList(), false))
            events.postValue(Event.ClearSearchBox)
            return null
        }
        this.query = query
        resetSearchState()

        return launch(dispatchers.ui) {
            executeSearch()
        }.also { searchJob = it }
    }

    /**
     * Hides the keyboard, then fetches page currentPage of query and sends a Right to
     * onSearchSuccess and a Left to onSearchFailed.
     */
    internal suspend fun executeSearch() {
        withContext(dispatchers.ui) {
            events.value = Event.HideKeyboard
            // Show the current items with the loading indicator while the next page is fetched.
            mutableViewState.value = ViewState.ShowResults(currentResultItems, true)

            when (val result = getSearchResults.execute(query, currentPage)) {
                is Either.Right -> onSearchSuccess(result.value)
                is Either.Left -> onSearchFailed(result.error)
            }
        }
    }

    private suspend fun onSearchSuccess(result: SearchResult) {
        withContext(dispatchers.ui) {
            SearchResultUpdater(this@SearchViewModel, result).update()
        }
    }

    private suspend fun onSearchFailed(error: Throwable?) {
        withContext(dispatchers.ui) {
            println("$LOG_TAG W: Could not get search results")
            error?.printStackTrace()
            // Only replace the list with an error screen when the first page failed.
            if (currentPage <= 1) {
                // A timeout gets its own TimeoutError screen; any other failure, including a null
                // error, shows ApiError.
                mutableViewState.value = when (error) {
                    is ApiTimeoutException -> ViewState.TimeoutError
                    else -> ViewState.ApiError
                }
            } else {
                // Loaded items stay visible without the indicator, and currentPage is unchanged,
                // so scrolling to the end again requests the same page.
                mutableViewState.value = ViewState.ShowResults(currentResultItems, false)
                events.value = Event.ShowErrorToast("Sorry, we could not load more results.")
            }
        }
    }
}
