package net.sydalor.sdk.analytics

import android.view.View
import com.sydalor.core.VideoTrackingProperties
import net.sydalor.sdk.NtvAdData

/** Anything being tracked will implement this interface
 *
 * Each function receives the event object (NtvAdData) with all the
 * details about the content being tracked and any platform-specific information (view, video)
 */
interface Trackable {
    /**
     * Each method receives the ad data for the event being tracked.
     */
    fun trackViewAppeared(view: View, data: NtvAdData)
    fun trackImpression(data: NtvAdData)
    fun trackViewEvent(view: View?, data: NtvAdData)
    fun trackAdEvent(data: NtvAdData)
    fun trackViewClicked(view: View?, data: NtvAdData)
    fun trackAdClick(data: NtvAdData)
    /**
     * `keysToTrack` selects entries from `trackingKeys` to send for this ad.
     */
    fun fireVideoTracking(keysToTrack: List<String>, trackingKeys: Map<String, VideoTrackingProperties>, adData: NtvAdData)
}
