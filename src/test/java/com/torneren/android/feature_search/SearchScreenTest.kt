package com.torneren.android.feature_search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.elnefen.magnumapi.network.ApiServiceImpl
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.domain.GetMagnumContent
import com.torneren.android.app.support.events.ApiConfigEvent
import com.torneren.android.app.support.events.ApiConfigEventManager
import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_search.data.SearchResultsMapper
import com.torneren.android.feature_search.domain.GetSearchResults
import com.torneren.android.feature_search.domain.GetUrlForLinkContent
import com.torneren.android.feature_search.domain.SearchRepository
import com.torneren.android.feature_search.presentation.SearchViewModel
import com.torneren.android.feature_search.ui.SearchActivity
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.ignoring
import testutil.screenBasicsModule

/** The search screen: a query typed and sent from the keyboard lists the hits from the content API's search endpoint. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchScreenTest {

    private val server = LocalHttpServer { request ->
        when (request.pathAndQuery) {
            "/api/v1/kxyz/search?q=storm&page=1" -> LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"page":1,"total":2,"hits":[
                {"type":"article","coid":11,"title":"Storm coming","text":"Rain tonight"},{"type":"video","coid":13,"title":"Storm video","text":"Radar loop"}]}}""")
            "/api/v1/kxyz/search?q=nothing&page=1" -> LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"page":1,"total":0,"hits":[]}}""")
            else -> LocalHttpServer.Reply(500, """{"head":{"success":false,"code":500}}""")
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val host = "127.0.0.1:${server.baseUrl.substringAfterLast(':').trimEnd('/')}"
        // the app's API-mode setting points the station API at this machine (its event is replayed to every Api)
        runBlocking { ApiConfigEventManager.emit(ApiConfigEvent("http://", host, "kxyz")) }
        Api.init(ApiServiceImpl({ "19104" }, "android/15/35/5.8.20", DewyApi), null, "http://", host, "kxyz")
        startKoin {
            androidContext(app)
            // the search definitions of KoinDefinitionFunction (19-23)
            modules(screenBasicsModule(app), module {
                single<INavigator> { ignoring() }
                single<SearchRepository> { Api.getInstance() }
                single { SearchResultsMapper(TimeZone.getTimeZone("UTC")) }
                single { GetSearchResults(get(), get()) }
                single { GetUrlForLinkContent(GetMagnumContent(get(), Api.getInstance())) }
                viewModel { SearchViewModel(get(), get(), get()) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun SearchActivity.search(query: String) {
        val requestsBefore = server.requests.size
        binding.searchBarContainer.searchEdit.setText(query)
        binding.searchBarContainer.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        awaitOnMainLooper { server.requests.size > requestsBefore && binding.loadingSpinner.visibility != View.VISIBLE }
    }

    @Test
    fun aQueryListsItsHitsAndNoHitsShowTheEmptyMessage() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

        activity.search("storm")
        val list = activity.binding.recyclerView
        awaitOnMainLooper { list.adapter!!.itemCount == 2 && list.childCount >= 1 }
        assertEquals("Storm coming", list.getChildAt(0).findViewById<TextView>(R.id.hitTitleTv)!!.text.toString())
        assertEquals(View.GONE, activity.binding.noResults.visibility)

        activity.search("nothing")
        assertEquals(View.VISIBLE, activity.binding.noResults.visibility)
        assertEquals(View.GONE, activity.binding.recyclerView.visibility)
    }
}
