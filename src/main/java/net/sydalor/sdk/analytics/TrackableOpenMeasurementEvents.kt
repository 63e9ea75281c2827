/*
 * Connects the SDK's tracking callbacks to the IAB Open Measurement (OM) SDK. The companion's
 * initialize activates OM, registers an instance in TrackableEventNotifier.trackableList and
 * fetches the OM JS script into omSdkScript. When an ad view first appears, trackViewAppeared
 * builds an AdSession from the ad's verification resources and stores it on NtvAdData with its
 * AdEvents and, for video ads, MediaEvents; the other callbacks read those fields. Impressions
 * reach OM only when the type a callback passes matches the type derived from the ad's rateType,
 * so only one of the impression callbacks reports for a given ad.
 */
package net.sydalor.sdk.analytics

import android.view.SurfaceView
import android.view.View

import com.iab.omid.library.nativo.Omid
import com.iab.omid.library.nativo.adsession.AdEvents
import com.iab.omid.library.nativo.adsession.AdSession
import com.iab.omid.library.nativo.adsession.AdSessionConfiguration
import com.iab.omid.library.nativo.adsession.AdSessionContext
import com.iab.omid.library.nativo.adsession.CreativeType
import com.iab.omid.library.nativo.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.nativo.adsession.ImpressionType
import com.iab.omid.library.nativo.adsession.Owner
import com.iab.omid.library.nativo.adsession.Partner
import com.iab.omid.library.nativo.adsession.VerificationScriptResource
import com.iab.omid.library.nativo.adsession.media.MediaEvents
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreConfigService
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreRequestService
import com.sydalor.core.CoreUtil
import com.sydalor.core.Log
import com.sydalor.core.VideoTrackingProperties

import java.net.URL

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.utils.NtvUtils

/**
 * Trackable implementation that notifies the IAB Open Measurement SDK of view-based events.
 */
internal class TrackableOpenMeasurementEvents : Trackable {

    /**
     * Reports a VIEWABLE impression; fireImpression drops it unless rateType is 3.
     */
    override fun trackViewEvent(view: View?, adData: NtvAdData) {
        if (view == null) return

        val coreAdData = adData.coreAdData
        // Null core data does not block tracking here or in the other callbacks; only core data
        // whose hasTrackingSupport() is false does.
        if (coreAdData != null && !coreAdData.hasTrackingSupport()) return

        fireImpression(adData, ImpressionType.VIEWABLE)
    }

    /**
     * Builds the OM session lazily on first appearance; if adData.omSession is already set, it is
     * reused and resource building is skipped.
     */
    override fun trackViewAppeared(view: View, adData: NtvAdData) {
        val coreAdData = adData.coreAdData
        if (coreAdData != null && !coreAdData.hasTrackingSupport()) return

        var session = adData.omSession
        if (session == null) {
            try {
                val resourceList = ArrayList<VerificationScriptResource>()
                val trackingResources = adData.coreAdData?.omsdkTracking

                if (trackingResources != null) {
                    for (trackingResource in trackingResources) {
                        val vendorKey = trackingResource.vendorKey
                        val resourceUrl = trackingResource.javascriptResourceUrl
                        val verificationParameters = trackingResource.verificationParameters
                        // With verification parameters, the key, URL and parameters are all
                        // passed; without parameters but with a vendor key, the with-parameters
                        // factory gets null; with neither, the without-parameters factory is used.
                        // A URL that fails to parse throws into the catch below and abandons the
                        // whole session, not just that resource.
                        val resource = when {
                            verificationParameters == null -> {
                                if (vendorKey != null) {
                                    VerificationScriptResource.createVerificationScriptResourceWithParameters(
                                        vendorKey, URL(resourceUrl), null
                                    )
                                } else {
                                    VerificationScriptResource.createVerificationScriptResourceWithoutParameters(
                                        URL(resourceUrl)
                                    )
                                }
                            }

                            else -> VerificationScriptResource.createVerificationScriptResourceWithParameters(
                                vendorKey, URL(resourceUrl), verificationParameters
                            )
                        }
                        resourceList.add(resource)
                    }
                }

                // only add ntv script if it is enabled in the config
                if (CoreConfigService.config.enableOMTesting) {
                    // The configured test verification script is appended after the ad's own
                    // resources.
                    val resource =
                        VerificationScriptResource.createVerificationScriptResourceWithoutParameters(
                            URL(CoreConfigService.config.omVerificationUrl)
                        )
                    resourceList.add(resource)
                }

                // only create session if there are verification scripts added
                if (resourceList.isNotEmpty()) {
                    // omSdkScript is whatever initialize stored from its script request, so
                    // sessions depend on that request having returned.
                    val context = AdSessionContext.createNativeAdSessionContext(
                        Partner.createPartner(partnerName, CoreUtil.getSdkVersion()),
                        omSdkScript,
                        resourceList,
                        contentUrl,
                        customReferenceData
                    )
                    // maps the Nativo rate type to its Open Measurement impression type
                    val impressionType = when (adData.rateType) {
                        // Same rateType table as fireImpression, e.g. rateType 2 gives
                        // BEGIN_TO_RENDER; the two tables must match, or the session's declared
                        // impression type will differ from the callback that actually reports
                        // impressions.
                        2 -> ImpressionType.BEGIN_TO_RENDER
                        3 -> ImpressionType.VIEWABLE
                        4, 5, 6, 7 -> ImpressionType.OTHER
                        8 -> ImpressionType.ONE_PIXEL
                        else -> ImpressionType.UNSPECIFIED
                    }
                    val adSessionConfiguration =
                        when {
                            // Both video ad types get a VIDEO creative with native media-event
                            // ownership; every other ad is NATIVE_DISPLAY with Owner.NONE for
                            // media events, matching that no MediaEvents are created for them
                            // below.
                            adData.adType == NtvAdData.AdType.VIDEO_SCROLL_TO_PLAY ||
                                    adData.adType == NtvAdData.AdType.VIDEO_CLICK_TO_PLAY
                                -> AdSessionConfiguration.createAdSessionConfiguration(
                                CreativeType.VIDEO,
                                impressionType,
                                Owner.NATIVE,
                                Owner.NATIVE,
                                false,
                            )

                            else -> AdSessionConfiguration.createAdSessionConfiguration(
                                CreativeType.NATIVE_DISPLAY,
                                impressionType,
                                Owner.NATIVE,
                                Owner.NONE,
                                false,
                            )
                        }
                    // If resourceList is empty, session stays null and the method logs and returns
                    // below.
                    session = AdSession.createAdSession(adSessionConfiguration, context)
                }
            } catch (e: Exception) {
                // The error is recorded only when errorStash does not already contain one equal to
                // it, so repeated failures are not reported again.
                val error = CoreCompositeError(e, "OMSDK createAdSession")
                if (!CoreErrorReporting.errorStash.contains(error)) {
                    CoreErrorReporting.recordError(error)
                }
            }
        }

        // Reached both when no verification resources existed and when session creation threw.
        if (session == null) {
            Log.error("Failed to create Open Measurement tracking session.")
            return
        }

        // Stored before the setup steps because addFriendlyObstructions reads adData.omSession and
        // does nothing while it is null.
        adData.omSession = session

        try {
            // The view is registered, and MediaEvents, obstructions and AdEvents are set up,
            // before session.start() is called.
            session.registerAdView(view)

            if (adData.adType == NtvAdData.AdType.VIDEO_SCROLL_TO_PLAY || adData.adType == NtvAdData.AdType.VIDEO_CLICK_TO_PLAY) {
                adData.omVideoEvents = MediaEvents.createMediaEvents(session)
                addFriendlyObstructions(adData)
            }

            // fireLoaded and fireImpression go through omEvents; until it is set they report
            // nothing.
            adData.omEvents = AdEvents.createAdEvents(session)

            session.start()
        } catch (e: Exception) {
            // A failure here leaves omSession set, possibly without omEvents, so later loaded and
            // impression calls are skipped.
            Log.exception("Failed to setup OpenMeasurement ad events", e)
        }
    }

    /**
     * On a click, fires loaded and a BEGIN_TO_RENDER impression unless core data says the ad was
     * already tracked.
     */
    override fun trackViewClicked(view: View?, adData: NtvAdData) {
        val coreAdData = adData.coreAdData
        if (coreAdData != null && !coreAdData.hasTrackingSupport()) return

        if (adData.isAdContentAvailable) {
            val coreAdData = adData.coreAdData
            when {
                // didTrack true only logs; null core data falls to the else branch and fires both
                // events.
                coreAdData != null && coreAdData.didTrack -> Log.debug("${adData.hashCode()} ad already tracked")
                else -> {
                    fireLoaded(adData)

                    // fire impression if viewAppeared is not called for any reason
                    fireImpression(adData, ImpressionType.BEGIN_TO_RENDER)
                }
            }
        }
    }

    override fun trackAdEvent(adData: NtvAdData) {
        val coreAdData = adData.coreAdData
        if (coreAdData != null && !coreAdData.hasTrackingSupport()) return

        // Reports a ONE_PIXEL impression, which passes fireImpression only for rateType 8.
        fireImpression(adData, ImpressionType.ONE_PIXEL)
    }

    override fun trackAdClick(adData: NtvAdData) {
        // nothing is reported to Open Measurement for a click
    }

    override fun trackImpression(adData: NtvAdData) {
        val coreAdData = adData.coreAdData
        if (coreAdData != null && !coreAdData.hasTrackingSupport()) return

        // Reports an OTHER impression, which passes fireImpression only for rateType 4 to 7.
        fireImpression(adData, ImpressionType.OTHER)
    }

    override fun fireVideoTracking(
        keysToTrack: List<String>,
        trackingKeys: Map<String, VideoTrackingProperties>,
        adData: NtvAdData
    ) {
        val coreAdData = adData.coreAdData
        // && binds tighter than ||, so a completed video returns here whatever its tracking
        // support.
        if (coreAdData != null && !coreAdData.hasTrackingSupport() || adData.videoComplete) return

        // Each call launches on a new MainScope; the closure receives the keys, the ad and this
        // instance.
        MainScope().launch(block = TrackableOpenMeasurementEventsTrackVideoProgressClosure(keysToTrack, adData, this))
    }

    internal val pauseEvent: String = "pause"
    internal val resumeEvent: String = "resume"
    internal val videoStartEvent: String = "videoStart"
    internal val videoEndEvent: String = "videoEnd"
    internal val exitFullscreenEvent: String = "exitFullscreen"
    internal val fullscreenEvent: String = "fullscreen"
    internal val progress25Event: String = "25%"
    internal val progress50Event: String = "50%"
    internal val progress75Event: String = "75%"
    internal val videoSkippedEvent: String = "video_skipped"
    internal val vviEvent: String = "vvi"
    /**
     * Partner name sent with the SDK version; contentUrl and customReferenceData are passed to the
     * session context as empty strings.
     */
    private val partnerName = "Nativo"
    private val customReferenceData = ""
    private val contentUrl = ""

    /**
     * Fire OpenMeasurement's ad loaded event.
     *
     * @param adData The Nativo ad data for which the event is being reported.
     */
    fun fireLoaded(adData: NtvAdData) {
        // Without ad content nothing is reported, even if a session exists.
        if (adData.isAdContentAvailable.not()) {
            Log.debug("OM SDK tracking not called. No ad available")
            return
        }

        if (adData.omEvents != null) {
            adData.omEvents?.loaded()
        }
        Log.debug("Om Tracker called for loaded for ad ${adData.hashCode()}")
    }

    /**
     * Fire OpenMeasurement's impression event.
     *
     * @param adData         The Nativo ad data for which the event is being reported.
     * @param impressionType The impressionType associated with the thing being measured (e.g. ad, video, etc).
     */
    internal fun fireImpression(adData: NtvAdData, impressionType: ImpressionType) {
        // Content missing means no impression, whatever the type.
        if (adData.isAdContentAvailable.not()) return
        // Example: rateType 3 maps to VIEWABLE, so a VIEWABLE call reports and an OTHER call
        // returns silently. An unknown rateType maps to UNSPECIFIED, which none of this class's
        // callers pass, so no impression fires.
        val rateImpressionType = when (adData.rateType) {
            2 -> ImpressionType.BEGIN_TO_RENDER
            3 -> ImpressionType.VIEWABLE
            4, 5, 6, 7 -> ImpressionType.OTHER
            8 -> ImpressionType.ONE_PIXEL
            else -> ImpressionType.UNSPECIFIED
        }
        if (impressionType == rateImpressionType) {
            Log.debug("Om Tracker called for impression of type ${impressionType}ntv type${adData.rateType}")
            if (adData.omEvents != null) {
                adData.omEvents?.impressionOccurred()
            }
        }
    }

    /**
     * Adds friendly obstructions for Open Measurement. When measuring a video,
     * the views of the video container that are not a SurfaceView, the play
     * button, the restart button and the progress bar are added as friendly
     * obstructions.
     *
     * @param adData The Nativo ad that contains the elements to add as
     * obstructions to its OM session.
     */
    private fun addFriendlyObstructions(adData: NtvAdData) {
        val session = adData.omSession  // nothing to add without an OM session
        if (session != null) {
            // videoContainer
            adData.videoPlayer?.videoInjectable?.videoContainer?.let { videoContainer ->
                val numChildren = videoContainer.childCount
                // Every direct child of the container is checked, but none of their children.
                for (i in 0 until numChildren) {
                    val childView = videoContainer.getChildAt(i)
                    // The SurfaceView child is not declared an obstruction; every other child is
                    // marked as video controls.
                    if (childView !is SurfaceView) {
                        session.addFriendlyObstruction(
                            childView,
                            FriendlyObstructionPurpose.VIDEO_CONTROLS,
                            null
                        )
                    }
                }
            }

            // play btn
            adData.videoPlayer?.videoInjectable?.playButton?.let { playBtn ->
                session.addFriendlyObstruction(
                    playBtn,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    null
                )
            }

            // restart button
            adData.videoPlayer?.videoInjectable?.restartButton?.let { restartButton ->
                session.addFriendlyObstruction(
                    restartButton,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    null,
                )
            }

            // progress bar
            adData.videoPlayer?.videoInjectable?.progressBar?.let { progressBar ->
                session.addFriendlyObstruction(
                    progressBar,
                    FriendlyObstructionPurpose.VIDEO_CONTROLS,
                    null,
                )
            }
        }
    }

    companion object {
        /**
         * Null until the script request in initialize returns; it is shared by every session
         * created afterwards.
         */
        private var omSdkScript: String? = null

        /**
         * Activates the Open Measurement SDK, registers this trackable and loads the OM JS
         * script. [onComplete] is called once this is done, whether it succeeded or not.
         *
         * @param onComplete Called when initialization has finished
         */
        fun initialize(onComplete: () -> Unit) {
            // Activation and the request are started from a main-thread coroutine.
            MainScope().launch {
                try {
                    // A null contextRef makes !! throw; the outer catch logs it and still calls
                    // onComplete.
                    Omid.activate(NtvUtils.contextRef!!.get())
                    if (Omid.isActive()) {
                        // Registration happens only when activation succeeded, so a failed
                        // activation leaves OM out of the trackable list.
                        TrackableEventNotifier.trackableList.add(TrackableOpenMeasurementEvents())
                        Omid.updateLastActivity()
                        val url = CoreConfigService.config.omServiceUrl
                        // onComplete waits for this response, so callers learn of completion only
                        // after the script request returns.
                        CoreRequestService.request(url) { coreResponse ->
                            try {
                                // If the failure report or reading the text throws, it is logged,
                                // omSdkScript keeps its previous value and onComplete still runs.
                                CoreErrorReporting.reportHttpFailure(coreResponse, "requestOMJSContent", url)
                                omSdkScript = coreResponse.text
                            } catch (e: java.lang.Exception) {
                                Log.error(e.message)
                            }
                            onComplete()
                        }
                    } else {
                        Log.error("OM SDK activation failed")
                        // Each branch, success, inactive or exception, ends by calling onComplete.
                        onComplete()
                    }
                } catch (exception: Exception) {
                    Log.exception("OM SDK activation error", exception)
                    onComplete()
                }
            }
        }
    }
}
