/*
 * Turns ad data into tracking calls for the Trackable callbacks. Each callback reads URLs from the
 * ad's CoreAdData or from video tracking properties. Plain URLs go through
 * CoreRequestService.request, whose callbacks report HTTP failures, and third-party tag strings
 * are loaded through requestWithWebViewFor. When a required URL is empty, the code logs it and
 * records a message instead of sending a request. Video tracking keeps per-ad state in NtvAdData's
 * tracked-key collections, so some keys are sent only once.
 */
package net.sydalor.sdk.analytics

import android.view.View
import com.sydalor.core.CoreAdData
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.CoreRequestService
import com.sydalor.core.CoreSettings
import com.sydalor.core.Log
import com.sydalor.core.VideoTrackingProperties
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.utils.NtvUtils

internal class TrackableNativoEvents : Trackable {
    /**
     * Does nothing, so this callback sends no request.
     */
    override fun trackImpression(adData: NtvAdData) {
    }

    override fun trackAdEvent(adData: NtvAdData) {
        // Without core ad data nothing is sent, neither the pixel nor the displayName request.
        val coreAdData: CoreAdData = adData.coreAdData ?: return
        // The 70% pixel URL is read from the placement field, and an empty value takes the else
        // branch.
        val percent70ImpressionPixelUrl: String = coreAdData.placement
        if (percent70ImpressionPixelUrl.length > 0) {
            CoreRequestService
                .request(percent70ImpressionPixelUrl) { coreResponse ->
                    CoreErrorReporting.reportHttpFailure(
                        coreResponse,
                        "Failed tracking percent70ImpressionPixelUrl",
                        percent70ImpressionPixelUrl
                    )
                    // Runs in the response callback after the failure report, so it is logged
                    // whatever the outcome.
                    logAdMessage(adData, "Pixel tracking fired")
                }
        } else {
            logAdMessage(adData, "Could not fire 70% impression. Tracking URL is null.")
            CoreErrorReporting.recordMessage("percent70ImpressionPixelUrl is empty. -AdID:" + coreAdData.adId)
        }
        var displayName: String? = coreAdData.displayName
        // A null or empty displayName ends the method here, after the pixel step has already run.
        if ((displayName != null && displayName.isEmpty()) || displayName == null) {
            return
        }
        // Valid URLs are requested directly, anything else is loaded in a web view
        if (NtvUtils.isUrlValid(displayName)) {
            // This request has an empty callback, so its failures are neither reported nor logged,
            // unlike the pixel request.
            CoreRequestService
                .request(displayName) { }
        } else if (displayName != null && !displayName.isEmpty()) {
            CoreRequestService.requestWithWebViewFor(displayName)
        }
    }

    override fun trackViewEvent(view: View?, adData: NtvAdData) {
        val coreAdData: CoreAdData? = adData.coreAdData
        if (coreAdData != null) {
            // Third-party vCPM trackers load in a web view whether or not the vCPM pixel URL
            // exists.
            val thirdPartyImpressions: String? = coreAdData.thirdPartyVcpmTrackers
            if (thirdPartyImpressions != null && !thirdPartyImpressions.isEmpty()) {
                CoreRequestService.requestWithWebViewFor(
                    thirdPartyImpressions
                )
            }
            val vcpmImpressionUrl: String = coreAdData.vcpmImpressionPixelUrl
            if (vcpmImpressionUrl.length > 0) {
                CoreRequestService.request(vcpmImpressionUrl) { coreResponse ->
                    CoreErrorReporting.reportHttpFailure(
                        coreResponse, "Failed track vCPM", vcpmImpressionUrl
                    )
                    // The text reads "Viewable Impression tracking fired. and third party tags
                    // fired." when third-party trackers were present.
                    logAdMessage(
                        adData,
                        "Viewable Impression tracking fired." + (if (thirdPartyImpressions != null && thirdPartyImpressions.length > 0) " and third party tags" else "") + " fired."
                    )
                }
                return
            } else {
                // An empty vCPM URL is logged and recorded, but any third-party trackers above
                // have already been loaded.
                logAdMessage(adData, "Could not fire primary impression. Tracking URL is empty.")
                CoreErrorReporting.recordMessage(
                    ("vCPMImpressionPixelUrl is empty. -AdID:"
                            + coreAdData.adId)
                )
                return
            }
        }
    }

    override fun trackViewAppeared(view: View, adData: NtvAdData) {
    }

    override fun fireVideoTracking(
        keysToTrack: List<String>,
        trackingKeys: Map<String, VideoTrackingProperties>,
        adData: NtvAdData
    ) {
        // Keys are handled in list order, and a key with no entry in trackingKeys is skipped
        // silently.
        for (key in keysToTrack) {
            Log.info("Tracking $key")
            if (key == null) {
                break
            }
            val properties: VideoTrackingProperties? = trackingKeys[key]
            if (properties != null) {
                // Only trackedOnceVideoKeys and trackedReplayVideoKeys block a repeat. Type 2 keys
                // and type 0 keys other than mute/unmute fire again on every call.
                if (!adData.trackedOnceVideoKeys.contains(key)
                    && !adData.trackedReplayVideoKeys.contains(key)
                ) {
                    // Remember the key according to its tracking type
                    when (properties.trackingType) {
                        // Type 2 keys are stored in trackedMultipleVideoKeys, which this method
                        // never checks, so they never block later firing.
                        2 -> adData.trackedMultipleVideoKeys.add(
                            key
                        )

                        // With type 0, only "mute" or "unmute" (any case) is stored, and storing
                        // it stops it from firing again.
                        0 -> if (key.equals("mute", ignoreCase = true) || key.equals("unmute", ignoreCase = true)
                        ) {
                            adData.trackedReplayVideoKeys.add(key)
                        }

                        // Type 1 keys are stored after their first firing, so later calls skip
                        // them.
                        1 -> adData.trackedOnceVideoKeys.add(
                            key
                        )
                    }
                    // The URL is the ad's base tracking URL with the joined parameter values
                    // appended directly.
                    val baseUrl: String? = adData.videoBaseTrackingUrl
                    if (baseUrl != null && !baseUrl.isEmpty()) {
                        val paramValues = properties.paramValues
                        val sParamValues: String = paramValues.joinToString(",")
                        val extraParam: String? = properties.extraParam
                        // For example, base "B", paramValues [a, b] and extraParam "x" give
                        // "Ba,b,x". Without extraParam the result is "Ba,b".
                        val url = if (extraParam != null && extraParam.length > 0)
                            baseUrl + sParamValues + "," + properties.extraParam
                        else
                            baseUrl + sParamValues
                        CoreRequestService
                            .request(url) { coreResponse ->
                                CoreErrorReporting.reportHttpFailure(
                                    coreResponse, "Failed fire video tracking", url
                                )
                            }
                    } else {
                        // A missing base URL skips only the main request; the key has already been
                        // stored, so a fire-once key will not retry.
                        CoreErrorReporting.recordMessage(
                            ("Video tracking failed. Could not find base tracking url. AdID: "
                                    + adData.adID)
                        )
                        Log
                            .error("Video tracking failed. Could not find base tracking url. Please contact support@adsdk.example.")
                    }
                    // The third-party URL is loaded even when the base tracking URL was missing.
                    val thirdPartyUrl: String? = properties.thirdPartyUrl
                    if (thirdPartyUrl != null && thirdPartyUrl.length > 0) {
                        CoreRequestService.requestWithWebViewFor(
                            thirdPartyUrl
                        )
                    }
                }
            }
        }
    }

    override fun trackAdClick(adData: NtvAdData) {
        val coreAdData: CoreAdData? = adData.coreAdData
        if (coreAdData != null) {
            // On click, third-party CPM trackers are loaded in a web view if present. No
            // first-party request is sent here.
            val cpmUrl: String? = coreAdData.thirdPartyCpmTrackers
            if (cpmUrl != null && !cpmUrl.isEmpty()) {
                logAdMessage(adData, "Third party tags for CPM impression will be fired.")
                CoreRequestService.requestWithWebViewFor(cpmUrl)
            }
        }
    }

    override fun trackViewClicked(view: View?, adData: NtvAdData) {
        // With the placeholder mode override on, the view-click callback sends nothing.
        if (!CoreSettings.isPlaceholderModeOverride()) {
            val coreAdData: CoreAdData? = adData.coreAdData
            if (coreAdData != null) {
                // The CPM URL is read from the headline field, and an empty value is logged and
                // recorded instead.
                val cpmUrl: String = coreAdData.headline
                if (cpmUrl.length > 0) {
                    CoreRequestService.request(cpmUrl) { coreResponse ->
                        logAdMessage(adData, "Impression tracking fired.")
                        CoreErrorReporting.reportHttpFailure(
                            coreResponse, "Failed to track CPM", cpmUrl
                        )
                    }
                    return
                } else {
                    logAdMessage(
                        adData,
                        "Could not find URL to perform CPM/ inventory tracking."
                    )
                    CoreErrorReporting.recordMessage(
                        ("cpmImpressionPixelUrl is empty. -AdID:"
                                + coreAdData.adId)
                    )
                    return
                }
            }
        }
    }

    companion object {
        private fun logAdMessage(ntvAdData: NtvAdData?, message: String?) {
            // Prefixes each message with the ad object's hashCode, or 0 for null, so log lines
            // from one ad can be grouped together.
            val fullMessage = (if (ntvAdData != null) ntvAdData.hashCode() else 0).toString() + ": " + message
            Log.info(fullMessage)
        }
    }
}
