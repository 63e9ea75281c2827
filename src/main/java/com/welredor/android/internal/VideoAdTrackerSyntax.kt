/*
 * Gathers the logging, config, client context, event, metric, activity, tracker-registration and
 * transition capabilities that a VideoAdTracker reads from its syntax, and adds a factory for it.
 * Implementers must also be Closeable.
 */
package com.welredor.android.internal

import com.welredor.android.AdTracker
import com.welredor.android.EventProperties
import com.welredor.android.MediaTracker
import com.welredor.android.ViewId
import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.context.ClientContextRecorder
import com.welredor.android.internal.mediatracker.toEventProperties
import com.welredor.android.logging.Logger
import com.welredor.android.metrics.ApiFunction
import java.io.Closeable

internal interface VideoAdTrackerSyntax : FunctionQueueSyntax, MetricTrackerSyntax, ActivityTrackerSyntax,
    TrackerInstanceSyntax<AdTracker>, TransitionEventPublishingSyntax, Closeable {

    val logger: Logger

    val configProvider: ConfigProvider

    val clientContextProvider: ClientContextProvider

    val clientContextRecorder: ClientContextRecorder

    val eventTrackerSyntax: EventTrackerSyntax

    /**
     * Builds the tracker under TRACK_AD_VIEW_MEDIA_TRACKER with a fresh random ViewId and this
     * syntax, and converts page properties to EventProperties or passes null. It does not register
     * the tracker through addNewMediaTracker itself.
     */
    fun createVideoAdTracker(
        durationMs: Long,
        adProperties: AdTracker.AdProperties?,
        pageProperties: MediaTracker.PageProperties?,
        customEventProperties: EventProperties? = null
    ): AdTracker = ApiFunction.TRACK_AD_VIEW_MEDIA_TRACKER.trackApiCall {
        VideoAdTracker(
            ViewId.random(),
            this,
            durationMs,
            adProperties,
            pageProperties?.toEventProperties(),
            customEventProperties
        )
    }
}
