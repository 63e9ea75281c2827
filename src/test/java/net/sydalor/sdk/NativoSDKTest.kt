/*
 * Drives the SDK entry point as an article list would, under Robolectric. Each test registers
 * layout classes, sets up a section with a recording adapter, fills AdServerStandIn with a
 * response, and places ads into slot views. Placing is asynchronous. For a location with no ad
 * yet, the first placeAdInView returns false and starts a request. The adapter callbacks then
 * report what came back, and a later call for the same location injects the ad. waitFor pumps the
 * main looper until a condition holds. The nested injectable classes bind views and record what
 * the SDK reports.
 */
package net.sydalor.sdk

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.sydalor.core.ConnectivityStatus
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreRequestService
import com.sydalor.standin.AdServerStandIn
import java.util.Date
import kotlinx.coroutines.job
import net.sydalor.sdk.analytics.TrackableEventNotifier
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injectable.NtvInjectableType
import net.sydalor.sdk.injectable.NtvLandingPageInjectable
import net.sydalor.sdk.injectable.NtvNativeAdInjectable
import net.sydalor.sdk.injectable.NtvVideoAdInjectable
import net.sydalor.sdk.video.VideoEventListener
import net.sydalor.sdk.video.VideoPlaybackError
import net.sydalor.sdk.video.VideoPlayer
import net.sydalor.sdk.video.VideoState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The article list's use of the SDK entry: register layouts, set up a section, place ads, open the landing page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativoSDKTest {
    /**
     * A getter, so every read asks Robolectric for the application of the test that is running
     * now.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance per test, so every test gets its own empty RecordingAdapter.
     */
    private val adapter = RecordingAdapter()

    @Before
    fun setUp() {
        // AdServerStandIn is reset before anything in this test fills it or reads its recorded
        // requests.
        AdServerStandIn.reset()
        // The device reports a network (Robolectric does not call the default-network callback).
        ConnectivityStatus.connectedState.value = true
        // The SDK builds native ad and landing page views from these registered classes, so they
        // are registered before any ad is placed or clicked.
        NativoSDK.registerClassForNativeAd(TestNativeAd::class.java)
        NativoSDK.registerClassForLandingPage(TestLandingPage::class.java)
    }

    /** Requests still running or launched (e.g. the next prefetch) finish on this test's main looper. */
    @After
    fun drainRequests() {
        // Waits until the request service holds no lock and its scope has no child jobs left, so
        // no request is still running.
        waitFor { !CoreRequestService.mutex.isLocked && CoreRequestService.scope.coroutineContext.job.children.none() }
    }

    @Test
    fun placedAdIsInjectedOnceTheServerFillsIt() {
        val section = "https://station.example/news-fill"
        // initSectionWithAdapter returns true once the section is set up with this adapter.
        assertTrue(NativoSDK.initSectionWithAdapter(adapter, section, context))
        AdServerStandIn.fill(nativeAdJson(title = "Sponsored headline"))
        val container = FrameLayout(context)
        val slot = FrameLayout(context)

        // Nothing cached yet: the slot stays empty and the ad is requested.
        assertFalse(NativoSDK.placeAdInView(slot, container, section, 3))
        // didAssignAdToLocation fires when the filled response arrives; its pair holds the
        // location asked for, 3, and the ad data.
        waitFor { adapter.assigned.isNotEmpty() }
        assertEquals(3, adapter.assigned.single().first)

        // The second call for location 3 finds the assigned ad, injects it into the slot and
        // returns true.
        assertTrue(NativoSDK.placeAdInView(slot, container, section, 3))
        val title = slot.requireViewById<TextView>(android.R.id.text1)
        assertEquals("Sponsored headline", title.text.toString())
        // TestNativeAd sets shouldPrependAuthorByline to true, so the author "Ad Author" is shown
        // as "By Ad Author".
        assertEquals("By Ad Author", slot.requireViewById<TextView>(android.R.id.text2).text.toString())
        assertEquals(3, adapter.placed.single())
        // At least one recorded request carries an ntv_url parameter and goes to the sdk/placement
        // path.
        assertTrue(AdServerStandIn.requests.any { "ntv_url=" in it && "sdk/placement" in it })
    }

    @Test
    fun noFillLeavesTheSlotEmpty() {
        val section = "https://station.example/news-nofill"
        NativoSDK.initSectionWithAdapter(adapter, section, context)
        val container = FrameLayout(context)
        // The slot starts with a child so the test can see what an empty response does to existing
        // content.
        val slot = FrameLayout(context).apply { addView(TextView(context)) }

        assertFalse(NativoSDK.placeAdInView(slot, container, section, 1))
        // didReceiveAd reports false for a response that carried no ad.
        waitFor { adapter.received.contains(false) }
        assertFalse(NativoSDK.placeAdInView(slot, container, section, 1))
        // The slot's existing child is hidden with GONE rather than removed, and didPlaceAdInView
        // is never called.
        assertEquals(View.GONE, slot.getChildAt(0).visibility)
        assertTrue(adapter.placed.isEmpty())
    }

    @Test
    fun clickedNativeAdOpensItsLandingPage() {
        val section = "https://station.example/news-landing"
        NativoSDK.initSectionWithAdapter(adapter, section, context)
        AdServerStandIn.fill(nativeAdJson(title = "Read me"))
        val container = FrameLayout(context)
        val slot = FrameLayout(context)
        NativoSDK.placeAdInView(slot, container, section, 0)
        waitFor { adapter.assigned.isNotEmpty() }
        assertTrue(NativoSDK.placeAdInView(slot, container, section, 0))

        // Clicking the injected view makes the SDK hand the adapter an Intent through
        // needsDisplayLandingPage.
        slot.getChildAt(0).performClick()
        val intent = adapter.landingPages.single()
        // Starting the activity from that Intent runs onCreate, which calls initLandingPage.
        val page = Robolectric.buildActivity(TestLandingPage::class.java, intent).setup().get()

        assertTrue(page.initialised)
        assertEquals("Read me", page.titleLabel!!.text.toString())
        // The landing page web view loads the ad's articleUrl, query string included.
        assertEquals("https://station.example/sponsored/read-me?x=1", shadowOf(page.contentWebView).lastLoadedUrl)
    }

    @Test
    fun placedAdRecordsItsImpressionThroughTheOpenMeasurementSession() {
        val section = "https://station.example/news-om"
        NativoSDK.initSectionWithAdapter(adapter, section, context)
        // The SDK registers its Open Measurement trackable once the OM SDK is active.
        waitFor { TrackableEventNotifier.trackableList.any { it.javaClass.simpleName == "TrackableOpenMeasurementEvents" } }
        // A JSON fragment starting with a comma, so it can be spliced in as one more field just
        // before the ad JSON's closing brace.
        val verification = ""","omSDKTrackers":[{"vendorKey":"station-verify","javascriptResourceUrl":"https://verify.example/v.js","verificationParameters":"p=1"}]"""
        // removeSuffix drops the final brace, the trackers are appended, and the brace is put
        // back; rateType is 2 here, where the other native ads use 1.
        AdServerStandIn.fill(nativeAdJson(title = "Measured", rateType = 2).removeSuffix("}") + verification + "}")
        val container = FrameLayout(context)
        val slot = FrameLayout(context)
        NativoSDK.placeAdInView(slot, container, section, 0)
        waitFor { adapter.assigned.isNotEmpty() }

        assertTrue(NativoSDK.placeAdInView(slot, container, section, 0))
        // The ad data carries the Open Measurement session opened for it; events lists what the
        // session recorded, in order.
        val session = adapter.assigned.single().second.omSession!!
        assertEquals(listOf("sessionStart", "loaded", "impression:BEGIN_TO_RENDER"), session.events)
        assertEquals("station-verify", session.context.verificationScriptResources.single().vendorKey)
        // adView is read through get() and must be the very view injected as the slot's first
        // child.
        assertSame(slot.getChildAt(0), session.adView!!.get())
    }

    @Test
    fun scrollToPlayVideoAutoplaysMutedAndTurnsInvalidWhenItsSourceCannotPlay() {
        val section = "https://station.example/news-video"
        // Only this test registers a video layout class.
        NativoSDK.registerClassForVideoAd(TestVideoAd::class.java)
        NativoSDK.initSectionWithAdapter(adapter, section, context)
        // The single video source points at a file that does not exist, so playback cannot
        // succeed.
        AdServerStandIn.fill(videoAdJson(source = "file:///nonexistent/ad.mp4"))
        val container = FrameLayout(context)
        val slot = FrameLayout(context)
        NativoSDK.placeAdInView(slot, container, section, 0)
        waitFor { adapter.assigned.isNotEmpty() }

        assertTrue(NativoSDK.placeAdInView(slot, container, section, 0))
        // The ad data holds a videoPlayer once a video ad is injected.
        val player = adapter.assigned.single().second.videoPlayer!!
        // No autoplay delay is configured: the player starts at once, muted.
        assertTrue(player.isMuted)
        assertTrue(player.player.playWhenReady)

        // The state turns Invalid only after loading the missing file has failed, which needs the
        // looper clock that waitFor advances.
        waitFor { player.videoState == VideoState.Invalid }
        // events lives in the companion object, so it is read from the class rather than from the
        // instance the SDK built.
        assertEquals(VideoState.Invalid, TestVideoAd.events.last { it is VideoState })
        assertTrue(TestVideoAd.events.any { it is VideoPlaybackError })
        // Calling play() on an invalid player leaves its state at Invalid.
        player.play()
        assertEquals(VideoState.Invalid, player.videoState)
    }

    @Test
    fun servedAdIdIsSentBackSoTheServerFiltersIt() {
        val section = "https://station.example/news-filter"
        NativoSDK.initSectionWithAdapter(adapter, section, context)
        AdServerStandIn.fill(nativeAdJson(title = "First"))
        val container = FrameLayout(context)
        // A throwaway slot, because this test checks only the requests sent.
        NativoSDK.placeAdInView(FrameLayout(context), container, section, 0)
        waitFor { adapter.assigned.isNotEmpty() }
        // The section's first request carries no ntv_atf parameter, since no ad had been served
        // yet.
        assertFalse(AdServerStandIn.requests.first().contains("ntv_atf"))

        // Filtering level 2 filters by ad: the next request of the section names ad 77.
        NativoSDK.placeAdInView(FrameLayout(context), container, section, 1)
        // Only the request naming ad 77 is awaited here, not an assignment for location 1.
        waitFor { AdServerStandIn.requests.any { "ntv_atf=77" in it } }
    }

    @Test
    fun adThatCannotBeReadIsReportedAndItsSlotStaysEmpty() {
        val section = "https://station.example/news-broken"
        NativoSDK.initSectionWithAdapter(adapter, section, context)
        // A response holding only adType and adID; building an ad from it fails, and the failure
        // is reported to CoreErrorReporting.
        AdServerStandIn.fill("""{"adType":0,"adID":5}""")
        val container = FrameLayout(context)
        val slot = FrameLayout(context).apply { addView(TextView(context)) }

        assertFalse(NativoSDK.placeAdInView(slot, container, section, 2))
        // contextMsg is read with !!, so every stashed entry checked before the match must carry a
        // message.
        waitFor { CoreErrorReporting.errorStash.any { it.contextMsg!!.startsWith("Failed to create ad") } }
        assertFalse(NativoSDK.placeAdInView(slot, container, section, 2))
        assertEquals(View.GONE, slot.getChildAt(0).visibility)
        assertTrue(adapter.assigned.isEmpty())
    }

    @Test
    fun adWhoseDateCannotBeReadIsDroppedAsInvalid() {
        val section = "https://station.example/news-undated"
        NativoSDK.initSectionWithAdapter(adapter, section, context)
        // Only the dateTime value is swapped for text that cannot be read as a date; every other
        // field matches the filled ads above.
        AdServerStandIn.fill(nativeAdJson(title = "Undated").replace("2026-12-01 10:00:00", "soon"))
        val container = FrameLayout(context)
        val slot = FrameLayout(context)

        assertFalse(NativoSDK.placeAdInView(slot, container, section, 4))
        // didFailAd reports the dropped ad, and didAssignAdToLocation is never called.
        waitFor { adapter.failed.isNotEmpty() }
        assertTrue(adapter.assigned.isEmpty())
        // A second call still finds no ad for location 4.
        assertFalse(NativoSDK.placeAdInView(slot, container, section, 4))
    }

    @Test
    fun placingInASectionThatWasNotSetUpRequestsNothing() {
        // Every test uses its own section URL, so this one was never passed to
        // initSectionWithAdapter.
        assertFalse(NativoSDK.placeAdInView(FrameLayout(context), FrameLayout(context), "https://station.example/never", 0))
        // Idling runs anything placeAdInView posted before the recorded requests are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AdServerStandIn.requests.none { "never" in it })
    }

    @Test
    fun landingPageWithoutItsAdIsNotInitialised() {
        val intent = Intent(context, TestLandingPage::class.java)
            .putExtra("sectionurl", "https://station.example/unknown").putExtra("id", 9)
        val page = Robolectric.buildActivity(TestLandingPage::class.java, intent).setup().get()
        // initLandingPage returned false for these extras, so onCreate left initialised false.
        assertFalse(page.initialised)
    }

    private fun waitFor(condition: () -> Boolean) {
        // A 30-second deadline; once it passes, check throws with the recorded requests in its
        // message.
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out; requests: " + AdServerStandIn.requests }
            // Lets the clock run, so that delayed work (the player's loading) comes due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // Sleeping between looper turns gives work on other threads, such as request
            // coroutines, real time to run.
            Thread.sleep(20)
        }
        // A final idle runs whatever the step that made the condition true posted to the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * One native ad response; adID 77 and filteringLevel 2 are what the filter test relies on, and
     * only rateType can be changed by callers.
     */
    private fun nativeAdJson(title: String, rateType: Int = 1) = """
        {"adType":0,"title":"$title","articleUrl":"https://station.example/sponsored/read-me?x=1",
         "previewText":"Preview","author":"Ad Author","authorUrl":"https://brand.example",
         "authorImg":"https://images.example/a.png","previewImage":"https://images.example/p.png",
         "dateTime":"2026-12-01 10:00:00","permanentLink":"https://station.example/p/1",
         "trackShareLink":"","ctaURL":"https://brand.example/cta","cpmImpressionPixelUrl":"https://track.example/cpm",
         "vCPMImpressionPixelUrl":"https://track.example/vcpm","pixelTrackingUrl":"https://track.example/70",
         "adID":77,"adCampaignID":5,"filteringLevel":2,"rateType":$rateType}
    """.trimIndent()

    /**
     * The same fields as nativeAdJson, but with adType 5, adID 78, no rateType, and a video object
     * whose single source is the given URL.
     */
    private fun videoAdJson(source: String) = """
        {"adType":5,"title":"Video","articleUrl":"https://station.example/sponsored/video",
         "previewText":"Preview","author":"Ad Author","authorUrl":"https://brand.example",
         "authorImg":"https://images.example/a.png","previewImage":"https://images.example/p.png",
         "dateTime":"2026-12-01 10:00:00","permanentLink":"https://station.example/p/2",
         "trackShareLink":"","ctaURL":"https://brand.example/cta","cpmImpressionPixelUrl":"https://track.example/cpm",
         "vCPMImpressionPixelUrl":"https://track.example/vcpm","pixelTrackingUrl":"https://track.example/70",
         "adID":78,"adCampaignID":5,"filteringLevel":2,
         "video":{"src":["$source"],"videoTracking":{"map":{},"events":{},"progress":{}},"baseTrackingUrl":"https://track.example/v?"}}
    """.trimIndent()

    /**
     * Records every adapter callback in a list the tests read back;
     * registerInjectableClassForTemplateType returns null, so no per-location layout class is
     * given.
     */
    class RecordingAdapter : NtvSectionAdapter {
        val assigned = mutableListOf<Pair<Int, NtvAdData>>()
        val placed = mutableListOf<Int>()
        val received = mutableListOf<Boolean>()
        val failed = mutableListOf<Throwable?>()
        val landingPages = mutableListOf<Intent>()

        override fun didReceiveAd(didGetFill: Boolean, inSection: String) { received += didGetFill }
        override fun didFailAd(inSection: String, atLocation: Int?, inView: View?, container: ViewGroup?, error: Throwable?) { failed += error }
        override fun didPlaceAdInView(view: View, adData: NtvAdData, injectable: NtvInjectable, atLocation: Int, inSection: String, container: ViewGroup) {
            placed += atLocation
        }
        override fun needsDisplayLandingPage(landingPageIntent: Intent, inSection: String, container: ViewGroup) {
            landingPages += landingPageIntent
        }
        override fun needsDisplayClickOutURL(url: String, inSection: String, container: ViewGroup) {}
        override fun didAssignAdToLocation(location: Int, adData: NtvAdData, inSection: String, container: ViewGroup) {
            assigned += location to adData
        }
        override fun <T : NtvInjectable?> registerInjectableClassForTemplateType(
            injectableType: NtvInjectableType, atLocation: Int?, inSection: String?
        ): Class<T>? = null
    }

    /**
     * Binds the two text views of the platform's simple_list_item_2 layout as title and author;
     * every optional view is null, so the SDK fills only those two.
     */
    class TestNativeAd : NtvNativeAdInjectable {
        override lateinit var view: View
        override lateinit var titleLabel: TextView
        override lateinit var authorLabel: TextView
        override val shouldPrependAuthorByline = true
        override val previewTextLabel: TextView? = null
        override val previewImageView: ImageView? = null
        override val authorImageView: ImageView? = null
        override val adChoicesImageView: ImageView? = null
        override val dateLabel: TextView? = null
        override val isiContentView: FrameLayout? = null
        override fun getLayout(context: Context) = android.R.layout.simple_list_item_2
        override fun bindViews(v: View) {
            view = v
            titleLabel = v.requireViewById(android.R.id.text1)
            authorLabel = v.requireViewById(android.R.id.text2)
        }
        override fun displaySponsoredIndicators(isSponsored: Boolean) {}
        override fun formatDate(date: Date?): String? = null
    }

    /** A video ad layout made of the SDK's fullscreen controls. */
    class TestVideoAd : NtvVideoAdInjectable {
        override lateinit var view: View
        override lateinit var playButton: ImageView
        override lateinit var restartButton: ImageView
        override lateinit var videoContainer: FrameLayout
        override lateinit var titleLabel: TextView
        override lateinit var authorLabel: TextView
        override var progressBar: ProgressBar? = null
        override val shouldPrependAuthorByline = false
        override val previewTextLabel: TextView? = null
        override val authorImageView: ImageView? = null
        override val adChoicesImageView: ImageView? = null
        override val dateLabel: TextView? = null
        override val isiContentView: FrameLayout? = null
        /**
         * Appends every state, a "loaded" marker and every error to the shared events list, which
         * the video test searches by type.
         */
        override val videoEventListener = object : VideoEventListener {
            override fun onVideoStateChange(state: VideoState, player: VideoPlayer) { events += state }
            override fun onVideoLoaded(player: VideoPlayer) { events += "loaded" }
            override fun onVideoError(error: VideoPlaybackError, player: VideoPlayer) { events += error }
            override fun onVideoFullscreen(player: VideoPlayer) {}
            override fun onVideoExitFullscreen(player: VideoPlayer) {}
            override fun onVideoProgress(progress: Long, player: VideoPlayer) {}
            override fun onVideoLearnMore(player: VideoPlayer) {}
        }
        override fun getLayout(context: Context) = R.layout.full_screen_custom_controls
        override fun bindViews(v: View) {
            view = v
            // The layout root is cast to FrameLayout because it also serves as the video
            // container.
            videoContainer = v as FrameLayout
            playButton = v.requireViewById(R.id.play_pause)
            // restartButton is bound to the layout's exit_fullscreen control.
            restartButton = v.requireViewById(R.id.exit_fullscreen)
            progressBar = v.requireViewById(R.id.video_progress_bar)
            titleLabel = v.requireViewById(R.id.title)
            authorLabel = v.requireViewById(R.id.author)
        }
        override fun formatDate(date: Date?): String? = null
        override fun displaySponsoredIndicators(isSponsored: Boolean) {}

        companion object {
            /**
             * Shared by all TestVideoAd instances, so the test can read what the instance built by
             * the SDK recorded; it is never cleared between tests.
             */
            val events = java.util.concurrent.CopyOnWriteArrayList<Any>()
        }
    }

    /**
     * Landing page activity: onCreate asks the SDK to initialise it from its Intent and stores the
     * result in initialised.
     */
    class TestLandingPage : Activity(), NtvLandingPageInjectable {
        var initialised = false
        override lateinit var view: View
        override lateinit var contentWebView: WebView
        override var titleLabel: TextView? = null
        override val previewImageView: ImageView? = null
        override val previewTextLabel: TextView? = null
        override val authorImageView: ImageView? = null
        override val authorNameLabel: TextView? = null
        override val dateLabel: TextView? = null
        override fun getLayout(context: Context) = R.layout.ntv_stories_ad_layout
        override fun bindViews(v: View) {
            view = v
            contentWebView = v.requireViewById(R.id.default_stories_webView)
            // The title label is a new TextView that is not part of the layout, so the test reads
            // its text from this field.
            titleLabel = TextView(this)
        }
        override fun setShareUrl(shareUrl: String?) {}
        override fun contentWebViewShouldScroll() = true
        override fun formatDate(date: Date?): String? = null
        override fun contentWebViewOnPageFinished() {}
        override fun contentWebViewOnReceivedError(description: String?) {}

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // super.onCreate runs first, as Activity requires, before the SDK sets up the page.
            initialised = NativoSDK.initLandingPage(this)
        }
    }
}
