package com.torneren.android.feature_article_details.ui.historyDebug

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.application.HTVApplication
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.application.appconfig.AppConfigRepoImpl
import com.torneren.android.app.application.appconfig.sources.AppConfigBakedJsonSource
import com.torneren.android.app.application.appconfig.sources.AppConfigDeviceStorageSource
import com.torneren.android.app.ccpa.GetCCPASettingsForStation
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.feature_article_details.R
import com.torneren.android.feature_article_details.data.history.ArticleDatabase
import com.torneren.android.feature_article_details.data.history.ArticleHistoryDBDataSource
import com.torneren.android.feature_article_details.data.history.ArticleHistoryMapper
import com.torneren.android.feature_article_details.domain.ArticleHistoryDataSource
import com.torneren.android.feature_article_details.domain.ArticleViewedInfo
import com.torneren.android.feature_article_details.domain.ArticlesViewedRepository
import com.torneren.android.feature_article_details.presentation.ArticleHistoryDebugViewModel
import kotlinx.coroutines.Dispatchers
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
import testutil.awaitOnMainLooper

/** The reading-history screen lists the articles recorded as read, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ArticleHistoryScreenTest.App::class)
class ArticleHistoryScreenTest {

    /** The app's own Application class is not in the build yet; the screens only need HTVApplication. */
    class App : HTVApplication() {
        override fun hasBrazeSupport() = false
    }

    private lateinit var database: ArticleDatabase

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication() as App
        database = ArticleDatabase.createNewInstance(app)
        startKoin {
            androidContext(app)
            modules(module {
                single { CoroutineDispatcherProvider(Dispatchers.IO, Dispatchers.Main, Dispatchers.IO) }
                single<HTVApplication> { app }
                single<AppConfigManager> {
                    AppConfigManagerImpl(AppConfigRepoImpl(AppConfigBakedJsonSource(app, 0), AppConfigDeviceStorageSource(app),
                        AppConfigDeviceStorageSource(app)), get())
                }
                single { GetCCPASettingsForStation(get()) }
                single<ArticleHistoryDataSource> { ArticleHistoryDBDataSource(database.articleHistoryDAO(), ArticleHistoryMapper()) }
                single { ArticlesViewedRepository(get()) }
                viewModel { ArticleHistoryDebugViewModel(get(), get()) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun listsTheRecordedReadings() {
        val history = ArticleHistoryDBDataSource(database.articleHistoryDAO(), ArticleHistoryMapper())
        runBlocking(Dispatchers.IO) {
            history.save(ArticleViewedInfo(11, 1_000L, 4_000L))
            history.save(ArticleViewedInfo(12, 5_000L, 6_500L))
        }

        val activity = Robolectric.buildActivity(ArticleHistoryTestActivity::class.java).setup().get()

        val description = activity.findViewById<TextView>(R.id.articleHistory_desc)!!
        awaitOnMainLooper { description.text == "Showing 2 items" }
        val list = activity.findViewById<RecyclerView>(R.id.articleHistory_recycler)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.coidTV)!!.text.toString() }
        assertEquals(listOf("COID: 12", "COID: 11"), rows)
    }
}
