package com.torneren.android.feature_search_location

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.location.AddressResolver
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.location.IZipQueryRepository
import com.torneren.android.app.utils.location.ZipQuery
import com.torneren.android.feature_search_location.di.searchLocationModule
import com.torneren.android.feature_search_location.domain.LocationService
import com.torneren.android.feature_search_location.ui.SearchLocationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper

/** The location search screen asks the app config's Zippy service (a local server here) and sets the chosen place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchLocationScreenTest {

    private val replies = mutableMapOf<String, LocalHttpServer.Reply>()
    private lateinit var server: LocalHttpServer
    private val chosenZips = mutableListOf<String>()

    private inner class RecordingZipTracker : IActiveZipTracker {
        override var zipQueries = ""
        override var defaultZip = "10001"
        override val isFollowMeEnabled = false
        override var followMeZip = ""
        override var userCurrentLocationZip: String? = null
        override var userManuallyInputtedZip = ""
        override val activeZip get() = userManuallyInputtedZip.ifEmpty { defaultZip }
        override fun updateCurrentUserLocation() = Unit
        override var shouldWaitForCurrentZipUpdate = false
        override fun onUserGotZipViaLocationButton(zip: String) = Unit
        override fun onUserManuallyInputtedZip(zip: String) { chosenZips += zip }
    }

    /** No place was searched before. */
    private object NoRecentSearches : IZipQueryRepository {
        override fun initialize() = Unit
        override fun isEmpty() = true
        override fun get(zip: String?): ZipQuery? = null
        override fun getSortedByDate() = ArrayList<ZipQuery>()
        override fun add(zip: String, locationName: String) = Unit
        override fun add(queries: List<ZipQuery>) = Unit
        override fun remove(zip: String) = Unit
    }

    @Before
    fun setUp() {
        server = LocalHttpServer { replies[it.pathAndQuery] ?: LocalHttpServer.Reply(500, "{}") }
        val config = object : AppConfigManager {
            override val appConfigFlow = MutableStateFlow<AppConfig?>(AppConfig(article_ad_mrec_sizes = null, zippy = "${server.baseUrl}zippy/search"))
            override val appConfig get() = appConfigFlow.value
            override fun initialize() = Unit
        }
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(searchLocationModule, module {
                single { CoroutineDispatcherProvider(Dispatchers.IO, Dispatchers.Main, Dispatchers.IO) }
                single<IActiveZipTracker> { RecordingZipTracker() }
                single<AppConfigManager> { config }
                single<IZipQueryRepository> { NoRecentSearches }
                // the device has no location fix
                single<LocationService> { object : LocationService { override suspend fun getCurrentLocationWithAddress(): AddressResolver.Result? = null } }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map {
        (list.getChildAt(it).findViewById<TextView>(com.torneren.android.feature_search_location.R.id.locationTextView))!!.text.toString()
    }

    @Test
    fun findsAPlaceAndSetsTheChosenOne() {
        replies["/zippy/search?q=Springfield"] = LocalHttpServer.Reply(200,
            """{"head":{"success":true},"data":[{"zip":"62701","city":"Springfield, IL"},{"zip":"01101","city":"Springfield, MA"}]}""")
        val activity = Robolectric.buildActivity(SearchLocationActivity::class.java).setup().get()
        val list = activity.binding.locationsRecyclerView

        activity.binding.searchView.setQuery("Springfield", true)
        awaitOnMainLooper { list.adapter!!.itemCount == 2 && list.childCount == 2 }

        assertEquals(listOf("Springfield, IL", "Springfield, MA"), rows(list))
        list.getChildAt(1).performClick()
        awaitOnMainLooper { activity.isFinishing }
        assertEquals(listOf("01101"), chosenZips)
    }

    @Test
    fun aZipQueryShowsTheZipBesideTheCity() {
        replies["/zippy/search?q=627"] = LocalHttpServer.Reply(200, """{"data":[{"zip":"62701","city":"Springfield, IL"},{"zip":null,"city":"Nowhere"}]}""")
        val activity = Robolectric.buildActivity(SearchLocationActivity::class.java).setup().get()
        val list = activity.binding.locationsRecyclerView

        activity.binding.searchView.setQuery("627", true)
        awaitOnMainLooper { list.childCount == 1 }

        assertEquals(listOf("Springfield, IL (62701)"), rows(list))
    }

    @Test
    fun aFailedSearchShowsTheErrorView() {
        val activity = Robolectric.buildActivity(SearchLocationActivity::class.java).setup().get()

        activity.binding.searchView.setQuery("Atlantis", true)
        awaitOnMainLooper { activity.binding.searchLocationErrorView.visibility == android.view.View.VISIBLE }

        assertTrue(activity.binding.locationsRecyclerView.visibility != android.view.View.VISIBLE)
    }
}
