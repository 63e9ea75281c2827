/*
 * Bridges the Google IMA SDK to a player engine, forwarding ad lifecycle events outward as
 * numbered codes with serialized payloads and applying ad commands that come in. The init block
 * builds an AdsLoader whose load listener stores the AdsManager and attaches error and event
 * listeners to it. From then on, commands reach handleEvent, requestAds starts each load, and
 * every outgoing event goes through sendEvent to the listener held in weakListener. The ad
 * container is shown on STARTED and hidden on errors or completion, and destroyAd tears down the
 * manager, loader, views and this controller's registration.
 */
package app.ima.player

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.quadator.connatixplayersdk.external.models.ObstructionPurpose
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import app.selvito.internal.BasePlayerView as BasePlayerEngine
import app.selvito.internal.ImaObstructionErrorHandler
import app.selvito.internal.LogConfig
import app.selvito.internal.LogLevel
import java.lang.ref.WeakReference
import kotlinx.serialization.json.Json
import ima.external.payloads.IMAExternalAdLoadedPayload
import ima.external.payloads.IMAExternalGenericPayload
import ima.external.payloads.IMAExternalInitAdPayload
import ima.external.payloads.IMAExternalRequestAdPayload
import ima.external.payloads.IMAExternalResizeAdPayload
import ima.external.payloads.ImaAdTimePayload
import ima.external.payloads.ImaEventNames
import ima.external.payloads.IMAExternalAdErrorPayload as ImaExternalAdErrorPayload
import ima.external.payloads.IMAExternalAdImpressionPayload as ImaExternalAdImpressionPayload
import ima.external.payloads.ImaExternalPayload
import ima.external.payloads.IMAPlayerAdEvent as ImaPlayerAdEvent
import ima.external.payloads.AdCommand as ImaPlayerAdEventType

/**
 * One instance serves one containerId; the id is stamped on every payload it sends and is used to
 * find or drop this controller in the engine's imaPlayerControllers list.
 */
class ImaPlayerController(
    context: Context?,
    val imaPlayerContainer: ImaPlayerContainer,
    val containerId: String,
    val density: Float
) {
    /**
     * Starts empty and must be set from outside before events can be published. Every use casts
     * the held object to BasePlayerEngine, so the listener has to be one. Once the referent is
     * collected, outgoing events and obstruction updates are silently skipped.
     */
    var weakListener = WeakReference<PlayerLifecycle>(null)
    /**
     * Set only by the ads-loaded listener, and cleared by requestAds and destroyAd; every command
     * that drives the ad is a no-op while it is null.
     */
    var adsManager: AdsManager? = null
    /**
     * Stays null when the container lacks an ad UI container or video ad player, or when no
     * context is given; requestAds then sends nothing.
     */
    var adsLoader: AdsLoader? = null
    /**
     * True from an ad's STARTED event until hideAdContainer runs.
     */
    var adDisplayed: Boolean = false

    /**
     * Settings are built before the null checks but are used only when a loader is created.
     */
    init {
        val settings = ImaSdkFactory.getInstance().createImaSdkSettings()
        settings.language = "en"
        val imaSdkFactory = ImaSdkFactory.getInstance()
        val adUIContainer = imaPlayerContainer.adUIContainer
        if (adUIContainer != null) {
            val videoAdPlayer = imaPlayerContainer.videoAdPlayer
            if (videoAdPlayer != null && context != null) {
                val container = ImaSdkFactory.createAdDisplayContainer(adUIContainer, videoAdPlayer)
                adsLoader = imaSdkFactory.createAdsLoader(context, settings, container)
                // Load-time failures are forwarded with code 2 and the SDK's numeric error code,
                // and the ad container is hidden.
                adsLoader?.addAdErrorListener { adErrorEvent ->
                    sendEvent(
                        2,
                        payload = ImaExternalAdErrorPayload(
                            id = containerId,
                            errorCode = adErrorEvent.error.errorCodeNumber
                        )
                    )
                    hideAdContainer()
                    log(LogLevel.ERROR, "IMA PREBID or POSTBID AdsLoader Ad Error for $containerId: ${adErrorEvent.error.message}")
                }
                // Runs once per successful request; each new manager gets its own fresh error and
                // event listeners.
                adsLoader?.addAdsLoadedListener { adsManagerLoadedEvent ->
                    adsManager = adsManagerLoadedEvent.adsManager
                    sendEvent(
                        1,
                        payload = IMAExternalGenericPayload(containerId)
                    )
                    log(LogLevel.DEBUG, "IMA BID for $containerId")

                    // Playback-time errors from this manager are reported the same way as load
                    // errors on the loader.
                    adsManager?.addAdErrorListener { adErrorEvent ->
                        sendEvent(
                            2,
                            payload = ImaExternalAdErrorPayload(
                                id = containerId,
                                errorCode = adErrorEvent.error.errorCodeNumber
                            )
                        )
                        hideAdContainer()
                        log(LogLevel.ERROR, "IMA POSTBID AdsManager Error for $containerId: ${adErrorEvent.error.message}")
                    }
                    // Each IMA event passes through two stages. It is first mapped to a code and,
                    // if that code carries no dedicated payload, sent with only the id. It is then
                    // checked again to build the specific payloads for LOADED, STARTED and
                    // AD_BREAK_FETCH_ERROR.
                    adsManager?.addAdEventListener { adEvent ->
                        if (adEvent.type != AdEvent.AdEventType.AD_PROGRESS) {
                            log(LogLevel.DEBUG, "IMA Event: ${adEvent.type} for $containerId")
                        }

                        // Code of the event forwarded to the player, 0 when the IMA event is not forwarded
                        val eventType = adEvent.type
                        // CLICKED and ICON_TAPPED share code 3. Unmapped types such as AD_PROGRESS
                        // map to 0 and are not forwarded generically.
                        val next = when (eventType) {
                            AdEvent.AdEventType.ALL_ADS_COMPLETED -> 11
                            AdEvent.AdEventType.AD_BREAK_FETCH_ERROR -> 2
                            AdEvent.AdEventType.CLICKED -> 3
                            AdEvent.AdEventType.ICON_TAPPED -> 3
                            AdEvent.AdEventType.COMPLETED -> 10
                            AdEvent.AdEventType.FIRST_QUARTILE -> 7
                            AdEvent.AdEventType.LOG -> 21
                            AdEvent.AdEventType.MIDPOINT -> 8
                            AdEvent.AdEventType.PAUSED -> 13
                            AdEvent.AdEventType.RESUMED -> 14
                            AdEvent.AdEventType.SKIPPABLE_STATE_CHANGED -> 17
                            AdEvent.AdEventType.SKIPPED -> 18
                            AdEvent.AdEventType.STARTED -> 6
                            AdEvent.AdEventType.THIRD_QUARTILE -> 9
                            AdEvent.AdEventType.LOADED -> 4
                            else -> 0
                        }

                        if (next != 0) {
                            // Events with their own payloads are sent separately
                            if (next != 2 && next != 4 && next != 5 && next != 19) {
                                sendEvent(
                                    next,
                                    payload = IMAExternalGenericPayload(containerId)
                                )

                                // A completed ad yields two events in order, its own code 10 and
                                // then code 15, which is also what STOP_AD sends, before the
                                // container is hidden.
                                if (adEvent.type == AdEvent.AdEventType.COMPLETED) {
                                    sendEvent(
                                        15,
                                        payload = IMAExternalGenericPayload(containerId)
                                    )
                                    hideAdContainer()
                                }
                            }
                        }

                        when (adEvent.type) {
                            AdEvent.AdEventType.LOADED -> {
                                // Without an Ad object the listener returns and no loaded event is
                                // sent.
                                val ad: Ad = adEvent.ad ?: return@addAdEventListener
                                val creativeId = ad.creativeId
                                val skipTimeOffset = ad.skipTimeOffset
                                val duration = ad.duration

                                // The ad size is the grandparent view's pixel size divided by the
                                // density and truncated to whole units. For example, 1080 px at
                                // density 2.75 gives 392.
                                val mediaWidth = imaPlayerContainer.parent.parent.let { parent ->
                                    ((parent as ViewGroup).width / density).toInt()
                                }

                                // Casting the grandparent to ViewGroup assumes the container sits
                                // two levels deep in view groups.
                                val mediaHeight = imaPlayerContainer.parent.parent.let { parent ->
                                    ((parent as ViewGroup).height / density).toInt()
                                }

                                sendEvent(
                                    4,
                                    payload = IMAExternalAdLoadedPayload(
                                        id = containerId,
                                        creativeId = creativeId,
                                        skipOffset = skipTimeOffset,
                                        adDuration = duration,
                                        mediaHeight = mediaHeight,
                                        mediaWidth = mediaWidth
                                    )
                                )
                                log(LogLevel.DEBUG, "IMA AD LOADED for $containerId")
                            }

                            AdEvent.AdEventType.STARTED -> {
                                // The impression is sent only when the event carries an ad.
                                val duration: Double = adEvent.ad?.duration ?: return@addAdEventListener
                                sendEvent(
                                    5,
                                    payload = ImaExternalAdImpressionPayload(
                                        id = containerId,
                                        adDuration = duration
                                    )
                                )
                                // The container becomes visible and is registered with the engine
                                // as a friendly obstruction, which hideAdContainer undoes.
                                adDisplayed = true
                                (imaPlayerContainer.parent as? ViewGroup)?.let {
                                    it.visibility = View.VISIBLE

                                    weakListener.get()?.let { listener ->
                                        val engine = listener as BasePlayerEngine
                                        engine.addFriendlyObstruction(
                                            it,
                                            ObstructionPurpose.OTHER,
                                            "IMA Ad Container",
                                            ImaObstructionErrorHandler(engine, it)
                                        )
                                    }
                                }
                                log(LogLevel.DEBUG, "IMA IMPRESSION for $containerId")
                            }

                            // This event was filtered out of the generic send above. It is
                            // reported here with the fixed error code 301 instead of an
                            // SDK-supplied one, and unlike other errors it leaves the container
                            // visible.
                            AdEvent.AdEventType.AD_BREAK_FETCH_ERROR -> {
                                sendEvent(
                                    2,
                                    payload = ImaExternalAdErrorPayload(
                                        id = containerId,
                                        errorCode = 301
                                    )
                                )

                                log(LogLevel.ERROR, "IMA POSTBID AdsManager Ad Fetch error for $containerId")
                            }

                            else -> {
                                // Do nothing
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Applies an incoming ad command. Commands whose payload is not the expected type return
     * without acting.
     */
    fun handleEvent(event: ImaPlayerAdEvent) {
        when (event.type) {
            ImaPlayerAdEventType.STOP_AD -> {
                sendEvent(
                    15,
                    payload = IMAExternalGenericPayload(containerId)
                )

                log(LogLevel.DEBUG, "IMA AD STOPPED FOR $containerId")
            }

            ImaPlayerAdEventType.INIT_AD -> {
                // The payload is only checked and logged. Initialization runs on whatever manager
                // the last load stored, and preloading is turned off.
                val initData = event.payload as? IMAExternalInitAdPayload ?: return

                val adsRenderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings()
                adsRenderingSettings.enablePreloading = false
                adsManager?.init(adsRenderingSettings)

                log(LogLevel.DEBUG, "IMA INIT AD: ${initData.id} for $containerId")
            }

            ImaPlayerAdEventType.START_AD -> {
                adsManager?.start()
                log(LogLevel.DEBUG, "IMA START AD for $containerId")
            }

            ImaPlayerAdEventType.DESTROY_AD -> {
                destroyAd(false)
                log(LogLevel.DEBUG, "IMA DESTROY AD FOR $containerId")
            }

            // Looks up the controller registered under the payload's id and asks it to request
            // ads, which may be a different instance from this one.
            ImaPlayerAdEventType.REQUEST_AD -> {
                val requestAdPayload = event.payload as? IMAExternalRequestAdPayload ?: return
                val player = weakListener.get() ?: return
                val engine = player as BasePlayerEngine
                try {
                    // The call to first throws when no id matches, and that is caught just below,
                    // so the command is dropped.
                    engine.imaPlayerControllers.first {
                        it.containerId == requestAdPayload.id
                    }.requestAds(
                        requestAdPayload.url
                    )
                } catch (e: Exception) {
                    // No controller is registered for this id
                }
            }

            ImaPlayerAdEventType.PAUSE_AD -> {
                adsManager?.pause()
                log(LogLevel.DEBUG, "IMA AD PAUSED FOR $containerId")
            }

            ImaPlayerAdEventType.RESUME_AD -> {
                adsManager?.resume()
                log(LogLevel.DEBUG, "IMA AD RESUMED FOR $containerId")
            }

            ImaPlayerAdEventType.SET_AD_VOLUME -> {
                // The payload's time field is used as the volume value, applied to the container
                // and then echoed back under code 19.
                val adTime = event.payload as? ImaAdTimePayload ?: return
                imaPlayerContainer.setVolume(adTime.time)

                sendEvent(
                    19,
                    payload = ImaAdTimePayload(
                        id = containerId,
                        time = adTime.time
                    )
                )

                log(LogLevel.DEBUG, "IMA SET AD VOLUME: ${adTime.time} FOR $containerId")
            }

            ImaPlayerAdEventType.SKIP_AD -> {
                adsManager?.skip()
                log(LogLevel.DEBUG, "IMA AD SKIPPED FOR $containerId")
            }

            // Resize, expand and collapse are only logged and do not change any view.
            ImaPlayerAdEventType.RESIZE_AD -> {
                val resizePayload = event.payload as? IMAExternalResizeAdPayload ?: return
                log(LogLevel.DEBUG, "IMA AD RESIZED: (${resizePayload.width}, ${resizePayload.height}) FOR $containerId")
            }

            ImaPlayerAdEventType.EXPAND_AD -> {
                log(LogLevel.DEBUG, "IMA AD EXPANDED FOR $containerId")
            }

            ImaPlayerAdEventType.COLLAPSE_AD -> {
                log(LogLevel.DEBUG, "IMA AD COLLAPSED FOR $containerId")
            }

            else -> {}
        }
    }

    /**
     * With publishDestroy false, this controller is also removed from the engine's list by
     * containerId.
     */
    fun destroyAd(publishDestroy: Boolean) {
        // Container state is cleared before the SDK objects are released. After this, the
        // controller cannot request ads again because the loader is null.
        imaPlayerContainer.callbacks.clear()
        imaPlayerContainer.adMediaInfos.clear()

        imaPlayerContainer.removeAllViews()
        imaPlayerContainer.adUIFrame = null
        imaPlayerContainer.adPlayer = null
        imaPlayerContainer.videoView = null
        imaPlayerContainer.progressTimer?.cancel()
        imaPlayerContainer.progressTimer = null
        adsManager?.destroy()
        adsManager = null
        adsLoader?.release()
        adsLoader = null

        // Both detaching the container from its parent and unregistering from the engine happen
        // only when the container's parent is a ViewGroup.
        val adContainer = imaPlayerContainer.parent as? ViewGroup
        adContainer?.let {
            (it.parent as? ViewGroup)?.removeView(it)

            if (!publishDestroy) {
                weakListener.get()?.let { player ->
                    (player as BasePlayerEngine).imaPlayerControllers.removeAll { controller ->
                        controller.containerId == containerId
                    }
                }
            }
        }
    }

    /**
     * The result arrives asynchronously through the listeners set up in the init block.
     */
    fun requestAds(adTagURL: String) {
        // Any earlier manager is destroyed and cleared. A new one is set only when a new
        // load succeeds.
        adsManager?.destroy()
        adsManager = null
        val sdkFactory = ImaSdkFactory.getInstance()
        val request = sdkFactory.createAdsRequest()
        request.setAdTagUrl(adTagURL)
        // Ad breaks are not auto-played, so playback waits for the INIT_AD and START_AD commands
        // that drive the manager.
        adsLoader?.settings?.autoPlayAdBreaks = false
        adsLoader?.requestAds(request)
        log(LogLevel.DEBUG, "IMA AD REQUEST for $containerId")
    }

    /**
     * Safe to call repeatedly. It resets the displayed flag, hides the parent container and
     * removes it as a friendly obstruction when a listener is present.
     */
    fun hideAdContainer() {
        adDisplayed = false
        val adContainer = imaPlayerContainer.parent as? ViewGroup
        adContainer?.let {
            it.visibility = View.GONE
            weakListener.get()?.let { player ->
                (player as BasePlayerEngine).removeFriendlyObstruction(it, null)
            }
        }
    }

    // The event code is resolved to the published event name by ImaEventNames
    fun sendEvent(event: Int, payload: ImaExternalPayload) {
        // Any failure during serialization or publishing is caught and dropped, so the event is
        // lost without being logged.
        try {
            val jsonData = Json.encodeToString(ImaExternalPayload.Companion.serializer(), payload)
            val player = weakListener.get()
            if (player != null) {
                (player as BasePlayerEngine).publishImaEvent(ImaEventNames.nameOf(event), jsonData)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Logs only when LogConfig is enabled.
     */
    private fun log(logLevel: LogLevel, message: String) {
        if (LogConfig.enabled) {
            // The Log method is chosen by the level's ordinal, and ordinals other than 0 to 2
            // produce no output.
            when (logLevel.ordinal) {
                0 -> Log.w("IMAPlayerController", "${logLevel.prefix()} $message")
                1 -> Log.d("IMAPlayerController", "${logLevel.prefix()} $message")
                2 -> Log.e("IMAPlayerController", "${logLevel.prefix()} $message")
            }
        }
    }
}
