/*
 * Tests MainActivity and CustomFeedActivity against one LocalHttpServer whose replies depend on
 * mutable fields. feedStatus switches the main feed to an error, topStory and tempF change its
 * content, and feedGate holds the main-feed request open. Each test sets these fields before
 * building the activity, and the handler reads them on every request. setUp starts the app, runs a
 * config refresh, and waits for the config named KXYZ, so the feed screens have their menu and
 * endpoints. Loads finish off the main thread and bind through main-looper work, so tests poll
 * with awaitOnMainLooper instead of asserting at once.
 */
package com.torneren.android.app.feed

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elnefen.magnumapi.network.model.config.MenuItem
import com.torneren.android.app.R
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.feed.custom.CustomFeedActivity
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.feed.views.MrecUnitViewHolder
import com.torneren.android.app.feed.views.SectionViewHolder
import com.torneren.android.app.feed.views.StoryViewHolder
import com.torneren.android.app.feed.views.TopStoryViewHolder
import com.torneren.android.app.feed.views.WeatherHomeViewHolder
import com.torneren.android.app.feed.views.tab.TabViewHolder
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.startAppServicesAgainst

/**
 * The feed screens as the app opens them: the manifest's Application starts Koin with the app's
 * modules; the content API follows the app's API-config event and the weather API its API-mode
 * setting, both pointed at a local server. Runs in the app-start JVM (the real Application).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class MainFeedScreenTest {

    /**
     * Any value other than 200 makes the main feed return an error envelope carrying that code
     * instead of units.
     */
    private var feedStatus = 200
    /**
     * Changed in the middle of a test, so a rebind can show the new title only after a fresh
     * request.
     */
    private var topStory = "Storm coming"
    /**
     * Inserted unquoted as the current.temp_f JSON value, so "null" produces a JSON null, not a
     * string.
     */
    private var tempF = "71"
    /**
     * With a count of zero, await returns at once. A test that sets the count to 1 blocks the
     * main-feed request until countDown is called or 10 seconds pass.
     */
    private var feedGate = java.util.concurrent.CountDownLatch(0)
    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    private val server = LocalHttpServer { request ->
        val path = request.pathAndQuery
        // The wait happens before a reply is chosen, so a held request sees feedStatus and
        // topStory as they are when it is released.
        if (path.startsWith("/api/v1/kxyz/feed/main")) feedGate.await(10, java.util.concurrent.TimeUnit.SECONDS)
        when {
            // The zippy URL is built from the request's Host header, so location search reaches
            // this same server on whatever port it got.
            path.startsWith("/api/v1/kxyz/config") -> ok("""{"name":"KXYZ","zippy":"http://${request.headers["host"]}/zippy/search","menu":[
                {"type":"feed","text":"Sports","endpoint":"sports","ad_tag":"sports"},
                {"type":"search","text":"Search","ad_tag":"search"}]}""")
            // Must come before the success branch below, which matches the same prefix.
            path.startsWith("/api/v1/kxyz/feed/main") && feedStatus != 200 ->
                LocalHttpServer.Reply(feedStatus, """{"head":{"success":false,"code":$feedStatus}}""")
            // Yields six adapter rows in order: top story, weather, section header, the section's
            // story as its own row, MREC, and tab. The ${'$'} writes a literal dollar sign, so the
            // weather unit carries placeholders that the app fills from the weather reply.
            path.startsWith("/api/v1/kxyz/feed/main") -> ok("""{"type":"main","units":[
                {"type":"top_story","story":{"type":"article","coid":11,"title":"$topStory"}},
                {"type":"weather_home","city":"${'$'}dewy-simple:city","temp":"${'$'}dewy-simple:current.temp_f"},
                {"type":"section","title":"Local news","units":[
                    {"type":"story","media":{"type":"article","coid":12,"title":"Bridge reopens"}}]},
                {"type":"mrec"},
                {"type":"tab","title":"More news","media":[{"type":"article","coid":13,"title":"School news"}]}]}""")
            path.startsWith("/api/v1/kxyz/feed/sports") -> ok("""{"type":"sports","units":[
                {"type":"story","media":{"type":"article","coid":21,"title":"Home team wins"}}]}""")
            // An exact match including the query, so only a search for 19104 returns a result.
            path == "/zippy/search?q=19104" -> LocalHttpServer.Reply(200, """{"data":[{"zip":"19104","city":"Philadelphia, PA"}]}""")
            // Answers any weather path. Tests check for the exact
            // /weather-api/v1/weather/full/19104 request separately.
            path.startsWith("/weather-api/v1/weather/") -> LocalHttpServer.Reply(200, """{"data":{"city":"Philadelphia",
                "state":"PA","zip":"19104","tz_long":"America/New_York","alerts_count":0,
                "current":{"sky":"Sunny","temp_f":$tempF,"feels_like_f":73,"icon_name":"clear"},
                "hourly":[],"daily":[],"historical":{}}}""")
            else -> LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
        }
    }

    private fun ok(data: String) = LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":$data}""")

    @Before
    fun setUp() {
        startAppServicesAgainst(server, uncaught)
        // the config refresh the app's ticker runs
        val configManager = GlobalContext.get().get<AppConfigManager>() as AppConfigManagerImpl
        // The wait below returns only after the refreshed config is stored, so every test starts
        // with the menu and endpoints listed above.
        configManager.updateFromServer(1)
        awaitOnMainLooper { configManager.appConfig?.name == "KXYZ" }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /**
     * Returns null for positions that are not laid out. The h3000dp qualifier makes the screen
     * tall enough for all six rows to lay out together.
     */
    private fun BaseFeedActivity.holderAt(position: Int) = recyclerView.findViewHolderForAdapterPosition(position)

    /**
     * Collects texts depth-first in child order. Any TextView subclass, Buttons included, adds its
     * text, and other leaf views add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun mainActivityShowsTheMainFeedUnitsFromTheContentApi() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        // Waits for both the count and the last holder, because the adapter can report six items
        // before layout has created row 5.
        awaitOnMainLooper { activity.feedListAdapter.itemCount == 6 && activity.holderAt(5) != null }

        assertTrue(activity.holderAt(0) is TopStoryViewHolder)
        assertTrue("Storm coming" in activity.holderAt(0)!!.itemView.texts())
        assertTrue(activity.holderAt(1) is WeatherHomeViewHolder)
        // The value 71 reaches the screen from tempF through the weather reply, not from the feed
        // JSON.
        assertTrue("71" in activity.holderAt(1)!!.itemView.texts())
        // its two location buttons say what they do
        assertTrue(activity.holderAt(1)!!.itemView.texts().containsAll(listOf("Change ZIP", "Locate me")))
        assertTrue(activity.holderAt(2) is SectionViewHolder)
        assertTrue("Local news" in activity.holderAt(2)!!.itemView.texts())
        assertTrue(activity.holderAt(3) is StoryViewHolder)
        assertTrue("Bridge reopens" in activity.holderAt(3)!!.itemView.texts())
        assertTrue(activity.holderAt(4) is MrecUnitViewHolder)
        assertTrue(activity.holderAt(5) is TabViewHolder)
        assertTrue("More news" in activity.holderAt(5)!!.itemView.texts())
        assertEquals(View.VISIBLE, activity.recyclerView.visibility)
        assertEquals(View.GONE, activity.errorView.visibility)
        // the MREC unit's ad request gets no fill (the ad stand-in): its slot takes no room
        assertEquals(0, activity.holderAt(4)!!.itemView.height)
    }

    @Test
    fun theLoadingStateShowsWhileTheFeedLoads() {
        // Set before the activity is built, so the very first main-feed request blocks.
        feedGate = java.util.concurrent.CountDownLatch(1)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        // A request reaching the server shows that loading has begun. Idling then lets the spinner
        // appear while the reply is held.
        awaitOnMainLooper { server.requests.any { it.pathAndQuery.startsWith("/api/v1/kxyz/feed/main") } }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.loadingSpinnerView.visibility)
        // Releasing the latch lets the held request answer with the six units.
        feedGate.countDown()
        awaitOnMainLooper { activity.feedListAdapter.itemCount == 6 }
        assertEquals(View.GONE, activity.loadingSpinnerView.visibility)
    }

    @Test
    fun aNullTemperatureFromTheWeatherServerLeavesTheTemperatureEmptyAndTheFeedShows() {
        // The weather reply then carries a JSON null for temp_f.
        tempF = "null"
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        // Waits for either outcome, so a failed load ends in the clear assertion below instead of
        // a timeout.
        awaitOnMainLooper { activity.holderAt(1) != null || activity.errorView.visibility == View.VISIBLE }
        assertEquals("the feed failed to load", View.GONE, activity.errorView.visibility)
        assertEquals(6, activity.feedListAdapter.itemCount)
        // the temperature placeholder becomes empty, which the unit shows as its missing-reading mark
        assertEquals("?", activity.holderAt(1)!!.itemView.findViewById<TextView>(R.id.wh_currentTempValueTv)!!.text.toString())
    }

    @Test
    fun aFailedFeedLoadShowsTheErrorViewAndPullToRefreshLoadsTheFeed() {
        // Only the main feed fails. Config and weather still answer normally.
        feedStatus = 500
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        awaitOnMainLooper { activity.errorView.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.recyclerView.visibility)
        // A failed load leaves the adapter empty, not holding stale rows.
        assertEquals(0, activity.feedListAdapter.itemCount)

        // Reset before the refresh, so the reload receives the six units.
        feedStatus = 200
        val refresh = activity.swipeRefreshLayout!!
        // SwipeRefreshLayout exposes no getter for its listener, so reflection reads the private
        // mListener field and onRefresh is called as a swipe would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        awaitOnMainLooper { activity.feedListAdapter.itemCount == 6 }
        assertEquals(View.VISIBLE, activity.recyclerView.visibility)
        assertEquals(View.GONE, activity.errorView.visibility)
    }

    @Test
    fun theDrawerListsTheConfigMenuAndAFeedItemOpensItsCustomFeed() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        val drawerList = main.drawerListViewAlias!!
        // The adapter can be null until the drawer is filled from the config, hence the safe call
        // inside the poll.
        awaitOnMainLooper { drawerList.expandableListAdapter?.groupCount == 4 }
        // the drawer's own close entry, the config's items, then the Settings entry the config lacks
        assertEquals(listOf("Close menu", "Sports", "Search", "Settings"),
            (0 until 4).map { (drawerList.expandableListAdapter.getGroup(it) as MenuItem).text })

        // the "Sports" feed item opens the custom feed screen with its endpoint
        val sportsRow = (0 until drawerList.childCount).map { drawerList.getChildAt(it) }.first { "Sports" in it.texts() }
        // The row is found by its text among the laid-out children, not by a fixed index.
        sportsRow.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(CustomFeedActivity::class.java.name, next.component?.className)
        // The feedType extra carries the menu item's endpoint, "sports", which becomes the
        // /feed/sports request checked below.
        assertEquals("sports", next.getStringExtra("feedType"))

        val sports = Robolectric.buildActivity(CustomFeedActivity::class.java, next).setup().get()
        awaitOnMainLooper { sports.feedListAdapter.itemCount == 1 && sports.holderAt(0) != null }
        assertTrue("Home team wins" in sports.holderAt(0)!!.itemView.texts())
        assertTrue(server.requests.any { it.pathAndQuery.startsWith("/api/v1/kxyz/feed/sports") })
    }

    @Test
    fun aResumeReloadsOnlyForANewActiveZip() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        awaitOnMainLooper { controller.get().feedListAdapter.itemCount == 6 }
        // Counts every main-feed request the server has seen so far, so comparisons use
        // differences from loads.
        fun feedRequests() = server.requests.count { it.pathAndQuery.startsWith("/api/v1/kxyz/feed/main") }
        val loads = feedRequests()

        // back within the refresh interval, same zip: no new request
        controller.pause().resume()
        // There is no condition to wait for, so the test idles 20 times with 10 ms sleeps, about
        // 200 ms, to give any reload time to reach the server before counting.
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(loads, feedRequests())

        // a zip typed on the location screen: the next resume loads the feed for it
        GlobalContext.get().get<IActiveZipTracker>().onUserManuallyInputtedZip("19104")
        controller.pause().resume()
        // Exactly one more main-feed request, so the new zip causes a single reload.
        awaitOnMainLooper { feedRequests() == loads + 1 }
        // The weather request for the typed zip shows the reload used that zip.
        assertTrue(server.requests.any { it.pathAndQuery == "/weather-api/v1/weather/full/19104" })
    }

    @Test
    fun aZipChosenOnTheChangeLocationScreenReloadsTheFeedAndRebindsItsStories() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup()
        val main = controller.get()
        awaitOnMainLooper { main.feedListAdapter.itemCount == 6 && main.holderAt(1) != null }

        // changeLocationBt sits inside the weather unit at position 1.
        main.holderAt(1)!!.itemView.findViewById<View>(R.id.changeLocationBt)!!.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SearchLocationActivity::class.java.name, next.component?.className)
        // Paused before the search screen starts, as happens when one activity covers another, so
        // the later resume is an ordinary return.
        controller.pause()
        val search = Robolectric.buildActivity(SearchLocationActivity::class.java, next).setup().get()
        val results = search.binding.locationsRecyclerView
        // Submitting the query hits the zippy URL from the config, which returns one result for
        // 19104.
        search.binding.searchView.setQuery("19104", true)
        awaitOnMainLooper { results.childCount == 1 }
        results.getChildAt(0).performClick()
        // Choosing a result finishes the search screen.
        awaitOnMainLooper { search.isFinishing }

        // back on the feed: it loads for the new zip and binds its stories again
        topStory = "Storm passes"
        // topStory was changed just above, so "Storm passes" can appear only after a fresh request
        // that follows this resume.
        controller.resume()
        awaitOnMainLooper { main.holderAt(0)?.itemView?.texts()?.contains("Storm passes") == true }
        // After the rebind, the section's story still occupies position 3.
        assertTrue(main.holderAt(3) is StoryViewHolder)
        assertTrue(server.requests.any { it.pathAndQuery == "/weather-api/v1/weather/full/19104" })
    }
}
