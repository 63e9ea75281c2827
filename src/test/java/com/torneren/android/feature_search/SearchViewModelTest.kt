/*
 * Builds SearchViewModel by hand from three parts: an ApiServiceImpl pointed at a local server, a
 * search repository that returns its calls as Either, and a content repository that only fails. It
 * then submits queries and reads viewState. storm yields ShowResults with coids 11 and 13, and
 * nothing yields NoResults. Any other query, such as broken, falls to the 500 branch and yields
 * ApiError. No Koin graph is started here, so tearDown only closes the server.
 */
package com.torneren.android.feature_search

import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.ApiServiceImpl
import com.elnefen.magnumapi.network.convertToHubResult
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.data.FeedData
import com.elnefen.magnumapi.network.model.data.SearchHitsData
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.domain.GetMagnumContent
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_search.data.SearchResultsMapper
import com.torneren.android.feature_search.domain.GetSearchResults
import com.torneren.android.feature_search.domain.GetUrlForLinkContent
import com.torneren.android.feature_search.domain.SearchRepository
import com.torneren.android.feature_search.presentation.SearchViewModel
import com.torneren.android.feature_search.presentation.ViewState
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper

/** Article search against the content API's search endpoint, served locally. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchViewModelTest {

    /**
     * Paths are matched exactly. Everything unlisted, including any page after the first, returns
     * 500.
     */
    private val server = LocalHttpServer { request ->
        when (request.pathAndQuery) {
            "/api/v1/kxyz/search?q=storm&page=1" -> LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"page":1,"total":2,"hits":[
                {"type":"article","coid":11,"title":"Storm coming","text":"Rain tonight"},{"type":"video","coid":13,"title":"Storm video","text":""}]}}""")
            "/api/v1/kxyz/search?q=nothing&page=1" -> LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"page":1,"total":0,"hits":[]}}""")
            else -> LocalHttpServer.Reply(500, """{"head":{"success":false,"code":500}}""")
        }
    }
    private val apiService = ApiServiceImpl({ "19104" }, "android/15/35/5.8.20", DewyApi).apply {
        // Dropping a trailing slash before appending keeps request paths in the form
        // /api/v1/kxyz/search?..., which is what the server matches.
        baseUrl = "${server.baseUrl.removeSuffix("/")}/api/v1/kxyz"
    }

    /** The search side of the app's Api (app.data.network.Api, not yet in the build): the search endpoint as an Either. */
    private val searchRepository = object : SearchRepository {
        // convertToHubResult turns the API result into the Either that SearchRepository declares.
        override suspend fun getSearchHits(q: String, page: Int): Either<Throwable, SearchHitsData> =
            apiService.getSearchHits(q, page).convertToHubResult()
    }
    private val contentRepository = object : ContentRepository {
        // Both lookups answer Left. These tests only submit queries, so neither result is asserted
        // on.
        override suspend fun getCustomFeed(coids: List<Int>): Either<Throwable, FeedData> = Either.Left(UnsupportedOperationException())
        override suspend fun getContentDetails(coid: Int): Either<Throwable, DetailContent> = Either.Left(UnsupportedOperationException())
    }
    private val dispatchers = CoroutineDispatcherProvider(Dispatchers.IO, Dispatchers.Main, Dispatchers.IO)
    /**
     * A fixed UTC zone keeps the mapper's time conversion independent of the host's zone.
     */
    private val viewModel = SearchViewModel(
        dispatchers,
        GetSearchResults(searchRepository, SearchResultsMapper(TimeZone.getTimeZone("UTC"))),
        GetUrlForLinkContent(GetMagnumContent(dispatchers, contentRepository)),
    )

    @After
    fun tearDown() = server.close()

    private fun search(query: String): ViewState {
        // The request count taken before submitting lets the wait below tell this query's request
        // from earlier ones.
        val requestsBefore = server.requests.size
        viewModel.onUserSubmittedNewQuery(query)
        // The state counts as settled once a new request has gone out and the state is non-null
        // and not a ShowResults still loading more.
        awaitOnMainLooper {
            server.requests.size > requestsBefore &&
                viewModel.viewState.value.let { it != null && !(it is ViewState.ShowResults && it.isLoadingMore) }
        }
        return viewModel.viewState.value!!
    }

    @Test
    fun showsHitsForAQuery() {
        val state = search("storm") as ViewState.ShowResults
        assertEquals(listOf(11, 13), state.results.map { it.coid })
        assertEquals("Storm coming", state.results.first().title)
    }

    @Test
    fun emptyResultAndFailedSearch() {
        assertEquals(ViewState.NoResults, search("nothing"))
        // broken matches no listed path, so the server answers 500 and the state becomes ApiError.
        assertEquals(ViewState.ApiError, search("broken"))
    }
}
