/*
 * Serves a config whose zippy entry points back at the same local server, refreshes the config
 * manager in setUp, and opens SearchLocationActivity through Navigator. Each test registers a
 * reply for its query in replies and then submits the query through the SearchView. It then checks
 * the rows, the no-match message or the error view. Choosing a row finishes the screen and stores
 * that row's zip in IActiveZipTracker. Queries without a registered reply get a 500.
 */
package com.torneren.android.feature_search_location

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.feature_search_location.ui.SearchLocationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.startAppServicesAgainst
import testutil.openedBy

/**
 * The location search screen (the feed's change-location action opens it through the app's Navigator)
 * asks the served config's Zippy service (a local server here) and sets the chosen place as the user's ZIP.
 */
@RunWith(RobolectricTestRunner::class)
class SearchLocationScreenTest {

    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    /**
     * Filled in by each test before the screen searches, and keyed by path and query as the server
     * receives them.
     */
    private val replies = mutableMapOf<String, LocalHttpServer.Reply>()
    /**
     * The handler reads server.baseUrl to build the zippy address. Because of this self-reference,
     * the property's type has to be written out.
     */
    private val server: LocalHttpServer = LocalHttpServer { request ->
        if (request.pathAndQuery.startsWith("/api/v1/kxyz/config")) LocalHttpServer.Reply(200,
            """{"head":{"success":true,"code":200},"data":{"name":"KXYZ","zippy":"${server.baseUrl}zippy/search"}}""")
        else replies[request.pathAndQuery] ?: LocalHttpServer.Reply(500, "{}")
    }

    @Before
    fun setUp() {
        startAppServicesAgainst(server, uncaught)
        // the config refresh the app's ticker runs
        val configManager = GlobalContext.get().get<AppConfigManager>() as AppConfigManagerImpl
        // Waiting for the name KXYZ makes sure the zippy address is in the config before any
        // screen searches.
        configManager.updateFromServer(1)
        awaitOnMainLooper { configManager.appConfig?.name == "KXYZ" }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    private fun open(): SearchLocationActivity {
        return openedBy { Navigator.startSearchLocationActivity(it) }
    }

    /**
     * Reads the text of each laid-out child, so the result lists only attached rows, in screen
     * order.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map {
        (list.getChildAt(it).findViewById<TextView>(com.torneren.android.feature_search_location.R.id.locationTextView))!!.text.toString()
    }

    @Test
    fun findsAPlaceAndSetsTheChosenOne() {
        // The zippy value is baseUrl followed by zippy/search, so the query arrives at this path.
        replies["/zippy/search?q=Springfield"] = LocalHttpServer.Reply(200,
            """{"head":{"success":true},"data":[{"zip":"62701","city":"Springfield, IL"},{"zip":"01101","city":"Springfield, MA"}]}""")
        val activity = open()
        val list = activity.binding.locationsRecyclerView

        activity.binding.searchView.setQuery("Springfield", true)
        // Both adapter items and both child views must exist before rows and getChildAt(1) are
        // used.
        awaitOnMainLooper { list.adapter!!.itemCount == 2 && list.childCount == 2 }

        assertEquals(listOf("Springfield, IL", "Springfield, MA"), rows(list))
        // Clicking the second row chooses Springfield, MA, so its zip 01101 is expected as the
        // manual zip.
        list.getChildAt(1).performClick()
        awaitOnMainLooper { activity.isFinishing }
        assertEquals("01101", GlobalContext.get().get<IActiveZipTracker>().userManuallyInputtedZip)
    }

    @Test
    fun aZipQueryShowsTheZipBesideTheCity() {
        // The second entry has a null zip, and only one row is expected. For this zip query, the
        // row also shows the zip in parentheses.
        replies["/zippy/search?q=627"] = LocalHttpServer.Reply(200, """{"data":[{"zip":"62701","city":"Springfield, IL"},{"zip":null,"city":"Nowhere"}]}""")
        val activity = open()
        val list = activity.binding.locationsRecyclerView

        activity.binding.searchView.setQuery("627", true)
        awaitOnMainLooper { list.childCount == 1 }

        assertEquals(listOf("Springfield, IL (62701)"), rows(list))
    }

    @Test
    fun aSearchWithNoMatchSaysSo() {
        // An empty data array is a successful search with no matches, as opposed to the failure
        // case below.
        replies["/zippy/search?q=Zzyzxq"] = LocalHttpServer.Reply(200, """{"head":{"success":true},"data":[]}""")
        val activity = open()
        val message = activity.binding.noLocationFoundMessageTV

        activity.binding.searchView.setQuery("Zzyzxq", true)
        awaitOnMainLooper { message.visibility == android.view.View.VISIBLE }

        assertEquals("No locations found", message.text.toString())
    }

    @Test
    fun aFailedSearchShowsTheErrorView() {
        // No reply is registered for Atlantis, so the server answers 500.
        val activity = open()

        activity.binding.searchView.setQuery("Atlantis", true)
        awaitOnMainLooper { activity.binding.searchLocationErrorView.visibility == android.view.View.VISIBLE }

        // The error view replaces the list rather than showing alongside it.
        assertTrue(activity.binding.locationsRecyclerView.visibility != android.view.View.VISIBLE)
    }
}
