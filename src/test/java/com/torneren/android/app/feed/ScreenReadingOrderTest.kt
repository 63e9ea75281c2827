package com.torneren.android.app.feed

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.feed.views.StoryViewHolder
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
 * button, and search hits list below the search box.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class ScreenReadingOrderTest {

    private var feedStatus = 200
    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    private val server = LocalHttpServer { request ->
        val path = request.pathAndQuery
        when {
            path.startsWith("/api/v1/kxyz/config") -> ok("""{"name":"KXYZ","menu":[]}""")
            path.startsWith("/api/v1/kxyz/feed/main") && feedStatus != 200 ->
                LocalHttpServer.Reply(feedStatus, """{"head":{"success":false,"code":$feedStatus}}""")
            path.startsWith("/api/v1/kxyz/feed/main") -> ok("""{"type":"main","units":[
                {"type":"story","media":{"type":"article","coid":12,"title":"Bridge reopens"}}]}""")
            path.startsWith("/api/v1/kxyz/search") -> ok("""{"page":1,"total":1,"hits":[{"type":"article","coid":11,"title":"Storm coming"}]}""")
            else -> LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
        }
    }

    private fun ok(data: String) = LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":$data}""")

    @Before
    fun setUp() {
        startAppServicesAgainst(server, uncaught)
        val configManager = GlobalContext.get().get<AppConfigManager>() as AppConfigManagerImpl
        configManager.updateFromServer(1)
        awaitOnMainLooper { configManager.appConfig?.name == "KXYZ" }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    private fun View.windowTop() = IntArray(2).also { getLocationInWindow(it) }[1]
    private fun View.windowBottom() = windowTop() + height

    @Test
    fun aFailedFeedShowsTheAppsErrorTextsOneBelowAnother() {
        feedStatus = 500
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        awaitOnMainLooper { activity.errorView.visibility == View.VISIBLE && activity.errorView.height > 0 }

        val texts = listOf(R.id.error_message_header, R.id.error_message, R.id.error_refresh_message)
            .map { activity.errorView.findViewById<TextView>(it)!! }
        assertEquals(listOf(R.string.loading_error_text_header, R.string.loading_error_text, R.string.loading_timeout_text_refresh)
            .map { activity.getString(it) }, texts.map { it.text.toString() })
        texts.zipWithNext().forEach { (above, below) -> assertTrue(below.windowTop() >= above.windowBottom()) }
        assertTrue(texts.all { it.height > 0 && it.windowBottom() <= activity.errorView.windowBottom() })
    }

    @Test
    fun aStoryTitleReadsAboveItsShareButton() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        awaitOnMainLooper { activity.recyclerView.findViewHolderForAdapterPosition(0) is StoryViewHolder }
        val story = activity.recyclerView.findViewHolderForAdapterPosition(0) as StoryViewHolder
        val title = story.binding.storyTitleTv
        assertEquals("Bridge reopens", title.text.toString())
        assertTrue(story.binding.shareButtonContainer.windowTop() >= title.windowBottom())
    }

    @Test
    fun searchHitsListBelowTheSearchBox() {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Navigator.startSearchActivity(host, "Search", "search")
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        activity.binding.searchBarContainer.searchEdit.setText("storm")
        activity.binding.searchBarContainer.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = activity.binding.recyclerView
        awaitOnMainLooper { list.childCount == 1 && list.height > 0 }
        assertTrue(list.getChildAt(0).windowTop() >= activity.binding.searchBarContainer.root.windowBottom())
    }
}
