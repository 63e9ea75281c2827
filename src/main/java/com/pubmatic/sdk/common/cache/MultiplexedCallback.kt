// RxCancellable is internal to kotlinx-coroutines-rx2.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION")

package com.pubmatic.sdk.common.cache

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.compose.foundation.lazy.layout.Averages
import androidx.compose.foundation.lazy.layout.g
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
import androidx.compose.runtime.ShouldPauseCallback
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.roundToIntRect
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.preload.PreCacheHelper
import androidx.media3.exoplayer.source.preload.c_2
import androidx.work.DirectExecutor
import com.amazon.aps.ads.Aps
import com.amazon.aps.ads.ApsMigrationUtil
import com.amazon.aps.ads.listeners.ApsInitializationListener
import com.amazon.aps.ads.model.ApsInitConfig
import com.amazon.aps.ads.model.ApsInitializationStatus
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.device.ads.AdRegistration
import com.android.volley.AuthFailureError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.EnhancedIntentService
import com.torneren.android.app.customview.PermissionRevokedDialog
import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerFragment
import com.pubmatic.openwrap.POWAdsLoader
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.RxCancellable
import net.sydalor.android.dispatch4.AfMediaCommand
import net.sydalor.android.di.CloseTriggerCall
import net.sydalor.android.futures.DeferredCompletionCallback
import net.sydalor.android.openwrap.POWCommunicator
import net.sydalor.android.openwrap.POWErrorCode
import net.sydalor.android.webview.IfSpecificPresentCommand
import net.sydalor.android.requests.AfNetworkCommand
import net.sydalor.android.concurrent.CountWhenCommand
import net.sydalor.android.concurrent.LastTimeCommand
import net.sydalor.android.providers.SdkValueSupplier

/**
 * Implements many single-method callback interfaces in one class, keeping two untyped values that
 * each method casts to the types it needs and then forwards to the real handler. Only the
 * one-argument invoke, accept, attachCompleter and perform branch on selector; every other method
 * ignores it and reads first and second the same way each time. A caller must build an instance
 * whose selector and value pair match the interface it will be passed as, since a mismatch fails
 * with a cast exception when the callback fires, not at construction. No state is kept beyond the
 * three constructor values, which are read-only.
 */
class MultiplexedCallback(val selector: Int, val first: Any?, val second: Any?) : POBCacheManager.ProfileResultListener,
    Consumer<Any?>, CallbackToFutureAdapter.Resolver<Any?>, AccessibilityViewCommand, ShouldPauseCallback,
    Response.ErrorListener, ObservableOnSubscribe<Any?>, OnCompleteListener<Any?>, Continuation<Any?, Any?>,
    TextRangeScopeMeasurePolicy, ApsAsyncUtil.ApsReturnRunnable<Any?>, ApsInitializationListener,
    OnApplyWindowInsetsListener, ListenerSet.Event<Any?>, ListenerSet.IterationFinishedEvent<Any?>,
    Deferred.DeferredHandler<Any?> {
    /**
     * Runs once per finished listener iteration: the FlagSet holding every flag raised in that
     * iteration is paired with the collector's f to build one AnalyticsListener.Events, so the
     * listener sees those events together in a single onEvents call.
     */
    override fun invoke(listener: Any?, value: FlagSet) {
        var analyticsCollector = first as DefaultAnalyticsCollector
        val player = second as Player
        val castToType2 = listener as AnalyticsListener
        castToType2.onEvents(player, AnalyticsListener.Events(value, analyticsCollector.f))
    }

    /**
     * When r is already true it is returned without touching the Averages; otherwise h runs, p is
     * stored as the resume time, and r is recomputed from g.
     */
    override fun shouldPause(): Boolean {
        var lazyListState = first as g
        var sheetState = second as Averages
        if (!lazyListState.r) {
            lazyListState.h()
            sheetState.saveResumeTimeNanos(lazyListState.p)
            // r becomes true only when g returns false for o and the summed estimate; with
            // resumeTimeNanos 3000 and pauseTimeNanos 2000, g receives 5000.
            lazyListState.r = !lazyListState.g(
                lazyListState.o,
                sheetState.resumeTimeNanos + sheetState.pauseTimeNanos
            )
        }
        return lazyListState.r
    }

    /**
     * first is always the EventTime and selector fixes the type of second; selector 20 and any
     * value outside 17 to 26 take the CueGroup branch.
     */
    override fun invoke(listener: Any?) {
        when (selector) {
            17 -> {
                var ec = first as AnalyticsListener.EventTime
                var parameters = second as PlaybackParameters
                var ca = listener as AnalyticsListener
                ca.onPlaybackParametersChanged(ec, parameters)
            }
            18 -> {
                var ec = first as AnalyticsListener.EventTime
                var parameters = second as TrackSelectionParameters
                var ca = listener as AnalyticsListener
                ca.onTrackSelectionParametersChanged(ec, parameters)
            }
            19 -> {
                var ec = first as AnalyticsListener.EventTime
                var commands = second as Player.Commands
                var ca = listener as AnalyticsListener
                ca.onAvailableCommandsChanged(ec, commands)
            }
            21 -> {
                var ec = first as AnalyticsListener.EventTime
                var attributes = second as AudioAttributes
                var ca = listener as AnalyticsListener
                ca.onAudioAttributesChanged(ec, attributes)
            }
            22 -> {
                var ec = first as AnalyticsListener.EventTime
                var metadata = second as Metadata
                var ca = listener as AnalyticsListener
                ca.onMetadata(ec, metadata)
            }
            23 -> {
                var ec = first as AnalyticsListener.EventTime
                var tracks = second as Tracks
                var ca = listener as AnalyticsListener
                ca.onTracksChanged(ec, tracks)
            }
            24 -> {
                var ec = first as AnalyticsListener.EventTime
                // The cast to List<Cue> does not check elements, so a list of another element type
                // passes here and fails only where an element is read as a Cue.
                var cues = second as List<Cue>
                var ca = listener as AnalyticsListener
                ca.onCues(ec, cues)
            }
            25 -> {
                var ec = first as AnalyticsListener.EventTime
                var deviceInfo = second as DeviceInfo
                var ca = listener as AnalyticsListener
                ca.onDeviceInfoChanged(ec, deviceInfo)
            }
            26 -> {
                var ec = first as AnalyticsListener.EventTime
                var videoSize = second as VideoSize
                var ca = listener as AnalyticsListener
                ca.onVideoSizeChanged(ec, videoSize)
                // Both overloads are called so listeners that override either the VideoSize form
                // or the width and height form get the change; the older form gets 0 as the
                // unapplied rotation.
                ca.onVideoSizeChanged(ec, videoSize.width, videoSize.height, 0, videoSize.pixelWidthHeightRatio)
            }

            else -> {
                // Reached for selector 20 and for every unlisted value, so an unexpected selector
                // shows up as a failed CueGroup cast rather than being ignored.
                var ec = first as AnalyticsListener.EventTime
                var cg = second as CueGroup
                var ca = listener as AnalyticsListener
                ca.onCues(ec, cg)
            }
        }
    }

    /**
     * Selector 1 replays a downstream format change using the dispatcher's window index and media
     * period id; 5 reports preparation, and every other value reports pre-cache progress, both to
     * PreCacheHelper.Listener with helper.k.a as first argument.
     */
    override fun accept(listener: Any?) {
        when (selector) {
            1 -> {
                var dispatcher = first as MediaSourceEventListener.EventDispatcher
                var loadData = second as MediaLoadData
                val eventListener = listener as MediaSourceEventListener
                eventListener.onDownstreamFormatChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId, loadData)
            }
            5 -> {
                var helper = first as c_2
                var mediaItem = second as MediaItem
                (listener as PreCacheHelper.Listener).onPrepared(helper.k.a, mediaItem)
            }
            else -> {
                var helper = first as c_2
                // The three progress values are passed as stored in the command; nothing is
                // recomputed here, so 2000000 of 8000000 microseconds arrives with whatever
                // percentage the command already holds.
                var progress = second as AfMediaCommand
                (listener as PreCacheHelper.Listener).onPreCacheProgress(
                    helper.k.a,
                    progress.preCachedDurationUs,
                    progress.totalDurationUs,
                    progress.percentage
                )
            }
        }
    }

    /**
     * The return value is the tag the adapter uses to describe the resulting future, not the
     * future's result.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (selector) {
            2 -> {
                // Selector 2 reports the coroutine's completion through
                // DeferredCompletionCallback, which gets both the completer and the deferred;
                // second is returned as the tag.
                var deferred = first as kotlinx.coroutines.Deferred<Any>
                deferred.invokeOnCompletion(DeferredCompletionCallback(completer, deferred))
                return second
            }
            else -> {
                // Any other selector runs block on executor; the cancellation listener and the
                // command receive the same AtomicBoolean instance, which starts as false.
                var executor = first as Executor
                var block = second as () -> Any?
                val cancelled = AtomicBoolean(false)
                // DirectExecutor runs the listener on whatever thread cancels the future, with no
                // hand-off to another thread.
                completer.addCancellationListener(
                    CountWhenCommand(cancelled, 1),
                    DirectExecutor.INSTANCE
                )
                var command = LastTimeCommand(cancelled, completer, block, 1)
                // Submitting only after the listener is registered means a cancellation that
                // arrives while the block runs already has a listener in place.
                executor.execute(command)
                // This branch returns Unit as the tag.
                return Unit
            }
        }
    }

    /**
     * Hands one provider to two handlers in order; if firstHandler throws, secondHandler never
     * runs.
     */
    override fun handle(provider: Provider<Any?>) {
        var firstHandler = first as Deferred.DeferredHandler<Any?>
        var secondHandler = second as Deferred.DeferredHandler<Any?>
        firstHandler.handle(provider)
        secondHandler.handle(provider)
    }

    /**
     * Sizes the link's placeable to the rounded bounds of its text path; with no TextLayoutResult
     * yet, or when b finds no range for the annotation, it lays out at 0 by 0, each case with a
     * different SdkValueSupplier.
     */
    override fun measure(scope: TextRangeLayoutMeasureScope): TextRangeLayoutMeasureResult {
        var linkScope = first as TextLinkScope
        var annotationRange = second as AnnotatedString.Range<*>
        var layoutResult: TextLayoutResult? = linkScope.textLayoutResult
        if (layoutResult == null) {
            return scope.layout(0, 0, SdkValueSupplier(9))
        } else {
            var linkRange = TextLinkScope.b(annotationRange, layoutResult)
            if (linkRange == null) {
                return scope.layout(0, 0, SdkValueSupplier(10))
            } else {
                val path = layoutResult.getPathForRange(linkRange.start, linkRange.end)
                val bounds = path.getBounds()
                // Each edge is rounded on its own, so left 1.4 and right 10.6 become 1 and 11,
                // giving width 10; the rounded rect then goes to CloseTriggerCall with 2.
                val bounds1 = bounds.roundToIntRect()
                val widthAndHeight = bounds1.width
                val widthAndHeight1 = bounds1.height
                return scope.layout(widthAndHeight, widthAndHeight1, CloseTriggerCall(bounds1, 2))
            }
        }
    }

    /**
     * Delegates to the static m with the stored wrapper and message view plus the view and insets
     * from the callback, and hands m's result back as the insets to apply.
     */
    override fun onApplyWindowInsets(
        view: View,
        windowInsetsCompat: WindowInsetsCompat
    ): WindowInsetsCompat {
        var wrapper = first as DefaultInAppMessageViewWrapper
        var messageView = second as View
        var insets = DefaultInAppMessageViewWrapper.m(wrapper, messageView, view, windowInsetsCompat)
        return insets
    }

    /**
     * The task's outcome is never read, so success, failure and cancellation all lead to a with
     * the stored intent.
     */
    override fun onComplete(task: Task<Any?>) {
        var service = first as EnhancedIntentService
        var intent = second as Intent
        service.a(intent)
    }

    /**
     * The HTTP status from the network response wins when present; otherwise the Volley error
     * class maps to a POWErrorCode passed through codeOf. A TimeoutError with no response gives
     * codeOf(TIMEOUT_ERROR), while a ServerError carrying a 503 response gives 503.
     */
    override fun onErrorResponse(error: VolleyError) {
        var communicator = first as POWCommunicator
        var loader = second as POWAdsLoader
        Log.d("POWCommunicator", "error :$error")
        val networkResponse = error.networkResponse
        loader.onFailure(
            networkResponse?.statusCode ?: POWErrorCode.codeOf(
                when (error) {
                    is ServerError -> POWErrorCode.SERVER_ERROR
                    is AuthFailureError -> POWErrorCode.AUTH_FAILURE_ERROR
                    is ParseError -> POWErrorCode.PARSE_ERROR
                    is NoConnectionError -> POWErrorCode.NO_CONNECTION_ERROR
                    is TimeoutError -> POWErrorCode.TIMEOUT_ERROR
                    else -> POWErrorCode.NETWORK_ERROR
                }
            ),
            error.message
        )
    }

    /**
     * Testing mode is applied before the wrapped listener runs, so it is already set when that
     * listener sees the status; a null status is forwarded unchanged.
     */
    override fun onInitializationCompleted(status: ApsInitializationStatus?) {
        var config = first as ApsInitConfig
        var listener = second as ApsInitializationListener
        Aps.setTestingMode(config.isTestingMode)
        listener.onInitializationCompleted(status)
    }

    /**
     * Passes the profile result with the stored manager and context to the static b.
     */
    override fun onProfileResult(result: Boolean) {
        var manager = first as POBCacheManager
        var context = second as Context
        POBCacheManager.b(manager, context, result)
    }

    /**
     * Both branches open url through the navigator from navigatorLazy and report the action as
     * handled; selector 3 takes the context from the fragment, where requireContext throws if it
     * is not attached, and every other selector takes it from the dialog.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        when (selector) {
            3 -> {
                var fragment = first as LocationDisclaimerFragment
                var url = second as String
                val navigator = fragment.navigatorLazy.value as INavigator
                val context = fragment.requireContext()
                navigator.launchBrowser(context, url)
                return true
            }

            else -> {
                var dialog = first as PermissionRevokedDialog
                var url = second as String
                val navigator = dialog.navigatorLazy.value as INavigator
                val context = dialog.context
                navigator.launchBrowser(context, url)
                return true
            }
        }
    }

    /**
     * Clears ApsMigrationUtil.c under the class lock only after the registration instance is
     * obtained, so code synchronizing on the same class sees the update in order; the instance
     * becomes the async result.
     */
    override fun run(): Any? {
        var appKey = first as String
        var context = second as Context
        val instance = AdRegistration.getInstance(appKey, context)
        synchronized(ApsMigrationUtil::class.java) {
            ApsMigrationUtil.c = false
        }
        return instance
    }

    /**
     * Bridges a Flow to an Rx emitter through a GlobalScope coroutine; in plus the right side
     * wins, so a dispatcher in context replaces Unconfined, and ATOMIC starts the body even if the
     * job is cancelled before it begins.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        var context = first as CoroutineContext
        var flow = second as Flow<Any?>
        val job = GlobalScope.launch(
            Dispatchers.Unconfined.plus(context),
            CoroutineStart.ATOMIC,
            IfSpecificPresentCommand(flow, emitter, null) as suspend CoroutineScope.() -> Unit
        )
        // Disposing the subscription cancels the job; the cancellable is set after launch, so
        // under Unconfined the body may already run up to its first suspension before disposal can
        // reach it.
        emitter.setCancellable(RxCancellable(job))
    }

    /**
     * pendingRequests is changed only while holding the monitor of requests; the task itself is
     * returned, so the continuation's task completes with that Task object as its result.
     */
    override fun then(task: Task<Any?>): Any? {
        var requests = first as AfNetworkCommand
        var key = second as String
        synchronized(requests) {
            requests.pendingRequests.remove(key)
        }
        return task
    }
}
