/*
 * Hosts a web-based video player inside a horizontal LinearLayout and bridges native calls to a
 * JavaScript window.player object in its WebView. Construction inflates the layout, configures the
 * WebView, installs the JavaScript interface and starts the Open Measurement service. loadHtml
 * then builds and loads the player page, and release tears everything down. Each player command
 * may queue a ConsoleListener in jsConsoleListenerQueue, then posts a script through
 * invokeCallback. Event subscriptions and friendly obstructions requested before playerRendered is
 * true are only stored, while later ones act on the page or the measurement session at once.
 */
package app.selvito.internal

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import app.ima.player.ImaPlayerController
import app.ima.player.PlayerLifecycle
import app.surrogates.BaseApiExceptionCallback
import app.surrogates.ContainerType
import app.surrogates.FriendlyObstruction
import app.surrogates.PlayerCommand
import app.surrogates.OmidScriptUrlBuilder
import app.viewability.OmidSessionException
import app.viewability.OpenMeasurementService
import com.quadator.connatixplayersdk.R
import com.quadator.connatixplayersdk.external.exceptions.BaseAPIException
import com.quadator.connatixplayersdk.external.interfaces.SelvitoPlayerListener
import com.quadator.connatixplayersdk.external.interfaces.PlayerConfig
import com.quadator.connatixplayersdk.external.models.ConnectionType
import com.quadator.connatixplayersdk.external.models.ElementsConfig
import com.quadator.connatixplayersdk.external.models.EventType
import com.quadator.connatixplayersdk.external.models.LineItemMetadata
import com.quadator.connatixplayersdk.external.models.ObstructionPurpose
import com.quadator.connatixplayersdk.external.models.PlayerEvent
import com.quadator.connatixplayersdk.external.models.ExternalVideoQuality as VideoQuality
import com.quadator.connatixplayersdk.internal.WebPlayerInterface
import java.lang.ref.WeakReference
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Abstract base holding the shared WebView, the bridge state and the command methods. The listener
 * is kept only through a WeakReference, so this view does not keep it reachable.
 */
abstract class BasePlayerView(context: Context, internal val playerConfig: PlayerConfig, listener: SelvitoPlayerListener?) :
    LinearLayout(context), PlayerLifecycle {

    /**
     * Found after inflation in init and used by every script call, by the measurement service and
     * by the companion helpers.
     */
    val playerWebView: WebView
    internal var openMeasurementService: OpenMeasurementService
    internal val contextHelper: ContextHelper

    /**
     * Second event sink; dispatchPlayerEvent calls it after the weak listener for every event.
     */
    var onPlayerEvent: ((PlayerEvent) -> Unit)? = null
    internal var weakListener: WeakReference<SelvitoPlayerListener>? = WeakReference<SelvitoPlayerListener>(listener)

    internal var cachedPlayerConfig: PlayerConfig? = null
    private var networkCallback: ConnectionStateCallback? = null
    var bundleId: String? = null
    internal var playerRendered = false
    internal var environment: String? = null
    /**
     * Events requested while playerRendered is false. addEventListener only records them here and
     * attaches nothing to the page.
     */
    internal var eventsToListenTo = mutableSetOf<EventType>()
    /**
     * Events whose JavaScript handler has been posted. It is used to skip duplicate attachments
     * and to decide whether removeEventListener has anything to undo.
     */
    internal var eventsAlreadyListeningTo = mutableSetOf<EventType>()
    /**
     * Holds obstructions recorded either before rendering or after a successful registration with
     * the measurement service. removeFriendlyObstruction drops every entry for a view.
     */
    internal var friendlyObstructions = mutableListOf<FriendlyObstruction>()
    /**
     * Holds ConsoleListener entries queued by commands, each tagged with its PlayerCommand and,
     * for some commands, a first parameter.
     */
    internal var jsConsoleListenerQueue = JsConsoleQueue()
    /**
     * Ad controllers that release destroys and then clears.
     */
    internal var imaPlayerControllers = mutableListOf<ImaPlayerController>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        
        // Inflating with attachToRoot true puts the layout's children directly into this
        // LinearLayout, so requireViewById below can find the WebView.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.selvito_player_sdk_layout, this, true)

        registerNetworkCallback()
        // requireViewById throws if the inflated layout has no view with this id, so construction
        // fails rather than leaving playerWebView unset.
        playerWebView = requireViewById(R.id.playerWebView)
        // JavaScript and DOM storage serve the player scripts and every evaluateJavascript call.
        // LOAD_NO_CACHE makes loads ignore the cache, and turning off the gesture requirement lets
        // the player start media without a tap.
        playerWebView.settings.javaScriptEnabled = true
        playerWebView.settings.domStorageEnabled = true
        playerWebView.settings.allowContentAccess = true
        playerWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        playerWebView.settings.mediaPlaybackRequiresUserGesture = false
        setupWebViewClient()
        playerWebView.webChromeClient = FullscreenChromeClient(this)

        // The measurement service is built around the same WebView the player renders in.
        openMeasurementService = OpenMeasurementService(context, playerWebView)
        contextHelper = ContextHelper(context)

        // Exposed to the page as window.androidSDKInterface, the name on which the handler scripts
        // built in addEventListener call getPlayerEvent. Objects added this way become visible to
        // the page on its next load, so this must happen before loadHtml.
        playerWebView.addJavascriptInterface(WebPlayerInterface(this), "androidSDKInterface")

        // A failure to initialize measurement is swallowed, so the view is still constructed.
        try {
            openMeasurementService.initialize()
        } catch (e: Exception) {
            // ignored
        }
    }

    /**
     * Teardown runs in a fixed order: it destroys every ad controller, unregisters the network
     * callback, finishes the measurement session and then clears the page.
     */
    override fun release() {
        // Each controller is destroyed with true. The list is then emptied, so a second release
        // finds no controllers.
        imaPlayerControllers.forEach { it.destroyAd(true) }
        imaPlayerControllers.clear()

        val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // networkCallback is reset to null only when unregistering succeeds. On failure the error
        // is logged and the field keeps its value.
        if (networkCallback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback!!)
                networkCallback = null
            } catch (e: Exception) {
                LogConfig.log(LogLevel.ERROR, "InternalSelvitoPlayer", e.message ?: "Could not unregister network callback")
            }
        }

        // If finishing the session throws, the page is cleared on the next pass of the WebView's
        // message queue instead of after the delay.
        try {
            openMeasurementService.finishSession()
        } catch (e: Exception) {
            playerWebView.post {
                playerWebView.clearWebView()
            }
        }

        // This delayed clear runs in both paths. After a successful finishSession, the page stays
        // loaded for one more second before it is replaced.
        playerWebView.postDelayed({
            playerWebView.clearWebView()
        }, 1000)
    }

    /**
     * Registers a callback for a default NetworkRequest with the application's
     * ConnectivityManager. init calls this before the WebView is looked up, and release
     * unregisters it.
     */
    fun registerNetworkCallback() {
        val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest = NetworkRequest.Builder().build()
        networkCallback = ConnectionStateCallback(this)
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback!!)
    }

    /**
     * Picks one of two preference keys depending on whether playerConfig is an ElementsConfig. It
     * returns the stored string, or null when nothing is stored under that key.
     */
    private fun getDebugEnvironment(): String? {
        val isElementsConfig = playerConfig is ElementsConfig
        val preferenceName = if (isElementsConfig) "CnxDebugElementsEnvironment" else "CnxDebugPlayspaceEnvironment"
        val sharedPreferences = context.getSharedPreferences("CnxDebugSharedPreferencesContainer", 0)
        return sharedPreferences.getString(preferenceName, null)
    }

    fun setupWebViewClient() {
        // Set the default WebView client
        playerWebView.webViewClient = ExternalLinkWebViewClient()
    }

    /**
     * Reads and writes the shared LogConfig flag through its type, so changing it on one view
     * changes logging for every view.
     */
    var shouldLog: Boolean
        get() = LogConfig.enabled
        set(value) {
            LogConfig.enabled = value
        }

    /**
     * For example, play(false, cb) queues a PLAY listener and runs window.player.play(false);,
     * while play(null, null) queues nothing and runs window.player.play();. The listener is queued
     * before the script is posted, so it is already in the queue when the script runs.
     */
    fun play(immediately: Boolean? = null, callback: ((BaseAPIException?) -> Unit)?) {
        if (callback != null) {
            jsConsoleListenerQueue.items.add(ConsoleListener(
                exceptionCallback = BaseApiExceptionCallback(
                    type = PlayerCommand.PLAY,
                    callback = callback
                )
            ))
        }
        invokeCallback(
            ConsoleFlushAction(callback, this),
            if (immediately != null) {
                "window.player.play($immediately);"
            } else {
                "window.player.play();"
            }
        )
    }

    /**
     * Same shape as play, using PlayerCommand.PAUSE and window.player.pause.
     */
    fun pause(immediately: Boolean? = null, callback: ((BaseAPIException?) -> Unit)?) {
        if (callback != null) {
            jsConsoleListenerQueue.items.add(ConsoleListener(
                exceptionCallback = BaseApiExceptionCallback(
                    type = PlayerCommand.PAUSE,
                    callback = callback
                )
            ))
        }
        invokeCallback(
            ConsoleFlushAction(callback, this),
            if (immediately != null) {
                "window.player.pause($immediately);"
            } else {
                "window.player.pause();"
            }
        )
    }

    /**
     * Unlike the other commands, this one queues its GET_MACRO_VALUE listener even when callback
     * is null. The macro name is JSON-encoded into a quoted string literal, so a"b becomes "a\"b"
     * instead of breaking the script.
     */
    fun getMacroValue(macro: String, onResult: ((String?) -> Unit), callback: ((BaseAPIException?) -> Unit)?) {
        jsConsoleListenerQueue.items.add(ConsoleListener(
            exceptionCallback = BaseApiExceptionCallback(
                type = PlayerCommand.GET_MACRO_VALUE,
                callback = callback
            )
        ))
        invokeCallback(
            StringResultCallback(onResult, this),
            "window.player.getMacroValue(${Json.encodeToString(macro)});"
        )
    }

    /**
     * Before rendering, the obstruction is only recorded with its callback. After rendering, it is
     * first registered with the measurement service and is recorded only if that succeeds;
     * otherwise the callback gets an AddFriendlyObstructionError and nothing is recorded.
     */
    fun addFriendlyObstruction(view: View, purpose: ObstructionPurpose, reason: String?, callback: ((BaseAPIException?) -> Unit)?) {
        if (playerRendered) {
            try {
                openMeasurementService.addFriendlyObstruction(view, purpose, reason)
                friendlyObstructions.add(FriendlyObstruction(
                    view = view,
                    purpose = purpose,
                    detailedReason = reason,
                    callback = callback
                ))
            } catch (e: Exception) {
                callback?.invoke(
                    BaseAPIException.AddFriendlyObstructionError("InternalSelvitoPlayer", e)
                )
            }
        } else {
            friendlyObstructions.add(FriendlyObstruction(
                view = view,
                purpose = purpose,
                detailedReason = reason,
                callback = callback
            ))
        }
    }

    /**
     * Reports RemoveFriendlyObstructionError through the callback when no ad session exists or
     * removal throws, and the list keeps its entries in that case. On success, every entry with
     * the same view is removed.
     */
    fun removeFriendlyObstruction(view: View, callback: ((BaseAPIException?) -> Unit)?) {
        try {
            val adSession = openMeasurementService.adSession ?: throw OmidSessionException("No OMID ad session is started")
            adSession.removeFriendlyObstruction(view)
            friendlyObstructions.removeAll { it.view == view }
        } catch (e: Exception) {
            callback?.invoke(
                BaseAPIException.RemoveFriendlyObstructionError("InternalSelvitoPlayer", e)
            )
        }
    }

    /**
     * The script clamps volume to 0..1, but the listener keeps the raw value. For example,
     * setVolume(1.5f, true, cb) records firstParam "1.5" and runs window.player.setVolume(1.0,
     * true);.
     */
    fun setVolume(volume: Float, animate: Boolean? = null, callback: ((BaseAPIException?) -> Unit)?) {
        if (callback != null) {
            jsConsoleListenerQueue.items.add(ConsoleListener(
                exceptionCallback = BaseApiExceptionCallback(
                    type = PlayerCommand.SET_VOLUME,
                    callback = callback
                ),
                firstParam = volume.toString()
            ))
        }
        invokeCallback(
            ConsoleFlushAction(callback, this),
            if (animate != null) {
                "window.player.setVolume(${volume.coerceIn(0f, 1f)}, $animate);"
            } else {
                "window.player.setVolume(${volume.coerceIn(0f, 1f)});"
            }
        )
    }

    /**
     * Macros are sent as a JSON object; mapOf("a" to "1") becomes
     * window.player.setMacros({"a":"1"});. The listener keeps the Map itself as firstParam.
     */
    fun setMacros(macros: Map<String, String>, callback: ((BaseAPIException?) -> Unit)?) {
        if (callback != null) {
            jsConsoleListenerQueue.items.add(ConsoleListener(
                exceptionCallback = BaseApiExceptionCallback(
                    type = PlayerCommand.SET_MACROS,
                    callback = callback
                ),
                firstParam = macros
            ))
        }
        invokeCallback(
            ConsoleFlushAction(callback, this),
            "window.player.setMacros(${Json.encodeToString(macros)});"
        )
    }

    fun setLineItemMetadata(metadata: LineItemMetadata, callback: ((BaseAPIException?) -> Unit)?) {
        if (callback != null) {
            jsConsoleListenerQueue.items.add(ConsoleListener(
                exceptionCallback = BaseApiExceptionCallback(
                    type = PlayerCommand.SET_LINE_ITEM_METADATA,
                    callback = callback
                )
            ))
        }
        // encodeDefaults = true makes properties left at their default values appear in the JSON,
        // so the page receives every field. A new Json instance is built on each call.
        val json = Json { encodeDefaults = true }
        invokeCallback(
            ConsoleFlushAction(callback, this),
            "window.player.setLineItemMetadata(${json.encodeToString(metadata)});"
        )
    }

    /**
     * Sends the numeric value of the quality into the script, and the same value as a string into
     * the listener.
     */
    fun setQuality(videoQuality: VideoQuality, callback: ((BaseAPIException?) -> Unit)?) {
        val qualityNumber = videoQuality.value
        if (callback != null) {
            jsConsoleListenerQueue.items.add(ConsoleListener(
                exceptionCallback = BaseApiExceptionCallback(
                    type = PlayerCommand.SET_QUALITY,
                    callback = callback
                ),
                firstParam = qualityNumber.toString()
            ))
        }
        invokeCallback(
            ConsoleFlushAction(callback, this),
            "window.player.setQuality($qualityNumber);"
        )
    }

    /**
     * connectionType.value is inserted into the script as is, with no quoting or encoding.
     */
    fun updateConnectionType(connectionType: ConnectionType, callback: ((BaseAPIException?) -> Unit)?) {
        if (callback != null) {
            jsConsoleListenerQueue.items.add(ConsoleListener(
                exceptionCallback = BaseApiExceptionCallback(
                    type = PlayerCommand.UPDATE_CONNECTION_TYPE,
                    callback = callback
                )
            ))
        }
        invokeCallback(
            ConsoleFlushAction(callback, this),
            "window.player.updateConnectionType(${connectionType.value});"
        )
    }

    /**
     * skipOffset is inserted unchanged into the script and stored as an Int firstParam.
     * setPostRollBreak below differs only in its command and function name.
     */
    fun setPreRollBreak(skipOffset: Int, callback: ((BaseAPIException?) -> Unit)?) {
        if (callback != null) {
            jsConsoleListenerQueue.items.add(ConsoleListener(
                exceptionCallback = BaseApiExceptionCallback(
                    type = PlayerCommand.SET_PRE_ROLL_BREAK,
                    callback = callback
                ),
                firstParam = skipOffset
            ))
        }
        invokeCallback(
            ConsoleFlushAction(callback, this),
            "window.player.setPreRollBreak($skipOffset);"
        )
    }

    fun setPostRollBreak(skipOffset: Int, callback: ((BaseAPIException?) -> Unit)?) {
        if (callback != null) {
            jsConsoleListenerQueue.items.add(ConsoleListener(
                exceptionCallback = BaseApiExceptionCallback(
                    type = PlayerCommand.SET_POST_ROLL_BREAK,
                    callback = callback
                ),
                firstParam = skipOffset
            ))
        }
        invokeCallback(
            ConsoleFlushAction(callback, this),
            "window.player.setPostRollBreak($skipOffset);"
        )
    }

    /**
     * Before rendering, the event only goes into eventsToListenTo. Afterwards a handler is
     * attached once, and the unsubscribe function returned by player.on is stored on window under
     * the event value plus Destroy; removeEventListener calls that function.
     */
    fun addEventListener(event: EventType) {
        if (playerRendered) {
            if (eventsAlreadyListeningTo.contains(event)) {
                return
            }
            // Object data reaches getPlayerEvent as a JSON string; any other data is passed as it
            // is.
            val handlerCode = "if(typeof data === 'object' && data !== null) {window.androidSDKInterface.getPlayerEvent('${event.value}', JSON.stringify(data));} else {window.androidSDKInterface.getPlayerEvent('${event.value}', data);}"
            // The handler sets any adsManager inside the ad source metadata to null before the
            // data is stringified. For an event value foo, the unsubscribe function lands in
            // window.fooDestroy.
            invokeCallback(null,
                "window.${event.value}Destroy = window.player.on('${event.value}', function(data) { if (data && data.adSourceData && data.adSourceData.imaMetadata) {\n" +
                        "    data.adSourceData.imaMetadata.adsManager = null\n" +
                        "}${handlerCode} });")
            // The event is marked as soon as the script is posted; the script's result is not
            // checked.
            eventsAlreadyListeningTo.add(event)
            LogConfig.log(LogLevel.DEBUG, "InternalSelvitoPlayer", "Listen for JS API Event: $event")
        } else {
            eventsToListenTo.add(event)
        }
    }

    /**
     * OMID_AD_SESSION_START and OMID_AD_SESSION_FINISH are never removed. Only events with a
     * posted handler are undone; an event still waiting in eventsToListenTo stays there.
     */
    fun removeEventListener(event: EventType) {
        if (event == EventType.OMID_AD_SESSION_START || event == EventType.OMID_AD_SESSION_FINISH) {
            return
        }
        if (eventsAlreadyListeningTo.contains(event)) {
            // Calls the stored unsubscribe function and then sets the window property to
            // undefined.
            invokeCallback(null,
                "window.${event.value}Destroy(); window.${event.value}Destroy = undefined;")
            eventsToListenTo.remove(event)
            eventsAlreadyListeningTo.remove(event)
            LogConfig.log(LogLevel.DEBUG, "InternalSelvitoPlayer", "Removed JS API Event: $event")
        }
    }

    /**
     * The weak listener is called first, then onPlayerEvent. A listener that has been collected is
     * skipped without error.
     */
    fun dispatchPlayerEvent(event: PlayerEvent) {
        weakListener?.get()?.receivedSelvitoEvent(event)
        onPlayerEvent?.invoke(event)
        LogConfig.log(LogLevel.DEBUG, "InternalSelvitoPlayer", "Received JS API Event: ${event.type}, payload: ${event.payload}")
    }

    /**
     * payload is inserted raw, so it must already be a valid JavaScript expression such as a JSON
     * object, while event is wrapped in single quotes.
     */
    fun publishImaEvent(event: String, payload: String) {
        val script = "window.player._internals.externalAdService.publish('$event', $payload);"
        invokeCallback(null, script)
        LogConfig.log(LogLevel.DEBUG, "InternalSelvitoPlayer", "IMA PUBLISH SCRIPT: $script")
    }

    // Runs the script on the web view's thread and passes its result to the callback
    fun invokeCallback(
        callback: ((String) -> Unit)?,
        script: String
    ) {
        // post puts the work on the WebView's message queue, so scripts run one after another in
        // the order they were posted. evaluateJavascript hands the callback the script's result as
        // a JSON-encoded string.
        playerWebView.post {
            playerWebView.evaluateJavascript(script) { result ->
                callback?.invoke(result)
            }
        }
    }

    /**
     * Swaps the current page for blank HTML content; release uses it to unload the player page.
     */
    private fun WebView.clearWebView() {
        loadDataWithBaseURL("", "", "text/html; charset=UTF-8", "UTF-8",null)
    }

    companion object {
        @JvmStatic
        fun findActivity(basePlayerView: BasePlayerView, context: Context): Activity? {
            var context = context
            while (context !is Activity) {
                context = (context as? ContextWrapper)?.baseContext ?: return null
            }
            return context as Activity
        }

        @JvmStatic
        fun isNetworkConnected(basePlayerView: BasePlayerView): Boolean {
            val cm = basePlayerView.context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            return activeNetwork?.isConnected ?: false
        }

        @JvmStatic
        fun loadHtml(basePlayerView: BasePlayerView, playerType: ContainerType, divId: String, env: String, scriptUrl: String, resize: Boolean) {
            val omidServiceSection = HtmlSnippetBuilder.buildEmbedHtml(
                HtmlTag.GENERIC_SCRIPT_TAG,
                "//cdn.videoplayer.example/p/plugins/omsdk.service-1.4.13.js",
                "",
                playerType,
                resize
            )
            HtmlSnippetBuilder.buildEmbedHtml(
                HtmlTag.GENERIC_SCRIPT_TAG,
                "//cdn.videoplayer.example/p/plugins/omsdk.session.client-1.4.13.js",
                "",
                playerType,
                resize
            )
            HtmlSnippetBuilder.buildEmbedHtml(
                HtmlTag.GENERIC_SCRIPT_TAG,
                "//cdn.videoplayer.example/p/plugins/omsdk.validation.verification-1.4.13.js",
                "",
                playerType,
                resize
            )
            val titleSection = HtmlSnippetBuilder.buildEmbedHtml(HtmlTag.TITLE_TAG, "", "Video Player", playerType, resize)
            // Maps the first two ContainerType constants by position to script versions, so
            // ordinal 0 gives 1 and ordinal 1 gives 2. Any later constant throws, so a new
            // constant needs its own branch here.
            val playerScriptVersion = when (playerType.ordinal) {
                0 -> 1
                1 -> 2
                else -> throw NoWhenBranchMatchedException()
            }
            val playerScriptSection = HtmlSnippetBuilder.buildEmbedHtml(
                HtmlTag.PLAYER_SCRIPT_TAG,
                "",
                OmidScriptUrlBuilder.buildOmidScriptUrl(playerScriptVersion, env, resize, scriptUrl),
                playerType,
                resize
            )
            val renderScriptSection = HtmlSnippetBuilder.buildEmbedHtml(HtmlTag.RENDER_SCRIPT_TAG, "", divId, playerType, resize)

            // The head holds the title followed by the Open Measurement service script. The body
            // holds the player script, then the render script built for divId.
            val title = titleSection + omidServiceSection

            val finalHtml = "<!DOCTYPE html><html><head>$title<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, minimum-scale=1, user-scalable=no\"></head><body>$playerScriptSection$renderScriptSection</body></html>"
            (basePlayerView.weakListener?.get())?.receivedHTMLString(finalHtml)
            LogConfig.log(LogLevel.DEBUG, "InternalSelvitoPlayer", "HTML: $finalHtml")
            // The page is loaded under an https base URL, so protocol-relative script URLs such as
            // those above resolve with https against that origin.
            basePlayerView.playerWebView.loadDataWithBaseURL("https://inapp.videoplayer.example", finalHtml, "text/html; charset=UTF-8", "UTF-8", null)
        }
    }
}
