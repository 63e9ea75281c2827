package com.torneren.android.app.customview.appbar

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.torneren.android.app.R
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.data.IHeaderLoader
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.support.events.HTVEventBus
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.torneren.android.feature_nowcast.ui.NowcastActivity
import java.util.concurrent.CopyOnWriteArrayList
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
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.startAppServicesAgainst

/**
 * The app bar of the home screen as the app runs it (the manifest's Application, its Koin modules):
 * the header loader's tick fetches the station's header from the content API (a local server) and
 * the app bar shows its breaking-news/alert slides (a breaking-news slide opens its article) and the
 * nowcast entry, which opens the nowcast screen. Runs in the real-Application JVM (see pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
class AppbarHeaderScreenTest {

    private val uncaught = CopyOnWriteArrayList<Throwable>()
    private val server = LocalHttpServer { request ->
        val path = request.pathAndQuery
        when {
            path.startsWith("/api/v1/kxyz/config") -> ok("""{"name":"KXYZ","menu":[]}""")
            path.startsWith("/api/v1/kxyz/feed/main") -> ok("""{"type":"main","units":[
                {"type":"top_story","story":{"type":"article","coid":11,"title":"Storm coming"}}]}""")
            path.startsWith("/api/v1/kxyz/header") -> ok("""{"alertbar":{"reload":60,"alerts":[
                {"type":"article","dest":"detail","coid":11,"title":"BREAKING NEWS","text":"Bridge closed"},
                {"type":"closings","dest":"closings","count":3,"title":"CLOSINGS"}]},
                "nowcast":{"mode":"live","title":"LIVE","headline":"Storm coverage now","coid":5}}""")
            // the active ZIP's current weather reports 2 alerts: the header appends its "Severe Weather" slide
            path.startsWith("/weather-api/v1/weather/") -> LocalHttpServer.Reply(200, """{"data":{"city":"Philadelphia",
                "state":"PA","zip":"19104","tz_long":"America/New_York","alerts_count":2,
                "current":{"sky":"Sunny","temp_f":71,"feels_like_f":73,"icon_name":"clear"},
                "hourly":[],"daily":[],"historical":{}}}""")
            else -> LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
        }
    }

    private fun ok(data: String) = LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":$data}""")

    @Before
    fun setUp() {
        // a fresh process: no app bar has expanded its alerts yet
        HTVMainAppbar.autoExpandAlerts = true
        HTVMainAppbar.globalDropdownState = 0
        startAppServicesAgainst(server, uncaught)
        val configManager = GlobalContext.get().get<AppConfigManager>() as AppConfigManagerImpl
        configManager.updateFromServer(1)
        awaitOnMainLooper { configManager.appConfig?.name == "KXYZ" }
    }

    @After
    fun tearDown() {
        HTVEventBus.default.removeAllStickyEvents()
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun theHomeScreenAppBarShowsTheHeaderAlertsAndTheNowcastEntry() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        val appbar = activity.appbar!!
        awaitOnMainLooper { server.requests.any { it.pathAndQuery.startsWith("/api/v1/kxyz/feed/main") } }
        // the tick the app's header ticker runs once per reload period (60 s before the first header)
        ContentsMapper(GlobalContext.get().get<IHeaderLoader>(), 28).invoke(1)
        awaitOnMainLooper { appbar.binding.mainAppbarAlertsCountTV.text.toString() == "3" }

        // the alert slides: the header's two, then the weather's
        val pager = activity.findViewById<ViewPager2>(R.id.alertsCarouselPager)!!
        assertEquals(View.VISIBLE, pager.visibility)
        assertEquals(3, pager.adapter!!.itemCount)
        awaitOnMainLooper { pager.texts().contains("BREAKING NEWS") }
        val firstSlide = pager.findViewWithTag<View>("ALERT_CAROUSEL_FRAG_TAG0").texts()
        assertTrue(firstSlide.toString(), firstSlide.containsAll(listOf("BREAKING NEWS", "1 / 3", "Bridge closed")))
        // tapping the breaking-news slide opens its article
        pager.findViewWithTag<View>("ALERT_CAROUSEL_FRAG_TAG0").findViewById<View>(R.id.slideDescriptionTV)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val article = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name to 11, article.component?.className to article.getIntExtra("itemId", 0))

        pager.setCurrentItem(2, false)
        awaitOnMainLooper { pager.findViewWithTag<View>("ALERT_CAROUSEL_FRAG_TAG2") != null }
        val weatherSlide = pager.findViewWithTag<View>("ALERT_CAROUSEL_FRAG_TAG2").texts()
        assertTrue(weatherSlide.toString(), weatherSlide.containsAll(listOf("Severe Weather", "3 / 3", "There are currently 2 active weather alerts")))

        // the nowcast entry: the live view with the header's title and headline; a tap opens the nowcast screen
        val nowcast = activity.findViewById<ViewGroup>(R.id.nowcastContainer)!!
        assertEquals(1, nowcast.childCount)
        assertEquals(listOf("LIVE", "Storm coverage now"), nowcast.getChildAt(0).texts().filter { it.isNotEmpty() }.sorted())
        nowcast.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NowcastActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
