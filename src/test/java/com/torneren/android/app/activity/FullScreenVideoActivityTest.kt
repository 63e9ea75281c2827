package com.torneren.android.app.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.torneren.android.app.R
import com.torneren.android.app.ads_analytics.ShadowFirebaseAnalytics
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.feed.views.StoryViewHolder
import com.torneren.android.app.videoplayer.fragment.HTVBaseVideoPlayerFragment
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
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
import testutil.startAppWithConfigFrom

/**
 * The full-screen player as the app runs it (the manifest's Application and its Koin modules, the content API
 * on a local server): a video story's play icon on the home feed opens it with the story's content id, the
 * content's video URL (a local WAV file) reaches ExoPlayer and plays to the end, and the screen closes; with a
 * preroll tag and no ad fill (bidding and IMA stand-ins) the content still plays, and the progress trackers send
 * their analytics events. Runs in the real-Application JVM (see pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseAnalytics::class])
class FullScreenVideoActivityTest {

    private val uncaught = CopyOnWriteArrayList<Throwable>()
    private var content = ""
    private var meta = "{}"
    private val server = LocalHttpServer { request ->
        val path = request.pathAndQuery
        when {
            path.startsWith("/api/v1/kxyz/config") -> ok("""{"name":"KXYZ","menu":[],"prebid":{"ima_header_bidding":"openWrapAndAmazon",
                "openwrap_publisherid":"1","openwrap_profileid_video":"2"}}""")
            path.startsWith("/api/v1/kxyz/feed/main") -> ok("""{"type":"main","units":[{"type":"section","title":"Video","units":[
                {"type":"story","media":{"type":"video","coid":31,"title":"Storm footage"}}]}]}""")
            path.endsWith("/content/31") -> ok("""{"content":$content,"meta":$meta}""")
            else -> LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
        }
    }

    private fun ok(data: String) = LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":$data}""")

    @Before
    fun setUp() {
        ShadowFirebaseAnalytics.names.clear(); ShadowFirebaseAnalytics.params.clear()
        startAppWithConfigFrom(server, uncaught)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /**
     * A mono 8 kHz A-law WAV, [seconds] long. No decoder plays it here, so no renderer takes the track and the
     * player's position follows the (Robolectric) clock, which the test advances.
     */
    private fun wav(seconds: Int): File {
        val data = 8000 * seconds
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + data); put("WAVEfmt ".toByteArray()); putInt(16)
            putShort(6); putShort(1); putInt(8000); putInt(8000); putShort(1); putShort(8)
            put("data".toByteArray()); putInt(data)
        }
        return File.createTempFile("video", ".wav").apply { deleteOnExit(); writeBytes(header.array() + ByteArray(data)) }
    }

    private fun videoJson(media: File, showAds: Boolean) =
        """{"type":"video","coid":31,"title":"Storm footage","show_ads":$showAds,
            "flavors":[{"type":"mp4_sd","url":"${media.toURI()}","w":640,"h":360}]}"""

    /** Starts the screen from [intent] and runs it (1 s of player time a step) until it closes. */
    private fun playToTheEnd(intent: Intent, realMsPerStep: Long, onStep: (FullScreenVideoActivity) -> Unit = {}): FullScreenVideoActivity {
        val activity = Robolectric.buildActivity(FullScreenVideoActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 60_000
        while (!activity.isFinishing) {
            check(System.currentTimeMillis() < end) { "the video did not play to its end" }
            onStep(activity)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(realMsPerStep / 4)
        }
        return activity
    }

    private fun FullScreenVideoActivity.playerFragment() =
        supportFragmentManager.findFragmentById(com.torneren.android.app.R.id.exo_fragment) as HTVBaseVideoPlayerFragment

    @Test
    fun aVideoStorysPlayIconPlaysItsVideoFullScreenToTheEnd() {
        val media = wav(3)
        content = videoJson(media, showAds = false)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        fun story() = (0 until main.feedListAdapter.itemCount).firstNotNullOfOrNull { main.recyclerView.findViewHolderForAdapterPosition(it) as? StoryViewHolder }
        awaitOnMainLooper { story() != null }
        story()!!.binding.storyHeaderOverlayIcon.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FullScreenVideoActivity::class.java.name to 31, intent.component?.className to intent.getIntExtra("itemId", 0))

        var positionSeen = 0L
        var playing: String? = null
        var controlsSeen = false
        playToTheEnd(intent, 100) { activity ->
            val player = activity.playerFragment().player
            positionSeen = maxOf(positionSeen, player?.currentPosition ?: 0)
            playing = player?.currentMediaItem?.localConfiguration?.uri?.toString() ?: playing
            // no button lies over the video; a tap on it shows the controls, the play control above the time bar
            assertTrue(listOf(R.id.buttonBack, R.id.buttonRefresh).none { activity.view<View>(it).isShown })
            val timeBar = activity.view<View>(R.id.exo_progress)
            if (timeBar.isShown && timeBar.height > 0) {
                assertTrue(activity.view<View>(R.id.exo_play_pause).windowBottom() <= timeBar.windowTop())
                controlsSeen = true
            } else if (player != null && !controlsSeen) activity.view<View>(R.id.player_view).performClick()
        }
        assertTrue(controlsSeen)

        assertEquals(media.toURI().toString(), playing)
        assertTrue("played to $positionSeen ms", positionSeen >= 2000)
        assertTrue(ShadowFirebaseAnalytics.names.contains("video_view"))
    }

    @Test
    fun aStoryThatAnswers404SaysSoAboveItsBackAndRetryButtons() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenVideoActivity::class.java).putExtra("itemId", 32)
        val activity = Robolectric.buildActivity(FullScreenVideoActivity::class.java, intent).setup().get()
        awaitOnMainLooper { activity.view<View>(R.id.errorContainer).isShown }
        val message = activity.view<TextView>(R.id.videoOnErrorMessage)
        assertEquals(activity.getString(R.string.video_player_error_message), message.text.toString())
        val buttons = listOf(R.id.buttonBack, R.id.buttonRefresh).map { activity.view<TextView>(it) }
        assertTrue(buttons.all { it.isShown && it.text.isNotEmpty() && it.windowTop() >= message.windowBottom() })
    }

    private fun <T : View> FullScreenVideoActivity.view(id: Int): T = findViewById<T>(id)!!
    private fun View.windowTop() = IntArray(2).also { getLocationInWindow(it) }[1]
    private fun View.windowBottom() = windowTop() + height

    @Test
    fun withAPrerollAndNoFillTheContentPlaysAndTheTrackersReportItsQuarters() {
        content = videoJson(wav(10), showAds = true)
        meta = """{"preroll_tagV2":"${server.baseUrl}ads?iu=%2F123%2Fvideo"}"""
        val adTags = mutableSetOf<String>()
        // The trackers check the position every 2 s (real time): a step of 1 s of player time each real second.
        val intent = Intent(RuntimeEnvironment.getApplication(), FullScreenVideoActivity::class.java).putExtra("itemId", 31)
        playToTheEnd(intent, 1000) { activity ->
            val loader = HTVBaseVideoPlayerFragment::class.java.getDeclaredField("adsLoader").apply { isAccessible = true }
                .get(activity.playerFragment()) as androidx.media3.exoplayer.ima.ImaAdsLoader?
            loader?.requestedAdTags?.forEach { adTags += it.toString() }
        }

        assertEquals(setOf("${server.baseUrl}ads?iu=%2F123%2Fvideo&artid=31"), adTags)
        assertTrue(ShadowFirebaseAnalytics.names.toString(),
            ShadowFirebaseAnalytics.names.containsAll(listOf("video_play_q1", "video_play_q2", "video_play_q3")))
    }
}
