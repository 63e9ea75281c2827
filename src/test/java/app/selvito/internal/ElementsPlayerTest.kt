/*
 * Robolectric tests of the player. Each one builds an ElementsPlayer inside a real activity, then
 * drives the internal player view and its web view directly. Results are read back from what the
 * shadow web view loaded or evaluated and from what the recording listener captured. The checks
 * cover the loaded page and its serialized config, subscriptions held back until the page reports
 * it rendered, pending commands matched against console errors and script results, and the parsers
 * that turn the page's string answers into values or typed errors.
 */
package app.selvito.internal

import android.app.Activity
import android.os.Looper
import android.webkit.ConsoleMessage
import android.webkit.WebView
import com.quadator.connatixplayersdk.R
import com.quadator.connatixplayersdk.external.ElementsPlayer
import com.quadator.connatixplayersdk.external.exceptions.BaseAPIException
import com.quadator.connatixplayersdk.external.exceptions.ElementsAPIException
import com.quadator.connatixplayersdk.external.interfaces.SelvitoPlayerListener
import com.quadator.connatixplayersdk.external.models.AppSettings
import com.quadator.connatixplayersdk.external.models.ElementsConfig
import com.quadator.connatixplayersdk.external.models.EventType
import com.quadator.connatixplayersdk.external.models.ExternalVideoQuality
import com.quadator.connatixplayersdk.external.models.PlayerEvent
import com.quadator.connatixplayersdk.external.models.PlaylistDetails
import com.quadator.connatixplayersdk.internal.WebPlayerInterface
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-article player as the article screen creates it: ElementsPlayer(activity, config, listener). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ElementsPlayerTest {

    /**
     * Records every event in arrival order and keeps the last HTML string received.
     */
    private class Listener : SelvitoPlayerListener {
        val events = mutableListOf<PlayerEvent>()
        var html: String? = null
        override fun receivedSelvitoEvent(event: PlayerEvent) { events += event }
        override fun receivedHTMLString(html: String) { this.html = html }
    }

    /**
     * The page test expects "c-9" and "p-1" to appear as cid and pid in the player script URL.
     */
    private val config = ElementsConfig(
        "p-1", "c-9",
        AppSettings("https://station.example", "https://store.example/app", listOf("news"), true, false, "https://station.example/app")
    )
    private lateinit var activity: Activity
    private lateinit var listener: Listener
    private lateinit var player: ElementsPlayer
    private lateinit var internal: SelvitoElementsPlayer
    private lateinit var webView: WebView

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        listener = Listener()
        player = ElementsPlayer(activity, config, listener)
        // Sets the player's view as content so it sits inside the activity's hierarchy.
        activity.setContentView(player.view)
        // The public view is the internal player class, whose commands and pending queue the tests
        // use directly.
        internal = player.view as SelvitoElementsPlayer
        webView = internal.requireViewById(R.id.playerWebView)
    }

    /** Runs the main looper one task at a time and returns each script the player evaluated, in order. */
    private fun evaluatedScripts(): List<String> {
        val scripts = mutableListOf<String>()
        val looper = shadowOf(Looper.getMainLooper())
        // Running one task at a time lets each evaluated script be read before the next one
        // replaces lastEvaluatedJavascript.
        while (!looper.isIdle) {
            looper.runOneTask()
            val js = shadowOf(webView).lastEvaluatedJavascript
            // A script is added only when it is not the same object as the last one added, so a
            // value left unchanged across tasks is counted once.
            if (js != null && scripts.lastOrNull() !== js) scripts += js
        }
        return scripts
    }

    @Test
    fun loadsThePlayerPageWithTheSerializedConfig() {
        // What start() runs once the advertising id is known.
        AdvertisingIdFetcher.applyStoredSettings(internal)

        // The shadow keeps only the most recent loadDataWithBaseURL call.
        val page = shadowOf(webView).lastLoadDataWithBaseURL
        assertEquals("https://inapp.videoplayer.example", page.baseUrl)
        // The listener receives exactly the HTML that was loaded.
        assertEquals(listener.html, page.data)
        assertTrue(page.data.contains("src=\"//cd.player-host.example/player.omid.js?cid=c-9&pid=p-1\""))
        // Captures the JSON object passed to cnx(...) just before the render call; the greedy
        // match runs to the last closing brace before that call.
        val configJson = Regex("""cnx\((\{.*\})\)\.render\('SelvitoAndroidSDK'""").find(page.data)!!.groupValues[1]
        // Decoding it back must yield a config equal to the one passed in.
        assertEquals(config, Json.decodeFromString(ElementsConfig.serializer(), configJson))
        val app = Json.parseToJsonElement(configJson).jsonObject.getValue("appSettings").jsonObject
        assertEquals(activity.packageName, app.getValue("bundleID").jsonPrimitive.content)
        assertEquals("5.1.10", app.getValue("sdkVersion").jsonPrimitive.content)
    }

    @Test
    fun queuesListenersUntilThePageIsRenderedThenSendsThemInOrder() {
        // Before render, subscribing evaluates nothing: the scripts wait in a queue.
        player.listenForAllEvents()
        assertTrue(evaluatedScripts().isEmpty())

        // The page reaches the player through the interface registered under this name.
        val bridge = shadowOf(webView).getJavascriptInterface("androidSDKInterface") as WebPlayerInterface
        bridge.playerIsRendered("playerRendered")
        val scripts = evaluatedScripts()

        val subscribed = scripts.map { Regex("""window\.player\.on\('([^']+)'""").find(it)!!.groupValues[1] }
        // The two OMID session events come first, then every other type in enum order, with READY
        // left out.
        val expected = listOf(EventType.OMID_AD_SESSION_START, EventType.OMID_AD_SESSION_FINISH) +
            EventType.values().filter { it != EventType.READY && it != EventType.OMID_AD_SESSION_START && it != EventType.OMID_AD_SESSION_FINISH }
        assertEquals(expected.map { it.value }, subscribed)
        // READY is not subscribed: the render itself is reported
        assertEquals(listOf(EventType.READY), listener.events.map { it.type })

        // later events from the page reach the listener with their JSON payload
        bridge.getPlayerEvent(EventType.values().first { it != EventType.READY && !it.value.startsWith("omid", true) }.value, """{"volume":0.5}""")
        // The event is handed to the listener through the main looper, so the looper is drained
        // before checking.
        shadowOf(Looper.getMainLooper()).idle()
        // The JSON payload is parsed into a map, so 0.5 arrives as a Double.
        assertEquals(0.5, listener.events.last().payload!!["volume"])
    }

    @Test
    fun consoleErrorGoesToTheOldestPendingCommandAndResultsAdvanceTheQueue() {
        val errors = mutableListOf<BaseAPIException?>()
        // 1.7 is sent as 1.0, so the volume is clamped to 0..1. Each call also leaves one pending
        // entry.
        internal.setVolume(1.7f, null) { errors += it }
        internal.play(null) { errors += it }
        assertEquals(listOf("window.player.setVolume(1.0);", "window.player.play();"), evaluatedScripts())
        assertEquals(2, internal.jsConsoleListenerQueue.items.size)

        // the page reports an error: it belongs to setVolume, the oldest request
        webView.webChromeClient!!.onConsoleMessage(ConsoleMessage("volume out of range", "", 1, ConsoleMessage.MessageLevel.ERROR))
        // Only the setVolume callback gets an error, and its entry leaves the queue.
        assertTrue(errors.single() is BaseAPIException.SetVolumeJSError)
        assertEquals(1, internal.jsConsoleListenerQueue.items.size)

        // play's script returns: its request leaves the queue without an error
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("null")
        // With both entries gone, play's callback got no error.
        assertEquals(0, internal.jsConsoleListenerQueue.items.size)
        assertEquals(1, errors.size)
    }

    @Test
    fun callbacksParseThePagesAnswers() {
        var qualities: List<ExternalVideoQuality>? = null
        // Each callback takes the internal player as its last argument, whose pending queue it
        // advances.
        VideoQualitiesListParser({ qualities = it }, null, internal).invoke("[360,720]")
        assertEquals(listOf(ExternalVideoQuality.MEDIUM_360P, ExternalVideoQuality.HIGH_720P), qualities)

        var volume: Float? = null
        VolumeParser({ volume = it }, null, internal).invoke("0.25")
        assertEquals(0.25f, volume)

        var position: Double? = null
        CurrentPositionCallback({ position = it }, null, internal).invoke("12.5")
        assertEquals(12.5, position)

        var details: PlaylistDetails? = null
        PlaylistDetailsCallback({ details = it }, null, internal)
            .invoke("""{"id":"pl-7","name":"Top stories","description":null,"thumbnail":null,"extra":1}""")
        assertEquals(PlaylistDetails("pl-7", "Top stories", null, null), details)
    }

    @Test
    fun badAnswersBecomeTypedErrorsAndStillAdvanceTheQueue() {
        val errors = mutableListOf<ElementsAPIException>()
        // One pending entry for each of the four callbacks below. Each removes one whatever its
        // outcome, which the empty queue afterwards confirms.
        repeat(4) { internal.jsConsoleListenerQueue.items.add(Any()) }

        // 999 is valid JSON but no known quality, so it is a cast error, while "not json" is a
        // decode error.
        VideoQualitiesListParser({ throw AssertionError() }, { errors += it }, internal).invoke("[999]")
        VideoQualitiesListParser({ throw AssertionError() }, { errors += it }, internal).invoke("not json")
        // A missing id makes the playlist details fail to decode.
        PlaylistDetailsCallback({ throw AssertionError() }, { errors += it }, internal).invoke("""{"name":"no id"}""")
        // "null" means no answer: neither callback runs
        CurrentPositionCallback({ throw AssertionError() }, { errors += it }, internal).invoke("null")

        assertTrue(errors[0] is ElementsAPIException.GetAvailableQualitiesCastError)
        assertTrue(errors[1] is ElementsAPIException.GetAvailableQualitiesDecodeError)
        assertTrue(errors[2] is ElementsAPIException.GetPlaylistDetailsDecodeError)
        // Three errors, because the "null" answer raised none.
        assertEquals(3, errors.size)
        assertEquals(0, internal.jsConsoleListenerQueue.items.size)

        val volumeErrors = mutableListOf<BaseAPIException>()
        // A volume that is not a number gives a BaseAPIException cast error rather than an
        // ElementsAPIException.
        VolumeParser({ throw AssertionError() }, { volumeErrors += it }, internal).invoke("loud")
        assertTrue(volumeErrors.single() is BaseAPIException.GetVolumeCastError)
        // Nothing in this test loads the page, so the listener has received no HTML.
        assertNull(listener.html)
    }
}
