package com.torneren.android.feature_article_details.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.elnefen.magnumapi.network.ApiServiceImpl
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.torneren.android.app.ads_analytics.IWelredorManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.application.BrazeGeoHashSetter
import com.torneren.android.app.domain.ComscoreConsent
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.di.getAllModules
import com.torneren.android.app.domain.ShareContent
import com.torneren.android.app.support.events.ApiConfigEvent
import com.torneren.android.app.support.events.ApiConfigEventManager
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.videoplayer.PlayerAdapter
import com.torneren.android.app.videoplayer.VideoPlayerFragmentProvider
import com.torneren.android.feature_article_details.data.history.ArticleDatabase
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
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
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.ignoring
import testutil.screenBasicsModule

/**
 * An article opened through the app's Navigator by its content id: the screen fetches it from the
 * content API (a local server) and lists its headline, paragraphs, embeds and related items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArticleDetailScreenTest {

    private val server = LocalHttpServer { request ->
        if (request.pathAndQuery == "/api/v1/kxyz/content/11") LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":
            {"content":{"type":"article","coid":11,"title":"Storm coming","section":"Weather","share_url":"https://example.invalid/11",
             "grafs":[{"type":"graf","text":"Rain tonight."},
                      {"type":"video","coid":12,"title":"Radar loop"},
                      {"type":"graf","text":"Winds tomorrow."},
                      {"type":"related","coid":111,"title":"Flood watch","related_type":"article"}]}}}""")
        else LocalHttpServer.Reply(500, """{"head":{"success":false,"code":500}}""")
    }

    // Crashlytics (the screen sets its keys) would end the test VM on an exception in a coroutine: keep it for the report instead
    private val uncaught = CopyOnWriteArrayList<Throwable>()
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun setUp() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        val app = RuntimeEnvironment.getApplication()
        // as the app does on start: Fresco for the images (no native code here), Firebase for Crashlytics' keys
        Fresco.initialize(app, null, null, false)
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("placeholder").setProjectId("placeholder").build())
        DewyApi.init(Files.createTempDirectory("dewy").toFile(), "${server.baseUrl}weather-api/v1/")
        // the app's API-config event points the station API at this machine (it is replayed to every Api)
        val host = server.baseUrl.removePrefix("http://").removeSuffix("/")
        runBlocking { ApiConfigEventManager.emit(ApiConfigEvent("http://", host, "kxyz")) }
        Api.init(ApiServiceImpl({ "19104" }, "android/15/35/5.8.20", DewyApi), null, "http://", host, "kxyz")
        startKoin {
            androidContext(app)
            // the app's module list as its Application starts it; then what stands in for this machine's absent services
            modules(getAllModules() + screenBasicsModule(app) + module {
                // no player here: the article's own rows are under test
                single<VideoPlayerFragmentProvider> {
                    object : VideoPlayerFragmentProvider {
                        override fun retrieveOrCreatePlayerFragment(fragmentManager: FragmentManager, rootContainerId: Int) = ignoring<PlayerAdapter>()
                    }
                }
                // the audience SDK's page tracker and analytics (Braze geohash, Comscore, Firebase user properties) only receive reports
                single<IWelredorManager> { ignoring() }
                single<BrazeGeoHashSetter> { ignoring() }
                single<ComscoreConsent> { object : ComscoreConsent { override fun updatePersistentLabels() = Unit } }
                single<FirebaseUserPropertiesCoordinator> { ignoring() }
                single<ShareContent> { ignoring() }
            })
        }
    }

    @After
    fun tearDown() {
        getKoin().get<ArticleDatabase>().close()
        stopKoin()
        server.close()
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        uncaught.firstOrNull()?.let { throw it }
    }

    @Test
    fun anArticleOpenedByItsIdShowsHeadlineParagraphsEmbedsAndRelated() {
        // a story's click hands the Navigator the screen it is on
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Navigator.startArticleDetailActivity(from, 11)
        val intent = shadowOf(from).nextStartedActivity
        val activity = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        val list = activity.binding.articleRecyclerView!!
        awaitOnMainLooper { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 5 && list.childCount == 5 }

        val rows = (0 until list.childCount).map { textsOf(list.getChildAt(it)) }
        assertTrue(rows.toString(), "Storm coming" in rows[0])
        assertEquals(listOf("Rain tonight."), rows[1])
        assertEquals(listOf("Watch: Radar loop"), rows[2])
        assertEquals(listOf("Winds tomorrow."), rows[3])
        assertTrue(rows.toString(), "Flood watch" in rows[4])
        assertEquals(View.GONE, activity.binding.articleDetailErrorView!!.visibility)
    }

    private fun textsOf(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
