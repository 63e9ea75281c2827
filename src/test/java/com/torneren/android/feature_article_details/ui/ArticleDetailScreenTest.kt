/*
 * Robolectric tests that drive the article screen from the real main feed. A LocalHttpServer
 * answers the content API by path, and boolean flags set at the start of a test choose which
 * config or article body it serves. setUp starts the app services against that server. Each test
 * opens the feed's top story through openArticleFromTheFeed and then checks the rows, app bar,
 * share or zoom intents, or the footer ad. tearDown stops Koin, closes the server, resets the
 * connectivity flag, and fails the test if any uncaught throwable was collected. The server reads
 * the flags on every request, so a test must set them before opening the feed.
 */
package com.torneren.android.feature_article_details.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.sydalor.core.ConnectivityStatus
import com.sydalor.standin.AdServerStandIn
import com.torneren.android.app.R
import com.torneren.android.app.activity.ZoomImageActivity
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.feed.views.TopStoryViewHolder
import com.torneren.android.feature_article_details.domain.model.ArticleWebContent
import com.torneren.android.feature_article_details.ui.viewholders.DetailWebViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.EmbeddedImageViewHolder
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.startAppServicesAgainst
import testutil.startAppWithConfigFrom

/**
 * An article as a reader opens it: the manifest's Application starts the app, the main feed comes
 * from the content API (a local server), and a tap on its top story opens the article screen, which
 * fetches the article and lists its rows under the app bar (a listicle's embed below its margin), with a share
 * control that shows, and a sponsored story in its footer ad slot when the ad server fills it. Runs in the main-feed JVM (the real Application).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ArticleDetailScreenTest {

    /**
     * Receives throwables from startAppServicesAgainst, and possibly from other threads, which
     * CopyOnWriteArrayList allows while the test thread reads it. tearDown requires it to be
     * empty, so an uncaught exception fails a test even when every assertion passed.
     */
    private val uncaught = CopyOnWriteArrayList<Throwable>()
    /**
     * When true, content/11 is served as a listicle with one webview item. It is checked before
     * productGallery, so it wins if both are set.
     */
    private var listicle = false
    /**
     * When true, content/11 is served as an article with one graf and a product-gallery entry
     * holding a single product.
     */
    private var productGallery = false
    /**
     * Only while this is true does the config path get an answer. Otherwise config requests fall
     * through to the 404 branch.
     */
    private var nativoBaseUrl = false
    /**
     * Branch order matters here: three branches match content/11, so the first whose flag is true
     * wins and the unflagged one is the default. Any unmatched path gets a 404 with an
     * unsuccessful head.
     */
    private val server = LocalHttpServer { request ->
        val path = request.pathAndQuery
        when {
            // The config only adds nativo_android_baseurl, which the sponsored-story test needs.
            path.startsWith("/api/v1/kxyz/config") && nativoBaseUrl -> ok("""{"name":"KXYZ","menu":[],
                "nativo_android_baseurl":"https://station.example/"}""")
            // A feed with a single top_story unit pointing at coid 11, which is the story
            // openArticleFromTheFeed taps.
            path.startsWith("/api/v1/kxyz/feed/main") -> ok("""{"type":"main","units":[
                {"type":"top_story","story":{"type":"article","coid":11,"title":"Storm coming"}}]}""")
            path == "/api/v1/kxyz/content/11" && listicle -> ok("""{"content":{"type":"listicle","coid":11,"title":"Storm coming",
                "items":[{"type":"webview","html":"<p>Vote</p>","height":80,"headline":"Vote"}]}}""")
            path == "/api/v1/kxyz/content/11" && productGallery -> ok("""{"content":{"type":"article","coid":11,"title":"Storm coming",
                "grafs":[{"type":"graf","text":"Gear up."},{"type":"product-gallery","products":[{"id":"p1","title":"Rain jacket",
                "originalPrice":"60","price":"40","url":"https://example.invalid/p1","link":"example.invalid"}]}]}}""")
            // The default story produces five rows: title, graf, video, graf, image. The image
            // crop URLs are built from the request's Host header so they point back at this
            // server. The zoom test expects the large crop under server.baseUrl. "Weather", the
            // last nav_context entry, is the text the app bar title is expected to show.
            path == "/api/v1/kxyz/content/11" -> ok("""{"content":{"type":"article","coid":11,"title":"Storm coming",
                "share_url":"https://example.invalid/11",
                "grafs":[{"type":"graf","text":"Rain tonight."},
                         {"type":"video","coid":12,"title":"Radar loop"},
                         {"type":"graf","text":"Winds tomorrow."},
                         {"type":"image","coid":13,"caption":"Radar at noon","crops":{
                             "small":{"url":"http://${request.headers["host"]}/img/13-small.jpg","w":320,"h":180},
                             "large":{"url":"http://${request.headers["host"]}/img/13-large.jpg","w":1920,"h":1080}}}]},
                "meta":{"nav_context":["news","Weather"]}}""")
            else -> LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
        }
    }

    /**
     * Wraps data in the success envelope that every 200 reply here uses, e.g. ok("{}") gives
     * {"head":{"success":true,"code":200},"data":{}}.
     */
    private fun ok(data: String) = LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":$data}""")

    @Before
    fun setUp() = startAppServicesAgainst(server, uncaught)

    @After
    fun tearDown() {
        // Stopping the global Koin context lets the next test's setUp start it again. The uncaught
        // check runs last so the cleanup happens even when it fails.
        stopKoin()
        server.close()
        // connectedState is shared static state that the ad test sets to true, so it is put back
        // to false after every test.
        ConnectivityStatus.connectedState.value = false
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /** The main feed's top story tapped, then the article screen it starts, with the article's rows laid out
     *  (a story's five rows, then the footer ad slot a story with meta gets). */
    private fun openArticleFromTheFeed(rows: Int = 6): ArticleDetailActivity {
        // The real MainActivity is built, and setup() drives it through create, start and resume.
        val feed = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        // Waits until the feed fetch has bound the top story at adapter position 0, because
        // clicking earlier would find no holder.
        awaitOnMainLooper { feed.recyclerView.findViewHolderForAdapterPosition(0) is TopStoryViewHolder }
        feed.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.topStoryTitleTV)!!.performClick()
        // Robolectric records started intents instead of launching them, and nextStartedActivity
        // consumes the recorded one.
        val intent = shadowOf(feed).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, intent.component?.className)
        // The recorded intent is handed to the article activity exactly as the feed built it, so
        // any extras the feed sets reach the screen.
        val article = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        val list = article.binding.articleRecyclerView!!
        // The default of 6 is the five story rows plus the footer ad row. The listicle and gallery
        // tests pass 3.
        awaitOnMainLooper { list.visibility == View.VISIBLE && list.childCount == rows }
        return article
    }

    @Test
    fun aStoryTappedOnTheFeedOpensItsArticleWithTheTextUncovered() {
        val article = openArticleFromTheFeed()
        val list = article.binding.articleRecyclerView!!

        // Collects each row's visible texts, e.g. row 1 becomes ["Rain tonight."].
        val rows = (0 until list.childCount).map { textsOf(list.getChildAt(it)) }
        assertTrue(rows.toString(), "Storm coming" in rows[0])
        assertEquals(listOf("Rain tonight."), rows[1])
        // The video row shows its title with a "Watch: " prefix.
        assertEquals(listOf("Watch: Radar loop"), rows[2])
        assertEquals(listOf("Winds tomorrow."), rows[3])
        assertEquals(View.GONE, article.binding.articleDetailErrorView!!.visibility)
        // the app bar names the story's section
        val appbarTitle = article.binding.appbar!!.findViewById<TextView>(R.id.appbarTitleTV)!!
        awaitOnMainLooper { appbarTitle.text == "Weather" && appbarTitle.visibility == View.VISIBLE }
        // the video area is 16:9 of the width and parked above the list until a video plays
        val hover = article.binding.videoHover
        assertEquals(View.VISIBLE, hover.visibility)
        // The height must equal width × 9/16 within 1 px, e.g. a 400 px width would need a height
        // of 225 ± 1.
        assertEquals(hover.width * 9 / 16f, hover.height.toFloat(), 1f)
        // A bottom edge at or above y = 0 means the video area has been moved above the visible
        // list.
        assertTrue("hover bottom ${hover.y + hover.height}", hover.y + hover.height <= 0)
    }

    @Test
    fun theAppBarsShareOffersTheArticlesTitleAndLink() {
        val article = openArticleFromTheFeed()
        val share = article.binding.appbar!!.findViewById<ImageView>(R.id.appbarShareIV)!!
        // A drawable plus a nonzero laid-out width shows that the control is actually displayed,
        // not only present.
        assertTrue(share.drawable != null && share.width > 0)
        share.performClick()
        // peekNextStartedActivity does not consume the intent, so the following
        // nextStartedActivity still returns the chooser.
        awaitOnMainLooper { shadowOf(article).peekNextStartedActivity() != null }

        val chooser = shadowOf(article).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text is the title, a newline, then share_url.
        assertEquals("Storm coming\nhttps://example.invalid/11", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anEmbeddedImagesEnlargeButtonZoomsItsLargestCrop() {
        val article = openArticleFromTheFeed()
        // Position 4 is the image graf: title, graf, video, graf, image.
        val holder = article.binding.articleRecyclerView!!.findViewHolderForAdapterPosition(4) as EmbeddedImageViewHolder
        val enlarge = holder.itemView.findViewById<View>(R.id.enlargeButton)!!
        assertEquals(View.VISIBLE, enlarge.visibility)

        enlarge.performClick()
        val zoom = shadowOf(article).nextStartedActivity
        assertEquals(ZoomImageActivity::class.java.name, zoom.component?.className)
        // The zoom gets the large crop rather than the small one. The expected string shows that
        // server.baseUrl ends with a slash.
        assertEquals("${server.baseUrl}img/13-large.jpg", zoom.getStringExtra("image_url"))
    }

    @Test
    fun aListiclesEmbedStartsBelowItsTopMargin() {
        listicle = true
        val list = openArticleFromTheFeed(rows = 3).binding.articleRecyclerView!!
        // Position 1 is the listicle's webview item, right after the title row.
        val embed = (list.findViewHolderForAdapterPosition(1) as DetailWebViewHolder).webviewBinding
        assertEquals(View.VISIBLE, embed.topMargin.visibility)
        assertTrue(embed.topMargin.height > 0)
        // stacked below it (a WebView's frame is set by its web engine, which this host lacks, so the row's height tells)
        assertEquals(embed.topMargin.height + embed.webview.measuredHeight, embed.root.height)
    }

    @Test
    fun anIframeEmbedBoundAgainStaysLoadedFromItsUrl() {
        // The holder is built directly, without a screen or Koin. The FrameLayout only serves as
        // the inflation parent.
        val holder = DetailWebViewHolder.create(FrameLayout(RuntimeEnvironment.getApplication()))
        val embed = ArticleWebContent("""<iframe src="https://embed.example/poll"></iframe>""", false, null)
        // Binding the same content twice must leave the WebView loaded from the iframe's src
        // through a URL load, with no HTML load recorded.
        holder.setupView(embed)
        holder.setupView(embed)
        val webview = shadowOf(holder.webviewBinding.webview)
        assertEquals("https://embed.example/poll", webview.lastLoadedUrl)
        assertNull(webview.lastLoadDataWithBaseURL)
    }

    @Test
    fun aStorysProductGalleryShowsItsProducts() {
        productGallery = true
        // Row 2 is the gallery, after the title and the "Gear up." graf.
        val gallery = openArticleFromTheFeed(rows = 3).binding.articleRecyclerView!!.getChildAt(2)
        // The product text can bind after the row itself appears, so the test waits for it rather
        // than asserting at once.
        awaitOnMainLooper { "Rain jacket" in textsOf(gallery) }
        assertTrue(gallery.findViewById<View>(R.id.shopNowButton)!!.isShown)
    }

    @Test
    fun aSponsoredStoryFillsTheFooterAdThoughItsPictureCannotBeResized() {
        nativoBaseUrl = true
        // Starts the app with the config fetched from this server, which now carries
        // nativo_android_baseurl because the flag was set just above.
        startAppWithConfigFrom(server, uncaught)
        // Clears any earlier fill on the ad server so only the response below is served.
        AdServerStandIn.reset()
        // The device reports a network (Robolectric does not call the default-network callback).
        ConnectivityStatus.connectedState.value = true
        AdServerStandIn.fill("""{"adType":0,"title":"Gear for the storm","articleUrl":"https://station.example/sponsored/1",
            "previewText":"Stay dry","author":"Brand","authorUrl":"https://brand.example","authorImg":"https://images.example/a.png",
            "previewImage":"https://images.example/fetch/gear.png","dateTime":"2026-12-01 10:00:00",
            "permanentLink":"https://station.example/p/1","trackShareLink":"","ctaURL":"https://brand.example/cta",
            "cpmImpressionPixelUrl":"","vCPMImpressionPixelUrl":"","pixelTrackingUrl":"","adID":77,"adCampaignID":5,
            "filteringLevel":2,"rateType":1}""")
        // The default story has six rows, and position 5 is the footer ad slot.
        val list = openArticleFromTheFeed().binding.articleRecyclerView!!
        // the filled ad rebinds the footer row, which may take a new view
        awaitOnMainLooper { list.findViewHolderForAdapterPosition(5)?.let { "Gear for the storm" in textsOf(it.itemView) } == true }
    }

    /**
     * Walks the view tree depth-first and returns the non-empty texts of TextViews in child order.
     * Any view that is not VISIBLE, including INVISIBLE ones, cuts off its whole subtree, so
     * hidden texts never appear. For example, a row holding a title TextView and an empty subtitle
     * gives ["Storm coming"].
     */
    private fun textsOf(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
