/*
 * Plays a live stream with server-side inserted ads from the Google IMA DAI SDK through the app's
 * existing PlayerAdapter instead of a separate ad player. initialize() wraps PlayerAdapter in a
 * VideoStreamPlayer, binds it to adUiContainer through a StreamDisplayContainer, creates the
 * AdsLoader with this instance as listener and registers on the event bus. It must run before
 * requestAndPlayAds() or destroy(), because both use the lateinit adsLoader. requestAndPlayAds()
 * stores the DaiInputParams and requests a live stream, and onAdsManagerLoaded() then initializes
 * the returned StreamManager. The SDK hands the stitched URL to loadUrl(), which plays it through
 * loadMediaUrl(), while an ad error falls back to the stored content URL.
 */
package com.torneren.android.feature_nowcast.ui

import android.content.Context
import android.content.pm.ApplicationInfo
import android.view.ViewGroup
import android.webkit.WebView
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer
import com.google.ads.interactivemedia.v3.api.StreamManager
import com.google.ads.interactivemedia.v3.api.StreamRequest
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.support.events.VideoStateEvent
import com.torneren.android.app.support.events.logEventReceived
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.support.events.unregisterFromEventBus
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG as appLogTag
import com.torneren.android.app.videoplayer.ExoPlayerPlayerCallback
import com.torneren.android.app.videoplayer.PlayerAdapter
import com.torneren.android.app.videoplayer.Playlist
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * One instance serves as loader, stream-error and stream-event listener, so destroy() must remove
 * this same object from both the loader and the stream manager.
 */
class NowcastAdsWrapper(
    private val context: Context,
    private val playerAdapter: PlayerAdapter,
    private val adUiContainer: ViewGroup):
    AdEvent.AdEventListener,
    AdErrorEvent.AdErrorListener,
    AdsLoader.AdsLoadedListener {

    /**
     * Shared SDK factory singleton, used for the settings, the loader and each stream request.
     */
    private val imaSdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance()

    private lateinit var displayContainer: StreamDisplayContainer
    /**
     * Assigned only in initialize(), so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adsLoader: AdsLoader
    /**
     * Stays null until the SDK reports a loaded manager, and is reset to null in destroy().
     */
    private var streamManager: StreamManager? = null

    /**
     * Filled and emptied by the SDK through addCallback/removeCallback. User text from the player
     * is fanned out to every entry.
     */
    private val playerCallbacks = ArrayList<VideoStreamPlayer.VideoStreamPlayerCallback>()

    // set in requestAndPlayAds() and used when loading the stream url
    private var daiInputParams: DaiInputParams? = null

    // <editor-fold defaultstate="collapsed" desc="Initialization">
    fun initialize() {
        // set up debugging so we can inspect the HTML in the ads
        WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        // this is where you would create a a custom player to play the ad. we are instead using the same player
        // but passing in the url for the ad stream instead of the live stream
        val customVideoStreamPlayer = object : VideoStreamPlayer {
            override fun addCallback(videoStreamPlayerCallback: VideoStreamPlayer.VideoStreamPlayerCallback) {
                playerCallbacks.add(videoStreamPlayerCallback)
            }

            // Reports the player's position in the current period together with its duration, so
            // the SDK can follow playback of the stitched stream.
            override fun getContentProgress(): VideoProgressUpdate {
                return VideoProgressUpdate(playerAdapter.currentPositionInPeriod, playerAdapter.duration)
            }

            override fun getVolume(): Int {
                return playerAdapter.volumePercentage
            }

            //url to start playing is passed back here
            override fun loadUrl(url: String, subtitles: List<HashMap<String, String>>) {
                Timber.tag(appLogTag).d("google dai url : $url")
                // Only the URL is forwarded and the subtitles list is not used. loadMediaUrl()
                // needs daiInputParams, which requestAndPlayAds() sets before the stream is
                // requested.
                loadMediaUrl(url)
            }

            override fun removeCallback(videoStreamPlayerCallback: VideoStreamPlayer.VideoStreamPlayerCallback) {
                playerCallbacks.remove(videoStreamPlayerCallback)
            }

            override fun resume() {
                Timber.tag(appLogTag).d("resume")

                playerAdapter.resume()
            }

            //pause video
            override fun pause() {
                Timber.tag(appLogTag).d("pause")
                playerAdapter.pause()
            }

            override fun seek(time: Long) {
                Timber.tag(appLogTag).d("seek $time")
            }

            override fun onAdBreakStarted() {
                // Player controls are hidden for the whole ad break. onAdBreakEnded() and
                // onAdError() both show them again.
                playerAdapter.showControls(false)

                Timber.tag(appLogTag).d("Ad Break Started")
            }

            override fun onAdBreakEnded() {
                playerAdapter.showControls(true)

                Timber.tag(appLogTag).d("Ad Break Ended")
            }

            override fun onAdPeriodStarted() {
                Timber.tag(appLogTag).d("onAdPeriodStarted")
            }

            override fun onAdPeriodEnded() {
                Timber.tag(appLogTag).d("onAdPeriodEnded")
            }
        }

        // The loader is created from this container, so the container has to exist before
        // createAdsLoader() below.
        displayContainer = ImaSdkFactory.createStreamDisplayContainer(adUiContainer, customVideoStreamPlayer)


        val userTextPlayerCallback = object : ExoPlayerPlayerCallback{
            override fun onUserTextReceived(userText: String) {
                playerCallbacks.forEach {cb -> cb.onUserTextReceived(userText) }
            }

        }
        // This single callback slot on the adapter is overwritten, so user text from the player
        // reaches the SDK callbacks only through this object.
        playerAdapter.exoplayerCallback = userTextPlayerCallback

        val sdkSettings: ImaSdkSettings = imaSdkFactory.createImaSdkSettings()

        adsLoader = imaSdkFactory.createAdsLoader(context, sdkSettings,displayContainer)
        // Add listeners for when ads are loaded and for errors.
        adsLoader.addAdErrorListener(this)
        adsLoader.addAdsLoadedListener(this)


        // Subscription for onVideoEndedEvent(). destroy() undoes it.
        registerToEventBus()
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Lifecycle">
    fun destroy() {
        // Calling destroy() without a prior initialize() throws, because adsLoader is lateinit.
        unregisterFromEventBus()

        // Listeners added to a stream manager in onAdsManagerLoaded are removed here.
        streamManager?.let {
            it.removeAdErrorListener(this)
            it.removeAdEventListener(this)
            it.destroy()
        }
        // Cleared so a manager that has been destroyed is not kept.
        streamManager = null
        adsLoader.removeAdErrorListener(this)
        adsLoader.removeAdsLoadedListener(this)
        // The loader is released only after its listeners are removed.
        adsLoader.release()
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="AdEventListener methods">
    override fun onAdEvent(event: AdEvent) {
        when (event.type) {
            // AD_PROGRESS has an empty branch, so only other event types are logged.
            AdEvent.AdEventType.AD_PROGRESS -> {
            }
            else -> {
                Timber.tag(appLogTag).d("Event: ${event.type}")
            }
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="AdErrorListener methods">
    override fun onAdError(event: AdErrorEvent) {
        val errorCode = event.error.errorCode
        val message = event.error.message
        Timber.tag(LOG_TAG).w("Error (${errorCode}): ${message}")

        // Play the content after ad loading or rendering errors.
        daiInputParams?.playlistItem?.url?.let {
            // Falls back to the content URL from the stored playlist item. If requestAndPlayAds()
            // never ran, nothing is loaded and only the controls are restored.
            loadMediaUrl(it)
        }

        playerAdapter.showControls(true)

    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="AdsLoadedListener methods">
    override fun onAdsManagerLoaded(managerLoadedEvent: AdsManagerLoadedEvent) {

        // Initialize the stream manager and perform any additional configuration if needed.
        streamManager = managerLoadedEvent.streamManager
        // The event's manager is read a second time with !!, so a null manager throws here after
        // the field has already been set to null.
        val manager = managerLoadedEvent.streamManager!!

        // Listen for errors that may occur with the stream.
        manager.addAdErrorListener(this)

        // Listen for ad events fired by the stream.
        manager.addAdEventListener(this)

        // Starts the stream. The SDK later answers by calling loadUrl() with the stitched URL.
        manager.init()

    }
    // </editor-fold>

    private fun loadMediaUrl(url: String) {
        // Copies the stored item with only its url replaced and plays it as a one-item Playlist
        // carrying prerollTag. For example, an item with content URL A and DAI URL B yields
        // [item(url = B)]. A null playlistItem throws through !!. With no stored params, only a
        // warning is logged.
        daiInputParams?.let {
            val playlistItem = it.playlistItem!!.copy( url=url)
            val playlist = Playlist(listOf(playlistItem), it.prerollTag)
            playerAdapter.loadMedia(playlist)
        } ?: Timber.tag(LOG_TAG).w("Tried to load media but daiInputParams is null!")

    }

    fun requestAndPlayAds(daiInputParams: DaiInputParams) {
        // Stored first, so that the asynchronous loadUrl() and onAdError() callbacks can find the
        // playlist item.
        this.daiInputParams = daiInputParams

        val daiAssetKey = daiInputParams.daiAssetId?: ""
        val adTagParameters = daiInputParams.adTagParams
        val networkCode = daiInputParams.networkCode

        val request =
            buildStreamRequest(daiAssetKey, adTagParameters, networkCode)

        imaSdkFactory.createAdsRenderingSettings()

        // Request the stream from the AdsLoader.
        adsLoader.requestStream(request)
    }

    private fun buildStreamRequest(assetKey: String, adTagParameters: Map<String, String>?, networkCode: String?): StreamRequest {


        Timber.tag(appLogTag).d("buildStreamRequest networkCode=$networkCode")

        // Creates a live-stream request from the asset key and network code, passing null for the
        // API key argument.
        val request = imaSdkFactory.createLiveStreamRequest(assetKey, null, networkCode)

        // Ad tag parameters are attached only when present. Null only logs a warning and the
        // request still goes out.
        if (adTagParameters != null) {
            request.setAdTagParameters(adTagParameters)
        } else {
            Timber.tag(request.LOG_TAG).w("buildStreamRequest unexpected empty adTagParameters")
        }

        return request
    }

    /**
     * EventBus delivers this only between registerToEventBus() in initialize() and the unregister
     * call in destroy().
     */
    @Subscribe
    fun onVideoEndedEvent(event: VideoStateEvent.OnVideoEndedEvent){
        logEventReceived(event)

        if (event.isAd){
        }

    }

}
