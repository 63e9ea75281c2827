/*
 * Runs one small action on one of many unrelated targets. The constructor stores an untyped target
 * and an integer taskId, and run() switches on the id, casts the target to the type that branch
 * expects, and acts on it. Callers must pair each id with a matching target, because a mismatched
 * pair only fails with a cast error when run() executes. Ids 0 through 28 each have their own
 * branch, and any other id treats the target as Settings. No state is kept between runs beyond
 * what the targets themselves hold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package net.sydalor.android.tasks2

import android.annotation.SuppressLint
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransition
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.MetadataRetriever
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.audio.DefaultAudioSink
import com.amazon.aps.ads.ApsLog
import com.amazon.aps.ads.R
import com.amazon.aps.ads.privacy.ApsPrivacyManager
import com.amazon.aps.shared.APSAnalytics
import com.amazon.aps.shared.analytics.APSEventSeverity
import com.amazon.aps.shared.analytics.APSEventType
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBInterstitialActivity
import com.amazon.device.ads.DTBMetricsConfiguration
import com.amazon.device.ads.DTBMetricsProcessor
import com.amazon.device.ads.DtbCommonUtils
import com.amazon.device.ads.DtbLog
import com.amazon.device.ads.WebResourceOptions
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView
import com.quadator.connatixplayersdk.internal.WebPlayerInterface
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import java.io.File
import java.io.FileWriter
import java.io.Writer
import java.util.Collections
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import net.sydalor.android.cleanup.Cleanable
import net.sydalor.android.events.PlaybackEventTask
import net.sydalor.android.holders.ValueHolder
import net.sydalor.android.keys.MetadataHolder
import net.sydalor.android.metadata.MetadataState
import net.sydalor.android.network.HttpClientFactory
import net.sydalor.android.network.HttpRequest
import net.sydalor.android.network.MetricEntry
import net.sydalor.android.network.MetricsQueue
import net.sydalor.android.player.PreparedListener
import net.sydalor.android.scheduling.CriticalSectionTask
import net.sydalor.android.settings.Settings
import net.sydalor.android.strings.MathUtils
import net.sydalor.android.views.ViewRef

/**
 * target is typed Any? so a single class can carry any receiver, and taskId alone decides how
 * run() reads it; both are JvmField, so Java callers reach them as plain fields.
 */
class TaskRunnable(@JvmField val target: Any?, @JvmField val taskId: Int) : Runnable {
    constructor(internalPlayer: androidx.media3.exoplayer.m, message: PlayerMessage) : this(message, 1)
    /**
     * A lambda always gets id 25, whose branch only invokes it, so this wraps any () -> Unit as a
     * Runnable.
     */
    constructor(target: () -> Unit) : this(target, 25)

    @SuppressLint("RestrictedApi")
    override fun run() {
        // The branch is picked only by taskId and the target is never inspected to choose one, so
        // a wrong id casts the wrong object.
        when (taskId) {
            // Generates an audio session id from player.d and passes it to setStateInBackground on
            // player.G.
            0 -> {
                (target as androidx.media3.exoplayer.k).let { player ->
                    player.G.setStateInBackground(Util.generateAudioSessionIdV21(player.d))
                }
            }

            1 -> {
                val message = target as PlayerMessage
                try {
                    // The message is delivered by the static e of m on whatever thread runs this
                    // task.
                    androidx.media3.exoplayer.m.e(message)
                } catch (e: ExoPlaybackException) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // The failure is logged and then rethrown as an unchecked RuntimeException, so
                    // it still reaches the thread running this task instead of being swallowed.
                    throw RuntimeException(e)
                }
            }

            2 -> {
                (target as MetadataRetriever).let { retriever ->
                    synchronized(retriever.e) {
                        val retrievalThread = retriever.h
                        // When h is null, no message is sent and this branch does nothing.
                        if (retrievalThread != null) {
                            retrievalThread.handler.obtainMessage(4).sendToTarget()
                        }
                    }
                }
            }

            3 -> {
                // The holder's value must be a StateUpdater, or this cast fails.
                val updater = (target as ValueHolder).value as StateUpdater
                val holder = updater.holder
                val stateHandler = updater.stateHandler
                // With a null holder the update is skipped; otherwise the current snapshot value
                // is read through get(), passed to computeState, and the result is set in the
                // background.
                if (holder != null) {
                    stateHandler.setStateInBackground(updater.computeState((stateHandler.get() as StateSnapshot).value))
                }
            }

            4 -> {
                (target as AndroidTextContextMenuToolbarProvider).h?.finish()
            }

            5 -> {
                (target as DefaultAnalyticsCollector).let { collector ->
                    val eventTime = collector.generateCurrentPlayerMediaPeriodEventTime()
                    // The event reuses the eventTime generated just above and is sent before
                    // g.release(), so it is dispatched ahead of the release.
                    collector.sendEvent(eventTime, 1028, PlaybackEventTask(eventTime, 5))
                    collector.g.release()
                }
            }

            6 -> {
                (target as AndroidComposeViewAccessibilityDelegateCompat).let { delegate ->
                    Trace.beginSection("measureAndLayout")
                    // Layout runs before the semantics check, and each runs in its own trace
                    // section; the finally blocks pair every endSection with its beginSection even
                    // when the call throws.
                    try {
                        delegate.e.measureAndLayout()
                    } finally {
                        Trace.endSection()
                    }
                    Trace.beginSection("checkForSemanticsChanges")
                    try {
                        delegate.b()
                    } finally {
                        Trace.endSection()
                    }
                    // M is cleared only after both steps finish; if either one throws, M keeps its
                    // previous value.
                    delegate.M = false
                }
            }

            7 -> {
                (target as ArrayList<View>).let { sharedElements ->
                    FragmentTransition.setViewVisibility(sharedElements, 4)
                }
            }

            8 -> {
                (target as androidx.fragment.app.h).let { callback ->
                    if (FragmentManager.isLoggingEnabled(android.util.Log.VERBOSE)) {
                        android.util.Log.v("FragmentManager", "Transition for all operations has completed")
                    }
                    // Each element of c is cast to i, and its operation's completeEffect receives
                    // this callback; an empty c does nothing beyond the optional log line.
                    for (change in callback.c) {
                        (change as androidx.fragment.app.i).operation.completeEffect(callback)
                    }
                }
            }

            // Every listener in o is told, in list order, that the back stack change was
            // cancelled.
            9 -> {
                (target as FragmentManager).o.forEach { listener ->
                    listener.onBackStackChangeCancelled()
                }
            }

            10 -> {
                (target as DefaultAudioSink).let { sink ->
                    if (sink.k0 >= 300000L) {
                        sink.v.onSilenceSkipped()
                        sink.k0 = 0L
                    }
                }
            }

            // The cast accepts null, and the safe call turns a null target into a no-op.
            11 -> {
                (target as Job?)?.cancel()
            }

            12 -> {
                (target as Cleanable).clean()
            }

            13 -> {
                (target as androidx.media3.exoplayer.drm.d_2).let { reference ->
                    if (!reference.d) {
                        val session = reference.c
                        if (session != null) {
                            session.release(reference.b)
                        }
                        reference.e.m.remove(reference)
                        reference.d = true
                    }
                }
            }

            14 -> {
                (target as androidx.media3.exoplayer.drm.b_2).release(null)
            }

            15 -> {
                (target as DTBInterstitialActivity).let { activity ->
                    activity.findViewById<View>(R.id.mraid_close_indicator).visibility = if (activity.useCustomClose) View.INVISIBLE else View.VISIBLE
                }
            }

            16 -> {
                val configuration = target as DTBMetricsConfiguration
                var file: File? = null
                try {
                    // The URL is the result of WebResourceOptions.a for the file name, with the
                    // same file name appended.
                    val request = HttpRequest(WebResourceOptions.a("aps_mobile_client_config.json") + "aps_mobile_client_config.json")
                    request.client = HttpClientFactory.create()
                    request.execute()
                    // Any status other than 200 throws to the outer catch, which skips both the
                    // disk write and configuration.c for this run.
                    if (request.responseCode != 200) {
                        throw RuntimeException("resource aps_mobile_client_config.json not available")
                    }
                    val body = request.responseBody
                    // The body is saved to disk only when system resource access is allowed;
                    // configuration.c(body) runs either way.
                    if (ApsPrivacyManager.isSystemResourceAccessAllowed()) {
                        val filesDir = AdRegistration.getContext().filesDir
                        try {
                            // The body is written first to a temp file in filesDir and then
                            // renamed over config/aps_mobile_client_config.json.
                            file = File.createTempFile("temp", "json", filesDir)
                        } catch (e: Exception) {
                            ApsLog.e("DTBMetricsConfiguration", "Error creating the temporary file")
                        }
                        try {
                            // If the temp file could not be created, file is null here and the
                            // exception is caught by the handler below, so nothing is written.
                            val writer: Writer = FileWriter(file!!)
                            writer.use { writer.write(body) }
                        } catch (e: Exception) {
                            ApsLog.e("DTBMetricsConfiguration", "Error creating the temporary file")
                        }
                        val configFile = File(filesDir.absolutePath + "/config/aps_mobile_client_config.json")
                        // Any existing config file is deleted before the rename is attempted.
                        if (configFile.exists()) {
                            configFile.delete()
                        }
                        // No rename is tried when the temp file could not be created, and a failed
                        // rename is only logged.
                        if (file != null && !file.renameTo(configFile)) {
                            DtbLog.error("Rename failed")
                        }
                    }
                    configuration.c(body)
                } catch (e: Exception) {
                    // Exceptions from the download, the status check or configuration.c all end
                    // here and are logged as a FATAL analytics event rather than propagated.
                    APSAnalytics.logEvent(APSEventSeverity.FATAL, APSEventType.EXCEPTION,
                        "Error loading the configuration from web", e)
                }
            }

            17 -> {
                (target as DTBMetricsProcessor).c()
            }

            18 -> {
                val queue = target as MetricsQueue
                // sequence numbers the visited entries from 1 and is used only in log messages.
                var sequence = 0
                DtbLog.debug("Starting metrics submission..")
                val iterator = queue.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next() as MetricEntry
                    sequence++
                    DtbLog.debug("Starting metrics submission - Sequence $sequence")
                    // An entry without a url is dropped from the queue, and the loop moves on to
                    // the next entry.
                    if (entry.url == null) {
                        iterator.remove()
                        DtbLog.debug("No metric url found- Sequence $sequence, skipping..")
                        continue
                    }
                    // The submission URL is the entry's url followed by DtbCommonUtils.c applied
                    // to the entry's toString().
                    val metricsUrl = entry.url + DtbCommonUtils.c(entry.toString())
                    DtbLog.debug("Metrics URL:$metricsUrl")
                    try {
                        val request = HttpRequest(metricsUrl)
                        request.client = HttpClientFactory.create()
                        request.execute()
                        // Only a 200 response removes the entry. For example, with entries A
                        // (200), B (500) and C, A is removed, B stays, and C is never tried.
                        if (request.responseCode == 200) {
                            DtbLog.debug("Metrics submitted- Sequence $sequence")
                            iterator.remove()
                            continue
                        }
                        DtbLog.debug("Metrics submission failed- Sequence $sequence, response invalid")
                    } catch (e: Exception) {
                        // An exception is logged with its sequence number and then reaches the
                        // same break as a non-200 response.
                        DtbLog.debug(MathUtils.buildAround(sequence, "Metrics submission failed- Sequence ",
                            ", encountered error:").append(e.toString()).toString())
                    }
                    // Stop at the first failed submission; the remaining entries stay queued.
                    break
                }
                DtbLog.debug("Metrics submission thread complete.")
            }

            19 -> {
                InAppMessageHtmlBaseView.f(target as WebView)
            }

            20 -> {
                WebPlayerInterface.a(target as WebPlayerInterface)
            }

            21 -> {
                (target as PreparedListener).onPrepared()
            }

            // The initializer's d runs a CriticalSectionTask built from this initializer with id
            // 10.
            22 -> {
                (target as WorkInitializer).let { initializer ->
                    initializer.d.runCriticalSection(CriticalSectionTask(initializer, 10))
                }
            }

            23 -> {
                (target as Carousel).let { carousel ->
                    carousel.j.setTransitionDuration(carousel.w)
                    // The duration w is set before either transition; when v is below i the
                    // carousel moves to state o, otherwise to state p.
                    if (carousel.v < carousel.i) {
                        carousel.j.transitionToState(carousel.o, carousel.w)
                    } else {
                        carousel.j.transitionToState(carousel.p, carousel.w)
                    }
                }
            }

            24 -> {
                (target as ViewRef).let { ref ->
                    val view = ref.view
                    val parent = view.parent
                    // A view with no parent, or with a parent that is not a ViewGroup, is left
                    // where it is.
                    if (parent is ViewGroup) {
                        parent.removeView(view)
                    }
                }
            }

            25 -> {
                (target as Function0<*>).invoke()
            }

            26 -> {
                (target as ProcessLifecycleOwner).let { owner ->
                    owner.dispatchPauseIfNeeded()
                    owner.dispatchStopIfNeeded()
                }
            }

            27 -> {
                (target as UserMetadata).let { metadata ->
                    var nextIdentifier: String? = null
                    var doInvalidate: Boolean
                    // The mark on g is tested and cleared under g's lock, so only one run sees it
                    // set and forwards the id; a.j is then called outside the lock.
                    synchronized(metadata.g) {
                        if (metadata.g.isMarked) {
                            nextIdentifier = metadata.getUserId()
                            // The reference is replaced by the current getUserId() and the mark is
                            // cleared in a single set call.
                            metadata.g.set(nextIdentifier, false)
                            doInvalidate = true
                        } else {
                            doInvalidate = false
                        }
                    }

                    if (doInvalidate) {
                        metadata.a.j(metadata.c, nextIdentifier)
                    }
                }
            }

            28 -> {
                (target as MetadataState).let { state ->
                    (state.pendingWrite as AtomicReference<Any?>).set(null)
                    var metadata: Map<*, *>? = null
                    synchronized(state) {
                        // Only a marked keys reference produces a write. Its values are copied
                        // into a new HashMap under the holder's lock and wrapped as unmodifiable,
                        // so the snapshot no longer follows later changes to holder.values.
                        if ((state.keys as AtomicMarkableReference<MetadataHolder>).isMarked) {
                            val holder = (state.keys as AtomicMarkableReference<MetadataHolder>).reference
                            synchronized(holder) {
                                metadata = Collections.unmodifiableMap(HashMap(holder.values))
                            }
                            val keysReference = state.keys as AtomicMarkableReference<MetadataHolder>
                            // The mark is cleared while the state lock is still held, so another
                            // run that synchronizes on state finds it unmarked and writes nothing.
                            keysReference.set(keysReference.reference, false)
                        }
                    }

                    val snapshot = metadata
                    // meta.a.h is called outside both locks, and only when a snapshot was taken.
                    if (snapshot != null) {
                        val meta = state.userMetadata as UserMetadata
                        meta.a.h(snapshot, meta.c, state.isInternal)
                    }
                }
            }

            else -> {
                // Any id outside 0 to 28 lands here, so the target must be Settings even for an
                // unexpected id.
                Settings.Applier.applySettings(target as Settings)
            }
        }
    }
}
