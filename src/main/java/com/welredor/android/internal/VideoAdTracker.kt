/*
 * Implements AdTracker for video ads as a thin layer over AdTrackerImpl, which is built with the
 * four video ad event names. Every public call runs inside syntax.metricTracker.trackApiCall under
 * its own ApiFunction. It does local work first, then delegates to adTrackerImpl with the caller's
 * arguments. The local work is trackViewEvent, which only logs and records activity, or, for pause
 * and play, a direct trackActivity call. Building an instance already logs a VideoAdView.
 */
package com.welredor.android.internal

import com.welredor.android.AdTracker
import com.welredor.android.AdTrackerImpl
import com.welredor.android.EventProperties
import com.welredor.android.ViewId
import com.welredor.android.internal.mediatracker.toEventProperties
import com.welredor.android.metrics.ApiFunction

internal class VideoAdTracker(
    private val viewId: ViewId,
    private val syntax: VideoAdTrackerSyntax,
    durationMillis: Long,
    private val adProperties: AdTracker.AdProperties?,
    pageProperties: EventProperties?,
    private val customEventProperties: EventProperties?
) : AdTracker {

    /**
     * The recorder comes from the event tracker syntax's contextual tracker, and the final lambda
     * reads the wall clock.
     */
    private val adTrackerImpl = AdTrackerImpl(
        durationMillis = durationMillis,
        viewId = viewId,
        clientContextProvider = syntax.clientContextProvider,
        adProperties = adProperties,
        videoPlayerRecorder = syntax.eventTrackerSyntax.contextualEventTracker(),
        pageProperties = pageProperties,
        adViewEventName = VIDEO_AD_VIEW,
        adClickedEventName = VIDEO_AD_CLICKED,
        adEngagementEventName = VIDEO_AD_ENGAGEMENT,
        adCompleteEventName = VIDEO_AD_COMPLETION,
        configProvider = syntax.configProvider,
        500L,
        { System.currentTimeMillis() }
    )

    /**
     * Runs after adTrackerImpl is built, since initializers run in declaration order; the merged
     * properties reach only the log line.
     */
    init {
        trackViewEvent(
            viewId,
            VIDEO_AD_VIEW,
            EventProperties.merge(adProperties?.toEventProperties(), customEventProperties)
        )
    }

    override fun track(eventName: String) {
        syntax.metricTracker.trackApiCall(ApiFunction.TRACK_EVENT_AD_TRACKER) {
            trackViewEvent(viewId, eventName, null)
            adTrackerImpl.track(eventName)
        }
    }

    override fun track(eventName: String, properties: EventProperties?) {
        syntax.metricTracker.trackApiCall(ApiFunction.TRACK_EVENT_AD_TRACKER) {
            trackViewEvent(viewId, eventName, properties)
            adTrackerImpl.track(eventName, properties)
        }
    }

    /**
     * The log line carries the merged ad and custom properties, while adTrackerImpl.clicked gets
     * no arguments from here.
     */
    override fun clicked() {
        syntax.metricTracker.trackApiCall(ApiFunction.CLICKED_AD_TRACKER) {
            trackViewEvent(
                viewId,
                VIDEO_AD_CLICKED,
                EventProperties.merge(adProperties?.toEventProperties(), customEventProperties)
            )
            adTrackerImpl.clicked()
        }
    }

    override fun trackWithAdProperties(eventName: String) {
        syntax.metricTracker.trackApiCall(ApiFunction.TRACK_EVENT_AD_PROPERTIES_AD_TRACKER) {
            trackViewEvent(viewId, eventName, adProperties?.toEventProperties())
            adTrackerImpl.trackWithAdProperties(eventName)
        }
    }

    /**
     * The log gets the ad properties merged with the custom ones, while adTrackerImpl receives
     * only the event name and the custom properties.
     */
    override fun trackWithAdProperties(eventName: String, customProperties: EventProperties) {
        syntax.metricTracker.trackApiCall(ApiFunction.TRACK_EVENT_AD_PROPERTIES_AD_TRACKER) {
            trackViewEvent(
                viewId,
                eventName,
                EventProperties.merge(adProperties?.toEventProperties(), customProperties)
            )
            adTrackerImpl.trackWithAdProperties(eventName, customProperties)
        }
    }

    /**
     * Pause and play skip logging and only record activity before delegating.
     */
    override fun pause() {
        syntax.metricTracker.trackApiCall(ApiFunction.PAUSE_AD_TRACKER) {
            syntax.trackActivity()
            adTrackerImpl.pause()
        }
    }

    override fun play(positionMs: Long?) {
        syntax.metricTracker.trackApiCall(ApiFunction.PLAY_AD_TRACKER) {
            syntax.trackActivity()
            adTrackerImpl.play(positionMs)
        }
    }

    override fun completion() {
        syntax.metricTracker.trackApiCall(ApiFunction.COMPLETION_AD_TRACKER) {
            trackViewEvent(viewId, VIDEO_AD_COMPLETION, null)
            adTrackerImpl.completion()
        }
    }

    /**
     * Properties appear only in the info log and are not recorded. The viewId parameter shadows
     * the field, but every caller passes that same field.
     */
    private fun trackViewEvent(viewId: ViewId, eventName: String, properties: EventProperties?) {
        syntax.logger.i { "Track: $viewId $eventName $properties" }
        syntax.trackActivity()
    }
}
