/*
 * Boots the app's services against a LocalHttpServer whose canned JSON depends on the request
 * path, and loads the station config before every test. Each test then opens MainActivity,
 * SearchActivity or WeatherActivity under Robolectric and compares the window edges of two views
 * to check their order on screen. Replies arrive asynchronously, so every test polls with
 * awaitOnMainLooper until the views it measures exist and have a size. feedStatus is shared state
 * that a test sets before opening a screen. The uncaught list collects throwables from the app and
 * must still be empty at teardown.
 */
package com.torneren.android.app.feed

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.data.IHeaderLoader
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.feed.views.StoryViewHolder
import com.torneren.android.app.feed.views.WeatherLocationViewHolder
import com.torneren.android.app.feed.weather.WeatherActivity
import com.torneren.android.app.support.events.HTVEventBus
import com.torneren.android.app.utils.Navigator
import com.torneren.android.feature_search.ui.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import net.sydalor.android.contents.ContentsMapper
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.startAppServicesAgainst
import torneren.android.feature_common.R

/**
 * The layouts the app's screens are drawn from, opened from the real Application on a local server:
 * a failed feed shows the app's error texts one below another, a story's title reads above its share
 * button, the ZIP field beside its locate button, search hits list below the search box, the extended
 * forecast's days below its tab bar, and an upcoming nowcast above the feed leaves the feed its room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class ScreenReadingOrderTest {

    /**
     * HTTP status the main-feed route answers with. At 200 it serves a story and a
     * weather-location unit; any other value serves an error body carrying that code. It is read
     * per request, so a test must set it before the activity is built.
     */
    private var feedStatus = 200
    /**
     * A CopyOnWriteArrayList allows adds and reads from different threads without extra locking.
     * It is handed to startAppServicesAgainst and checked in tearDown.
     */
    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    /**
     * Each request is matched by path prefix in the order of the when branches. Paths that match
     * nothing get a 404 error body.
     */
    private val server = LocalHttpServer { request ->
        val path = request.pathAndQuery
        // The failing main-feed branch is listed before the successful one, so a non-200
        // feedStatus takes precedence over the normal feed.
        when {
            path.startsWith("/api/v1/kxyz/config") -> ok("""{"name":"KXYZ","menu":[]}""")
            path.startsWith("/api/v1/kxyz/feed/main") && feedStatus != 200 ->
                LocalHttpServer.Reply(feedStatus, """{"head":{"success":false,"code":$feedStatus}}""")
            path.startsWith("/api/v1/kxyz/feed/main") -> ok("""{"type":"main","units":[
                {"type":"story","media":{"type":"article","coid":12,"title":"Bridge reopens"}},
                {"type":"weather_location"}]}""")
            path.startsWith("/api/v1/kxyz/feed/weather") -> ok("""{"type":"weather","units":[{"type":"weather_extended_carousel"}]}""")
            // The lambda reads nowcastStart only when a header request arrives. By then the
            // constructor has initialised it, even though the property is declared below the
            // server.
            path.startsWith("/api/v1/kxyz/header") -> ok("""{"nowcast":{"mode":"upcoming","title":"COMING UP",
                "headline":"Storm update","coid":5,"start":"$nowcastStart"}}""")
            // This reply is not wrapped by ok(): it carries a bare data object with no head. Its
            // two daily entries feed the extended forecast.
            path.startsWith("/weather-api/v1/weather/") -> LocalHttpServer.Reply(200, """{"data":{"city":"New York",
                "state":"NY","zip":"10001","tz_long":"America/New_York","alerts_count":0,
                "current":{"sky":"Cloudy","temp_f":58,"icon_name":"cloudy"},"hourly":[],"historical":{},"daily":[
                  {"day":"Wednesday","date_display":"Dec 17","sky_text":"Cloudy","icon_name":"cloudy","high_f":61,"low_f":47,"precip_chance":10,"desc_day":"Clouds.","desc_night":"Clear."},
                  {"day":"Thursday","date_display":"Dec 18","sky_text":"Rain","icon_name":"rain","high_f":66,"low_f":50,"precip_chance":80,"desc_day":"Rain.","desc_night":"Rain."}]}}""")
            path.startsWith("/api/v1/kxyz/search") -> ok("""{"page":1,"total":1,"hits":[{"type":"article","coid":11,"title":"Storm coming"}]}""")
            else -> LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
        }
    }

    /**
     * One hour after now, formatted in UTC without an offset, so the served nowcast still lies in
     * the future. For example, a run at 12:00:00 UTC sends 13:00:00 of the same day.
     */
    private val nowcastStart = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US)
        .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(java.util.Date(System.currentTimeMillis() + 3_600_000))

    /**
     * Wraps a data payload in the success envelope, with head.success true and code 200.
     */
    private fun ok(data: String) = LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":$data}""")

    @Before
    fun setUp() {
        // Starts the app's Koin services pointed at this server and records uncaught throwables
        // into uncaught.
        startAppServicesAgainst(server, uncaught)
        val configManager = GlobalContext.get().get<AppConfigManager>() as AppConfigManagerImpl
        // Fetches the config from the server and blocks until the name from the config route
        // ("KXYZ") has been applied. Every test therefore starts with the station config in place.
        configManager.updateFromServer(1)
        awaitOnMainLooper { configManager.appConfig?.name == "KXYZ" }
    }

    @After
    fun tearDown() {
        // the header the nowcast test loads stays a sticky event otherwise
        HTVEventBus.default.removeAllStickyEvents()
        // Clears the global Koin context so the next test's startAppServicesAgainst can start a
        // fresh one.
        stopKoin()
        server.close()
        // This runs after the server is closed, so a throwable raised at any point during the test
        // fails it here.
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /**
     * getLocationInWindow fills [x, y] in window pixels; index 1 is the view's top edge.
     */
    private fun View.windowTop() = IntArray(2).also { getLocationInWindow(it) }[1]
    /**
     * For example, a view with top 100 and height 48 has a bottom of 148.
     */
    private fun View.windowBottom() = windowTop() + height
    private fun View.windowLeft() = IntArray(2).also { getLocationInWindow(it) }[0]

    @Test
    fun aFailedFeedShowsTheAppsErrorTextsOneBelowAnother() {
        // Must be set before the activity is built, so the very first feed request receives the
        // 500 error body.
        feedStatus = 500
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        // Waits until the error view is both visible and measured, because positions read before
        // layout would all be zero.
        awaitOnMainLooper { activity.errorView.visibility == View.VISIBLE && activity.errorView.height > 0 }

        // The three error texts in their expected reading order. The !! fails the test if a layout
        // lacks one of these ids.
        val texts = listOf(R.id.error_message_header, R.id.error_message, R.id.error_refresh_message)
            .map { activity.errorView.findViewById<TextView>(it)!! }
        // The displayed texts must be the app's own string resources, in this same order.
        assertEquals(listOf(R.string.loading_error_text_header, R.string.loading_error_text, R.string.loading_timeout_text_refresh)
            .map { activity.getString(it) }, texts.map { it.text.toString() })
        // zipWithNext yields (header, message) and (message, refresh). Each lower view's top must
        // lie at or below the upper view's bottom, so touching edges pass but any overlap fails.
        texts.zipWithNext().forEach { (above, below) -> assertTrue(below.windowTop() >= above.windowBottom()) }
        // Every text must have a real height and must end inside the error view's bounds.
        assertTrue(texts.all { it.height > 0 && it.windowBottom() <= activity.errorView.windowBottom() })
    }

    @Test
    fun aStoryTitleReadsAboveItsShareButton() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        // Adapter position 0 holds the story unit, because it is the first unit in the served
        // feed.
        awaitOnMainLooper { activity.recyclerView.findViewHolderForAdapterPosition(0) is StoryViewHolder }
        val story = activity.recyclerView.findViewHolderForAdapterPosition(0) as StoryViewHolder
        val title = story.binding.storyTitleTv
        assertEquals("Bridge reopens", title.text.toString())
        // The share container must start at or below the bottom edge of the title.
        assertTrue(story.binding.shareButtonContainer.windowTop() >= title.windowBottom())
    }

    @Test
    fun searchHitsListBelowTheSearchBox() {
        // A plain host Activity lets Navigator build its real start intent. The test then takes
        // that intent from the host's shadow and builds the target screen from it, so the screen
        // gets exactly the extras Navigator sets.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Navigator.startSearchActivity(host, "Search", "search")
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        activity.binding.searchBarContainer.searchEdit.setText("storm")
        // The IME search action submits "storm". That sends a request to the search route, which
        // returns a single hit.
        activity.binding.searchBarContainer.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = activity.binding.recyclerView
        // One child means the single hit has been bound, and a positive height means the list has
        // been laid out.
        awaitOnMainLooper { list.childCount == 1 && list.height > 0 }
        assertTrue(list.getChildAt(0).windowTop() >= activity.binding.searchBarContainer.root.windowBottom())
    }

    @Test
    fun theZipFieldSitsBesideItsLocateButton() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        // Position 1 holds the weather_location unit, the second unit in the served feed.
        awaitOnMainLooper { activity.recyclerView.findViewHolderForAdapterPosition(1) is WeatherLocationViewHolder }
        val row = activity.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        val locate = row.findViewById<TextView>(R.id.locateMeBt)!!
        assertEquals(activity.getString(R.string.locate_me_desc), locate.text.toString())
        val edit = row.findViewById<View>(R.id.zipSearchEdit)!!
        // The field's right edge (left + width) must not pass the button's left edge. For example,
        // left 16 and width 250 give 266, which passes against a button at 270. Requiring width >
        // 0 makes an unmeasured field fail rather than pass.
        assertTrue(edit.width > 0 && edit.windowLeft() + edit.width <= locate.windowLeft())
    }

    @Test
    fun theExtendedForecastsFirstDayReadsBelowItsTabBar() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // Same host-activity pattern as the search test, here producing the intent that opens
        // WeatherActivity.
        Navigator.startWeatherActivity(host)
        val activity = Robolectric.buildActivity(WeatherActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = activity.recyclerView
        // findViewById on the list returns the first matching view among its children. This waits
        // until the first day's alias has been bound and reads "Today".
        awaitOnMainLooper { list.findViewById<TextView>(R.id.extendedItemWeekDayAlias)?.text?.toString() == "Today" }
        // The tab bar is looked up inside the list's children as well. The first day's alias must
        // start at or below its bottom edge.
        assertTrue(list.findViewById<View>(R.id.extendedItemWeekDayAlias)!!.windowTop() >= list.findViewById<View>(R.id.tabLayout)!!.windowBottom())
    }

    @Test
    fun anUpcomingNowcastLeavesTheFeedItsRoom() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        // Waits for the feed to load first, so the nowcast arrives above a feed that already has
        // content.
        awaitOnMainLooper { activity.recyclerView.findViewHolderForAdapterPosition(0) is StoryViewHolder }
        // the tick the app's header ticker runs once per reload period
        ContentsMapper(GlobalContext.get().get<IHeaderLoader>(), 28).invoke(1)
        val nowcast = activity.findViewById<ViewGroup>(R.id.nowcastContainer)!!
        // The nowcast is shown once the container holds one laid-out child.
        awaitOnMainLooper { nowcast.childCount == 1 && nowcast.height > 0 }
        // The feed list must keep a nonzero height while the nowcast takes its place above it.
        assertTrue(activity.recyclerView.height > 0)
    }
}
