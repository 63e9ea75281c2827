/*
 * Turns a list of video event names for one ad into Open Measurement media calls, run as a suspend
 * function that takes a CoroutineScope. Each name is compared against the event names held by the
 * TrackableOpenMeasurementEvents instance, plus the literals "mute" and "unmute". The matching
 * branch calls start, quartile, pause, volume or player-state methods on the ad's omVideoEvents,
 * and for some rateType values also fires an impression. Any exception stops processing of the
 * remaining names, is recorded once, and marks the ad's video as complete.
 */
package net.sydalor.sdk.analytics

import com.iab.omid.library.nativo.adsession.ImpressionType
import com.iab.omid.library.nativo.adsession.media.PlayerState
import com.sydalor.core.CoreCompositeError
import com.sydalor.core.CoreErrorReporting
import com.sydalor.core.Log
import kotlinx.coroutines.CoroutineScope
import net.sydalor.sdk.NtvAdData

internal class TrackableOpenMeasurementEventsTrackVideoProgressClosure(private val eventNames: List<String>, private val ad: NtvAdData, private val trackable:TrackableOpenMeasurementEvents) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            for (event in eventNames) {
                Log.debug("Om Tracker called on ad ${ad.adID} for event $event")

                // Every event needs the player, so a null videoPlayer throws before any branch
                // runs and lands in the catch below.
                val  player = ad.videoPlayer!!
                // Only the first matching branch runs, and names that match no branch are ignored.
                when {
                    event == trackable.videoStartEvent -> {
                        val duration = player.duration.toFloat()
                        // Volume is reported as 0 when muted and 1 otherwise.
                        ad.omVideoEvents?.start(duration, if (player.isMuted) 0F else 1F)
                        // The event that fires the impression depends on rateType: 7 fires it at
                        // start, 5 at the vvi event and 6 at the end event; any other value fires
                        // none here.
                        if (ad.rateType == 7) {
                            trackable.fireImpression(ad, ImpressionType.OTHER)
                        }
                    }
                    event == trackable.vviEvent -> {
                        if (ad.rateType == 5) {
                            trackable.fireImpression(ad, ImpressionType.OTHER)
                        }
                    }
                    event == trackable.progress25Event -> {
                        ad.omVideoEvents?.firstQuartile()
                    }
                    event == trackable.progress50Event -> {
                        ad.omVideoEvents?.midpoint()
                    }
                    event == trackable.progress75Event -> {
                        ad.omVideoEvents?.thirdQuartile()
                    }
                    event == trackable.videoEndEvent -> {
                        if (ad.rateType == 6) {
                            trackable.fireImpression(ad, ImpressionType.OTHER)
                        }
                        ad.omVideoEvents?.complete()
                        // The catch block sets this same flag on failure, so videoComplete is true
                        // both after a normal end and after an error.
                        ad.videoComplete = true
                    }
                    event == trackable.pauseEvent -> {
                        ad.omVideoEvents?.pause()
                    }
                    event == trackable.resumeEvent -> {
                        ad.omVideoEvents?.resume()
                    }
                    event == trackable.videoSkippedEvent -> {
                        ad.omVideoEvents?.skipped()
                    }
                    event == trackable.fullscreenEvent -> {
                        ad.omVideoEvents?.playerStateChange(PlayerState.FULLSCREEN)
                    }
                    event == trackable.exitFullscreenEvent -> {
                        ad.omVideoEvents?.playerStateChange(PlayerState.NORMAL)
                        // A null videoInjectable throws here after the NORMAL state change has
                        // already been sent.
                        trackable.trackViewAppeared(player.videoInjectable!!.view, ad)
                    }
                    event == "mute" -> {
                        ad.omVideoEvents?.volumeChange(0F)
                    }
                    event == "unmute" -> {
                        ad.omVideoEvents?.volumeChange(1F)
                    }
                }
            }
        } catch (e: Exception) {
            // The loop is abandoned at the failing name, so later names in the list are never
            // processed.
            CoreErrorReporting.addErrorIfAbsent(CoreCompositeError(e, "trackVideoProgressInternal"))
            ad.videoComplete = true
        }
    }
}
