/*
 * Passes ad and video tracking events on to each registered Trackable, in list order. The list is
 * built lazily with one TrackableNativoEvents instance, and more handlers can be added to it.
 */
package net.sydalor.sdk.analytics

import android.view.View
import com.sydalor.core.VideoTrackingProperties
import net.sydalor.sdk.NtvAdData

object TrackableEventNotifier {
    val trackableList: MutableList<Trackable> by lazy {
        mutableListOf<Trackable>().apply {
            add(TrackableNativoEvents())
        }
    }

    fun notifyTrackingKeys(keysToTrack: List<String>, trackingKeys: Map<String, VideoTrackingProperties>, adData: NtvAdData) {
        // Each handler receives the same keys, map and ad data, so one exception stops the
        // handlers after it.
        trackableList.forEach { it.fireVideoTracking(keysToTrack, trackingKeys, adData) }
    }

    fun notifyImpression(view: View?, adData: NtvAdData) {
        trackableList.forEach { it.trackImpression(adData) }
    }

    fun notifyViewClick(view: View?, adData: NtvAdData) {
        trackableList.forEach {
            it.trackViewClicked(view, adData)
            it.trackAdClick(adData)
        }
    }

    fun notifyAdEvent(view: View?, adData: NtvAdData) {
        trackableList.forEach { it.trackAdEvent(adData) }
    }

    fun notifyViewEvent(view: View?, adData: NtvAdData) {
        trackableList.forEach { it.trackViewEvent(view, adData) }
    }
}
