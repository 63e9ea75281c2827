package com.torneren.android.feature_author_details

import android.view.View
import android.widget.TextView
import com.elnefen.magnumapi.network.ApiService
import com.elnefen.magnumapi.network.ApiServiceImpl
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.facebook.drawee.backends.pipeline.Fresco
import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_author_details.data.AuthorDetailsMapper
import com.torneren.android.feature_author_details.data.AuthorRemoteDataSource
import com.torneren.android.feature_author_details.data.AuthorRepositoryImpl
import com.torneren.android.feature_author_details.domain.AuthorDetails
import com.torneren.android.feature_author_details.domain.AuthorRepository
import com.torneren.android.feature_author_details.domain.GetAuthorDetails
import com.torneren.android.feature_author_details.presentation.AuthorDetailViewModel
import com.torneren.android.feature_author_details.ui.AuthorDetailActivity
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

/** An author's page opened from a story's author stub shows the author fetched from the content API. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthorDetailScreenTest {

    private val server = LocalHttpServer { request ->
        if (request.pathAndQuery == "/api/v1/kxyz/author/jane-1") {
            LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"content":{"type":"author",
                "name":"Jane Doe","title":"Chief Meteorologist","bio":"Forecasting since 2001.","twitter_username":"janedoe"}}}""")
        } else LocalHttpServer.Reply(500, """{"head":{"success":false,"code":500}}""")
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // as the app does on start (the author's picture is a Fresco view); no native code under the test
        Fresco.initialize(app, null, null, false)
        startKoin {
            androidContext(app)
            // the author definitions of ModuleDispatcher (DefinitionDispatcher 26-29, FeatureDefinitions 0)
            modules(screenBasicsModule(app), module {
                single<INavigator> { ignoring() }
                single<ApiService> {
                    ApiServiceImpl({ "19104" }, "android/15/35/5.8.20", DewyApi).apply {
                        baseUrl = "${server.baseUrl.removeSuffix("/")}/api/v1/kxyz"
                    }
                }
                factory { AuthorDetailsMapper() }
                factory { AuthorRemoteDataSource(get()) }
                single<AuthorRepository> { AuthorRepositoryImpl(get()) }
                factory { GetAuthorDetails(get(), get(), get()) }
                viewModel { AuthorDetailViewModel(get(), get()) }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    @Test
    fun showsTheFetchedAuthor() {
        val intent = AuthorDetailActivity.createIntent(RuntimeEnvironment.getApplication(), AuthorDetails(uuid = "jane-1", name = "Jane", title = ""))
        val activity = Robolectric.buildActivity(AuthorDetailActivity::class.java, intent).setup().get()
        fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!
        awaitOnMainLooper { view<TextView>(R.id.authorNameTv).text.toString() == "Jane Doe" }

        assertEquals(View.GONE, view<View>(R.id.loadingView).visibility)
        assertEquals("Chief Meteorologist", view<TextView>(R.id.authorTitleTv).text.toString())
        assertEquals("Forecasting since 2001.", view<TextView>(R.id.authorBioTv).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.navTwitter).visibility)
    }
}
