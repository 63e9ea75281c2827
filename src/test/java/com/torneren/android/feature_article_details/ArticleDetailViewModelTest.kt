/*
 * Runs ArticleDetailViewModel with the app's own content, mapper, config and history classes, all
 * pointed at one LocalHttpServer whose replies are looked up by path and query in the replies map.
 * setUp configures the weather API, the station API (station key kxyz) and a new article database,
 * in that order, and viewModel() then wires the collaborators. Tests call initialize, wait with
 * awaitState for the first state past loading, then inspect the content rows, the error state, the
 * next-article chain or the footer ad, plus what is written to history.
 */
package com.torneren.android.feature_article_details

import com.elnefen.magnumapi.network.ApiServiceImpl
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.application.appconfig.AppConfigRepoImpl
import com.torneren.android.app.application.appconfig.sources.AppConfigBakedJsonSource
import com.torneren.android.app.application.appconfig.sources.AppConfigDeviceStorageSource
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.support.events.ApiConfigEvent
import com.torneren.android.app.support.events.ApiConfigEventManager
import com.torneren.android.app.domain.GetViciniElegibility
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.ArticlePreferences
import com.torneren.android.feature_article_details.data.ArticleDetailMapper
import com.torneren.android.feature_article_details.data.ChildContentExtractor
import com.torneren.android.feature_article_details.data.history.ArticleDatabase
import com.torneren.android.feature_article_details.data.history.ArticleHistoryDBDataSource
import com.torneren.android.feature_article_details.data.history.ArticleHistoryMapper
import com.torneren.android.feature_article_details.domain.ArticleHistoryDataSource
import com.torneren.android.feature_article_details.domain.ArticlesViewedRepository
import com.torneren.android.feature_article_details.domain.ArticlesViewedTracker
import com.torneren.android.feature_article_details.domain.GetDetailContent
import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import com.torneren.android.feature_article_details.domain.model.ArticleNativoAd
import com.torneren.android.feature_article_details.domain.model.ArticleParagraph
import com.torneren.android.feature_article_details.domain.model.ArticleRelatedContent
import com.torneren.android.feature_article_details.domain.model.ArticleRevContentAd
import com.torneren.android.feature_article_details.presentation.ArticleDetailViewModel
import com.torneren.android.feature_article_details.presentation.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import java.nio.file.Files
import java.util.concurrent.ConcurrentHashMap

/**
 * The article screen's model: an article is fetched by its id from the content API (served
 * locally), mapped into the rows the screen shows, and reading it is recorded in the history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArticleDetailViewModelTest {

    /**
     * Keyed by request path and query. Tests fill it before or during a run while the server
     * thread reads it, hence the concurrent map. A path with no entry gets a 500 failure envelope
     * from the server.
     */
    private val replies = ConcurrentHashMap<String, LocalHttpServer.Reply>()
    private lateinit var server: LocalHttpServer
    private lateinit var database: ArticleDatabase
    private lateinit var appConfigManager: AppConfigManagerImpl
    private lateinit var history: ArticleHistoryDataSource
    private val dispatchers = CoroutineDispatcherProvider(Dispatchers.IO, Dispatchers.Main, Dispatchers.IO)

    /**
     * Wraps a data JSON fragment in the success envelope the APIs answer with.
     */
    private fun ok(body: String) = LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":$body}""")

    /**
     * Builds an article with two paragraphs and one related video whose coid is coid + 100. next
     * becomes next_v2 through Kotlin's list toString: listOf(12, 13) prints as [12, 13], which is
     * also valid JSON.
     */
    private fun article(coid: Int, title: String, next: List<Int> = emptyList()) = ok(
        """{"content":{"type":"article","coid":$coid,"title":"$title","section":"Weather",
           "share_url":"https://example.invalid/$coid","next_v2":${next},
           "grafs":[{"type":"graf","text":"Rain tonight."},{"type":"graf","text":"Winds tomorrow."},
                    {"type":"related","coid":${coid + 100},"title":"Flood watch","related_type":"video"}]}}"""
    )

    @Before
    fun setUp() {
        // Looks each request up at request time, so replies added after setUp still take effect.
        server = LocalHttpServer { replies[it.pathAndQuery] ?: LocalHttpServer.Reply(500, """{"head":{"success":false,"code":500}}""") }
        val app = RuntimeEnvironment.getApplication()
        DewyApi.init(Files.createTempDirectory("dewy").toFile(), "${server.baseUrl}weather-api/v1/")
        // the app's API-config event points the station API at this machine (it is replayed to every Api)
        val host = server.baseUrl.removePrefix("http://").removeSuffix("/")
        runBlocking { ApiConfigEventManager.emit(ApiConfigEvent("http://", host, "kxyz")) }
        Api.init(ApiServiceImpl({ "19104" }, "android/15/35/5.8.20", DewyApi), null, "http://", host, "kxyz")
        database = ArticleDatabase.createNewInstance(app)
        appConfigManager = AppConfigManagerImpl(AppConfigRepoImpl(AppConfigBakedJsonSource(app, 0), Api.getInstance(),
            AppConfigDeviceStorageSource(app)), dispatchers)
        history = ArticleHistoryDBDataSource(database.articleHistoryDAO(), ArticleHistoryMapper())
    }

    @After
    fun tearDown() {
        database.close()
        server.close()
    }

    /** The view model with the collaborators the app's article module gives it (its own classes, this machine's server). */
    private fun viewModel(): ArticleDetailViewModel {
        // Vicini eligibility answers false for every content id.
        val noVicini = object : GetViciniElegibility { override suspend fun execute(contentId: Int) = false }
        val content = GetDetailContent(dispatchers, Api.getInstance(), noVicini, ArticleDetailMapper(ChildContentExtractor(), appConfigManager))
        val settings = ArticlePreferences(AppPreferencesStorage(RuntimeEnvironment.getApplication()))
        return ArticleDetailViewModel(dispatchers, content, settings, ArticlesViewedTracker(dispatchers, ArticlesViewedRepository(history)))
    }

    /**
     * Waits until the state is set and is not ShowLoading, then returns it. The !! holds because
     * the wait rejected null.
     */
    private fun ArticleDetailViewModel.awaitState(): ViewState {
        awaitOnMainLooper { viewState.value.let { it != null && it != ViewState.ShowLoading } }
        return viewState.value!!
    }

    @Test
    fun opensAnArticleByIdShowsItsRowsAndRecordsTheReading() {
        replies["/api/v1/kxyz/content/11"] = article(11, "Storm coming")
        val viewModel = viewModel()

        viewModel.initialize(11, startedFromMapUnit = false)
        val rows = (viewModel.awaitState() as ViewState.ShowContent).content

        val header = rows.first() as ArticleHeader
        assertEquals(11 to "Storm coming", header.coid to header.articleTitle)
        assertEquals(listOf("Rain tonight.", "Winds tomorrow."), rows.filterIsInstance<ArticleParagraph>().map { it.text })
        assertEquals("Flood watch", rows.filterIsInstance<ArticleRelatedContent>().single().title)

        // Marking the header as first visible and then stopping is the sequence after which a
        // history entry for coid 11 is expected.
        viewModel.updateFirstVisibleContent(header)
        viewModel.onStop()
        // The read runs on IO via runBlocking each time the condition is checked, until the
        // tracker's asynchronous write shows up.
        awaitOnMainLooper { runBlocking(Dispatchers.IO) { history.getViewHistory() }.isNotEmpty() }
        assertEquals(listOf(11), runBlocking(Dispatchers.IO) { history.getViewHistory() }.map { it.coid })
    }

    @Test
    fun aFailedLoadShowsTheErrorAndARetryLoadsTheArticle() {
        // No reply is registered for coid 11 yet, so the fetch gets the server's 500 and the model
        // shows ShowError(false).
        val viewModel = viewModel()
        viewModel.initialize(11, startedFromMapUnit = false)
        assertEquals(ViewState.ShowError(false), viewModel.awaitState())

        // Registering the reply only now makes the retry the first request that can succeed.
        replies["/api/v1/kxyz/content/11"] = article(11, "Storm coming")
        viewModel.onErrorClicked()
        awaitOnMainLooper { viewModel.viewState.value is ViewState.ShowContent }
    }

    @Test
    fun theNextArticleSkipsOneThatFailsToLoad() {
        // Article 12 in the next list has no reply and gets a 500. The expected chain 11, 13 shows
        // that the failed article is skipped rather than ending the chain or showing an error.
        replies["/api/v1/kxyz/content/11"] = article(11, "Storm coming", next = listOf(12, 13))
        replies["/api/v1/kxyz/content/13"] = article(13, "Cleanup")
        val viewModel = viewModel()
        viewModel.initialize(11, startedFromMapUnit = false)
        val first = (viewModel.awaitState() as ViewState.ShowContent).content.first() as ArticleHeader

        // Reporting the first header as displayed is what starts loading the next article.
        viewModel.headerIsBeingDisplayed(first)

        awaitOnMainLooper { (viewModel.viewState.value as ViewState.ShowContent).content.filterIsInstance<ArticleHeader>().size == 2 }
        assertEquals(listOf(11, 13), viewModel.contentsBeingDisplayed.filterIsInstance<ArticleHeader>().map { it.coid })
    }

    @Test
    fun theFooterAdIsNativoUntilTheConfigEnablesRevContent() {
        replies["/api/v1/kxyz/config"] = ok("""{"name":"KXYZ","revcontent_enabled":true,"domain":"kxyz.example"}""")
        replies["/api/v1/kxyz/content/21"] = ok("""{"content":{"type":"article","coid":21,"title":"Ad test"},"meta":{"ad_cat":"news"}}""")
        // Builds a new view model on each call, so each footer reflects the config state at that
        // moment. The last row is the footer ad, which takes ad_cat from the content's meta.
        fun footer() = (viewModel().apply { initialize(21, false) }.awaitState() as ViewState.ShowContent).content.last()

        assertEquals(ArticleNativoAd("news"), footer())

        appConfigManager.initialize()
        assertEquals(ArticleRevContentAd("https://www.kxyz.example"), footer())
    }
}
