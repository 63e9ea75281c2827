package com.torneren.android.feature_article_details.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.ApiServiceImpl
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.ccpa.GetCCPASettingsForStation
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.domain.GetViciniElegibility
import com.torneren.android.app.domain.ShareContent
import com.torneren.android.app.support.events.ApiConfigEvent
import com.torneren.android.app.support.events.ApiConfigEventManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.StationResourceResolverImpl
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.ArticlePreferences
import com.torneren.android.app.videoplayer.PlayerAdapter
import com.torneren.android.app.videoplayer.VideoPlayerFragmentProvider
import com.torneren.android.feature_article_details.R
import com.torneren.android.feature_article_details.data.ChildContentExtractor
import com.torneren.android.feature_article_details.data.history.ArticleDatabase
import com.torneren.android.feature_article_details.data.history.ArticleHistoryDBDataSource
import com.torneren.android.feature_article_details.data.history.ArticleHistoryMapper
import com.torneren.android.feature_article_details.di.articleDetailModule
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_article_details.domain.ArticleHistoryDataSource
import com.torneren.android.feature_article_details.presentation.ArticleDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import java.lang.reflect.Proxy
import java.nio.file.Files

/** The article screen opens for a content id and shows the story the content API (a local server) gives for it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArticleDetailScreenTest {

    private lateinit var server: LocalHttpServer
    private lateinit var database: ArticleDatabase

    /** Interfaces the screen only reports to: every call does nothing and answers a default. */
    private inline fun <reified T> ignoring(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                java.lang.Float.TYPE -> 0f
                else -> null
            }
        } as T

    @Before
    fun setUp() {
        server = LocalHttpServer {
            if (it.pathAndQuery == "/api/v1/kxyz/content/11") LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":
                {"content":{"type":"article","coid":11,"title":"Storm coming","section":"Weather","share_url":"https://example.invalid/11",
                 "grafs":[{"type":"graf","text":"Rain tonight."},{"type":"graf","text":"Winds tomorrow."}]}}}""")
            else LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
        }
        val app = RuntimeEnvironment.getApplication()
        Fresco.initialize(app, null, null, false)
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("placeholder").setProjectId("placeholder").build())
        DewyApi.init(Files.createTempDirectory("dewy").toFile(), "${server.baseUrl}weather-api/v1/")
        val host = server.baseUrl.removePrefix("http://").removeSuffix("/")
        runBlocking { ApiConfigEventManager.emit(ApiConfigEvent("http://", host, "kxyz")) }
        Api.init(ApiServiceImpl({ "19104" }, "android/15/35/5.8.20", DewyApi), null, "http://", host, "kxyz")
        database = ArticleDatabase.createNewInstance(app)
        val config = object : AppConfigManager {
            override val appConfigFlow = MutableStateFlow<AppConfig?>(AppConfig(article_ad_mrec_sizes = null))
            override val appConfig get() = appConfigFlow.value
            override fun initialize() = Unit
        }
        startKoin {
            androidContext(app)
            modules(articleDetailModule, module {
                single { CoroutineDispatcherProvider(Dispatchers.IO, Dispatchers.Main, Dispatchers.IO) }
                single<ContentRepository> { Api.getInstance() }
                single<GetViciniElegibility> { object : GetViciniElegibility { override suspend fun execute(contentId: Int) = false } }
                single<AppConfigManager> { config }
                factory { ChildContentExtractor() }
                single<ArticleDetailSettings> { ArticlePreferences(AppPreferencesStorage(app)) }
                single<ArticleHistoryDataSource> { ArticleHistoryDBDataSource(database.articleHistoryDAO(), ArticleHistoryMapper()) }
                viewModel { ArticleDetailViewModel(get(), get(), get(), get()) }
                single<HTVApplication> { object : HTVApplication() { override fun hasBrazeSupport() = false } }
                single { GetCCPASettingsForStation(get()) }
                single { FirebaseAnalyticsManager(StationResourceResolverImpl(), app) }
                single<VideoPlayerFragmentProvider> {
                    object : VideoPlayerFragmentProvider {
                        override fun retrieveOrCreatePlayerFragment(fragmentManager: androidx.fragment.app.FragmentManager, rootContainerId: Int) =
                            ignoring<PlayerAdapter>()
                    }
                }
                single<INavigator> { ignoring() }
                single<ShareContent> { ignoring() }
                single<BrazeAnalytics> { ignoring() }
                single<FirebaseUserPropertiesCoordinator> { ignoring() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
        server.close()
    }

    @Test
    fun anArticleOpensByItsIdAndShowsItsStory() {
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java,
            ArticleDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 11)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.articleRecyclerView)!!
        awaitOnMainLooper { list.visibility == View.VISIBLE && list.childCount >= 3 }

        val texts = (0 until list.childCount).flatMap { textsOf(list.getChildAt(it)) }
        assertTrue(texts.toString(), "Storm coming" in texts)
        assertTrue(texts.toString(), "Rain tonight." in texts && "Winds tomorrow." in texts)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.articleDetail_errorView)!!.visibility)
    }

    private fun textsOf(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
