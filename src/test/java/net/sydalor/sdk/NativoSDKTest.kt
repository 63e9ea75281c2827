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
import android.widget.TextView
import com.sydalor.core.ConnectivityStatus
import com.sydalor.core.CoreRequestService
import com.sydalor.standin.AdServerStandIn
import java.util.Date
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injectable.NtvInjectableType
import net.sydalor.sdk.injectable.NtvLandingPageInjectable
import net.sydalor.sdk.injectable.NtvNativeAdInjectable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val adapter = RecordingAdapter()

    @Before
    fun setUp() {
        AdServerStandIn.reset()
        // The device reports a network (Robolectric does not call the default-network callback).
        ConnectivityStatus.connectedState.value = true
        NativoSDK.registerClassForNativeAd(TestNativeAd::class.java)
        NativoSDK.registerClassForLandingPage(TestLandingPage::class.java)
    }

    /** Requests still running (e.g. the next prefetch) finish on this test's main looper. */
    @After
    fun drainRequests() {
        waitFor { !CoreRequestService.mutex.isLocked }
    }

    @Test
    fun placedAdIsInjectedOnceTheServerFillsIt() {
        val section = "https://station.example/news-fill"
        assertTrue(NativoSDK.initSectionWithAdapter(adapter, section, context))
        AdServerStandIn.fill(nativeAdJson(title = "Sponsored headline"))
        val container = FrameLayout(context)
        val slot = FrameLayout(context)

        // Nothing cached yet: the slot stays empty and the ad is requested.
        assertFalse(NativoSDK.placeAdInView(slot, container, section, 3))
        waitFor { adapter.assigned.isNotEmpty() }
        assertEquals(3, adapter.assigned.single().first)

        assertTrue(NativoSDK.placeAdInView(slot, container, section, 3))
        val title = slot.requireViewById<TextView>(android.R.id.text1)
        assertEquals("Sponsored headline", title.text.toString())
        assertEquals("By Ad Author", slot.requireViewById<TextView>(android.R.id.text2).text.toString())
        assertEquals(3, adapter.placed.single())
        assertTrue(AdServerStandIn.requests.any { "ntv_url=" in it && "sdk/placement" in it })
    }

    @Test
    fun noFillLeavesTheSlotEmpty() {
        val section = "https://station.example/news-nofill"
        NativoSDK.initSectionWithAdapter(adapter, section, context)
        val container = FrameLayout(context)
        val slot = FrameLayout(context).apply { addView(TextView(context)) }

        assertFalse(NativoSDK.placeAdInView(slot, container, section, 1))
        waitFor { adapter.received.contains(false) }
        assertFalse(NativoSDK.placeAdInView(slot, container, section, 1))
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

        slot.getChildAt(0).performClick()
        val intent = adapter.landingPages.single()
        val page = Robolectric.buildActivity(TestLandingPage::class.java, intent).setup().get()

        assertTrue(page.initialised)
        assertEquals("Read me", page.titleLabel!!.text.toString())
        assertEquals("https://station.example/sponsored/read-me?x=1", shadowOf(page.contentWebView).lastLoadedUrl)
    }

    @Test
    fun landingPageWithoutItsAdIsNotInitialised() {
        val intent = Intent(context, TestLandingPage::class.java)
            .putExtra("sectionurl", "https://station.example/unknown").putExtra("id", 9)
        val page = Robolectric.buildActivity(TestLandingPage::class.java, intent).setup().get()
        assertFalse(page.initialised)
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out; requests: " + AdServerStandIn.requests }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nativeAdJson(title: String) = """
        {"adType":0,"title":"$title","articleUrl":"https://station.example/sponsored/read-me?x=1",
         "previewText":"Preview","author":"Ad Author","authorUrl":"https://brand.example",
         "authorImg":"https://images.example/a.png","previewImage":"https://images.example/p.png",
         "dateTime":"2026-12-01 10:00:00","permanentLink":"https://station.example/p/1",
         "trackShareLink":"","ctaURL":"https://brand.example/cta","cpmImpressionPixelUrl":"https://track.example/cpm",
         "vCPMImpressionPixelUrl":"https://track.example/vcpm","pixelTrackingUrl":"https://track.example/70",
         "adID":77,"adCampaignID":5,"filteringLevel":2,"rateType":1}
    """.trimIndent()

    class RecordingAdapter : NtvSectionAdapter {
        val assigned = mutableListOf<Pair<Int, NtvAdData>>()
        val placed = mutableListOf<Int>()
        val received = mutableListOf<Boolean>()
        val landingPages = mutableListOf<Intent>()

        override fun didReceiveAd(didGetFill: Boolean, inSection: String) { received += didGetFill }
        override fun didFailAd(inSection: String, atLocation: Int?, inView: View?, container: ViewGroup?, error: Throwable?) {}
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
        override fun <T : NtvInjectable> registerInjectableClassForTemplateType(
            injectableType: NtvInjectableType, atLocation: Int?, inSection: String?
        ): Class<T>? = null
    }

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
            titleLabel = TextView(this)
        }
        override fun setShareUrl(shareUrl: String?) {}
        override fun contentWebViewShouldScroll() = true
        override fun formatDate(date: Date?): String? = null
        override fun contentWebViewOnPageFinished() {}
        override fun contentWebViewOnReceivedError(description: String?) {}

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            initialised = NativoSDK.initLandingPage(this)
        }
    }
}
