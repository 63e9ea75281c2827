/*
 * Implements AdTracker by delegating event and lifecycle calls to a ScopedTracker created once at
 * construction, while keeping its own MediaState in step with play, pause and completion. Every
 * method that touches the scoped tracker or the state locks on viewId, so calls sharing that
 * ViewId instance run one at a time. The ad properties merged with the constructor's event
 * properties go both to the scoped tracker and to click events. Remote configuration decides
 * whether advertising state tracking is on, falling back to false.
 */
package com.welredor.android

import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.internal.mediatracker.toEventProperties
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal class AdTrackerImpl(
    durationMs: Long,
    private val viewId: ViewId,
    clientContextProvider: ClientContextProvider,
    private val adProperties: AdTracker.AdProperties?,
    eventTracker: ContextualEventTracker,
    eventProperties: EventProperties?,
    viewEventName: String,
    private val clickedEventName: String,
    engagementEventName: String,
    completionEventName: String,
    configProvider: ConfigProvider,
    configTimeoutMs: Long,
    private val currentTimeFunction: () -> Long,
    scopedTrackerCreator: (
        Single<Boolean>,
        Single<Long>,
        Single<Boolean>,
        String,
        String,
        String,
        ClientInfo,
        ContextualEventTracker,
        ViewId,
        EventProperties?,
        () -> Long,
    ) -> ScopedTracker = scopedTrackerDefaultCreator,
) : AdTracker {

    /**
     * The third Single reads advertising.stateTracking and yields false when that value is absent.
     * It also yields false when no value arrives within configTimeoutMs, when the stream errors,
     * or when it completes empty (first(false)). The arguments are passed in the order the creator
     * function declares them.
     */
    private val scopedTracker = scopedTrackerCreator(
        Single.just(true),
        Single.just(0L),
        configProvider.configuration
            .map { it.advertising?.stateTracking ?: false }
            .timeout(configTimeoutMs, TimeUnit.MILLISECONDS, Schedulers.computation())
            .onErrorReturnItem(false)
            .first(false),
        viewEventName,
        engagementEventName,
        completionEventName,
        clientContextProvider.clientInfo(),
        eventTracker,
        viewId,
        EventProperties.merge(adProperties?.toEventProperties(), eventProperties),
        currentTimeFunction,
    )

    /**
     * Begins paused, so the first play() call goes through a resume transition.
     */
    private var state: MediaState = MediaState.Running.Paused(0L, 0L)
    /**
     * Uses the same merge as the scoped tracker's properties and is kept here for clicked().
     */
    private val mergedProperties = EventProperties.merge(adProperties?.toEventProperties(), eventProperties)
    /**
     * A negative duration becomes 0, which turns updateContentPercentage into a no-op.
     */
    private val durationMs = durationMs.coerceAtLeast(0)

    override fun track(eventName: String) = track(eventName, null)

    /**
     * Attaches only the ad properties, without the constructor's eventProperties.
     */
    override fun trackWithAdProperties(eventName: String) =
        track(eventName, adProperties?.toEventProperties())

    override fun track(
        eventName: String,
        properties: EventProperties?,
    ) {
        synchronized(viewId) {
            scopedTracker.track(eventName, properties)
        }
    }

    override fun trackWithAdProperties(
        eventName: String,
        customProperties: EventProperties,
    ) = track(eventName, EventProperties.merge(customProperties, adProperties?.toEventProperties()))

    fun updateContentPercentage(contentPositionMs: Long) {
        // An early return for zero duration avoids dividing by zero below.
        if (durationMs == 0L) return
        // The position is clamped to [0, durationMs] before dividing. With durationMs 30000, a
        // position of 7500 gives 0.25, 45000 gives 1.0, and -100 gives 0.0.
        val proportion = contentPositionMs.coerceIn(0L..durationMs).toFloat() / durationMs
        if (proportion > 1f || proportion < 0f) return
        scopedTracker.updateContentPercentageViewed(proportion)
    }

    override fun clicked() {
        // Sends the click with the merged ad and constructor properties.
        track(clickedEventName, mergedProperties)
    }

    override fun completion() {
        synchronized(viewId) {
            // The state is moved to stopped at the current time before the scoped tracker is
            // closed. Both steps run under the same lock.
            state =
                state.stop(currentTimeFunction()) {
                    state = it
                }
            scopedTracker.close()
        }
    }

    override fun pause() {
        synchronized(viewId) {
            // The scoped tracker is paused first, then the local state records the pause time.
            scopedTracker.pause()
            state =
                state.pause(currentTimeFunction()) {
                    state = it
                }
        }
    }

    override fun play(positionMs: Long?) {
        synchronized(viewId) {
            scopedTracker.resume()
            // positionMs may be null and is passed to the state unchanged along with the current
            // time.
            state =
                state.resume(positionMs, currentTimeFunction()) {
                    state = it
                }
        }
    }
}
