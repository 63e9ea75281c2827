/*
 * Routes calls from many unrelated callback interfaces into one class: each interface method casts
 * the held target to the type that method expects and forwards its arguments, so whoever builds
 * the adapter must pair each target with the interface it is registered under. Where one interface
 * method serves several callbacks, the kind value picks the branch, and unmatched kinds fall to an
 * else branch. The longest path posts a gzip-compressed JSON body over HTTP and turns the outcome
 * into a response object. A target or argument of the wrong type for the chosen branch fails with
 * a ClassCastException at the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package net.sydalor.android.callbacks2

import android.util.Log
import android.view.View

import androidx.compose.ui.platform.FocusFinderCompat.UserSpecifiedFocusComparator.NextFocusGetter
import androidx.compose.ui.platform.findUserSetNextFocus
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.BackgroundThreadStateHandler
import androidx.media3.common.util.ListenerSet
import androidx.mediarouter.media.MediaRouteDescriptor
import androidx.mediarouter.media.MediaRouteProvider

import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.amazon.aps.ads.listeners.ApsInitializationListener
import com.amazon.aps.ads.model.ApsInitializationStatus
import com.amazon.aps.ads.util.ApsMraidHandler
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBMRAIDCloseButtonListener
import com.facebook.fresco.animation.backend.AnimationBackend
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.torneren.android.app.drawer.ExpandableDrawerGroupItemViewHolder

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Function4
import io.reactivex.functions.Predicate

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlinx.coroutines.CompletableDeferred

import net.sydalor.android.factories.DefinitionDispatcher
import net.sydalor.android.functions.PairConsumer
import net.sydalor.android.sync.UserIdMatcher
import net.sydalor.android.tasks.MappingFunction
import net.sydalor.android.tasks2.StateHolder
import net.sydalor.android.tasks2.StreamVolumeController
import net.sydalor.android.transport.TransportRequest
import net.sydalor.android.transport.TransportRequestConfig
import net.sydalor.android.transport.TransportResponse
import net.sydalor.android.trusted.ServiceConnectionHolder
import net.sydalor.android.utilitymap2.KoinDefinitions

/**
 * Shared adapter for many single-method callback interfaces. [target] is the wrapped object and
 * [kind] selects which behaviour applies where one interface method serves several callbacks.
 */
class TaggedListenerAdapter(val target: Any?, val kind: Int) :
    Predicate<Any>, BiConsumer<Any, Any>,
    Function4<Any, Any, Any, Any, Any>, androidx.mediarouter.media.u,
    ApsAsyncUtil.ApsExecutionListener<AdRegistration>, DTBMRAIDCloseButtonListener, Transformer<Any, Any>,
    OnCompleteListener<Any>, com.google.android.datatransport.runtime.retries.Function<Any, Any, Throwable>,
    AccessibilityViewCommand, ListenerSet.Event<Player.Listener>, BackgroundThreadStateHandler.StateChangeListener<Any>,
    CallbackToFutureAdapter.Resolver<Any>, AnimationBackend.Listener, BiPredicate<Any, Any>, NextFocusGetter {

    /**
     * Every kind takes the single branch; the four arguments go to the target unchanged and the
     * result must be a Triple.
     */
    override fun apply(p0: Any, p1: Any, p2: Any, p3: Any): Any = when (kind) {
        else -> (target as AfUserCommand).invoke(p0, p1, p2, p3) as Triple<*, *, *>
    }

    /**
     * Kinds 0, 3 and 5 share the same target type, kind 2 uses a user id matcher, and any other
     * kind uses the comparison target; each result must be a Boolean or the cast throws.
     */
    override fun test(p0: Any): Boolean = when (kind) {
        0 -> (target as MappingFunction).invoke(p0) as Boolean
        2 -> (target as UserIdMatcher).invoke(p0) as Boolean
        3 -> (target as MappingFunction).invoke(p0) as Boolean
        5 -> (target as MappingFunction).invoke(p0) as Boolean
        else -> (target as ComparisonCommand).invoke(p0) as Boolean
    }

    override fun apply(input: Any): Any {
        return when (kind) {
            // Kind 11 encodes a session event as JSON text and returns its UTF-8 bytes, logging
            // the event type along the way.
            11 -> {
                val sessionEvent = input as SessionEvent
                val encodedJson = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent)
                Log.d("FirebaseSessions", "Session Event Type: " + sessionEvent.eventType.name)
                encodedJson.toByteArray(Charsets.UTF_8)
            }
            else -> {
                // Every other kind treats the target as transport settings and the input as a
                // request, and returns a TransportResponse of status code, optional redirect URL
                // and next-request wait in milliseconds.
                val config = target as TransportRequestConfig
                val request = input as TransportRequest
                Logging.i("CctTransportBackend", "Making request to: %s", request.url)
                val httpURLConnection = request.url.openConnection() as HttpURLConnection
                // Connecting may take up to 30000 ms, that is 30 seconds, while the read limit
                // comes from the settings.
                httpURLConnection.setConnectTimeout(30000)
                httpURLConnection.setReadTimeout(config.readTimeout)
                httpURLConnection.setDoOutput(true)
                // Redirects are not followed here, so a 301, 302 or 307 reaches the check below
                // and its Location is handed back to the caller.
                httpURLConnection.setInstanceFollowRedirects(false)
                httpURLConnection.setRequestMethod("POST")
                httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
                // The body written below is gzip-compressed JSON and these headers declare exactly
                // that; a gzip reply is also accepted.
                httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
                httpURLConnection.setRequestProperty("Content-Type", "application/json")
                httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                // The API key header is sent only when the request carries a key.
                if (apiKey != null) {
                    httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                // Only writing the body is guarded; errors from reading the status code or the
                // response later propagate to the caller.
                try {
                    httpURLConnection.getOutputStream().use { outputStream ->
                        GZIPOutputStream(outputStream).use { gzipStream ->
                            config.dataEncoder.encode(request.requestBody, BufferedWriter(OutputStreamWriter(gzipStream)))
                        }
                    }
                } catch (e: ConnectException) {
                    // Connection failures become a synthetic 500 with no redirect and no wait.
                    // These two catches must come before the IOException clause, since both
                    // exception types are IOExceptions and would otherwise be reported as 400.
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return TransportResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return TransportResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    // A body that cannot be encoded becomes a synthetic 400 with no redirect and
                    // no wait.
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return TransportResponse(400, null, 0L)
                } catch (e: IOException) {
                    // Any other I/O failure while writing is reported as 400, the same as an
                    // encoding error.
                    Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return TransportResponse(400, null, 0L)
                }
                val responseCode = httpURLConnection.getResponseCode()
                Logging.i("CctTransportBackend", "Status Code: %d", Integer.valueOf(responseCode))
                Logging.d("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"))
                Logging.d("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"))
                // Only these three codes count as redirects; for example a 302 whose Location
                // names another address yields a response holding 302, that URL and a wait of 0.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val URL = URL(httpURLConnection.getHeaderField("Location"))
                    TransportResponse(responseCode, URL, 0L)
                } else if (responseCode != 200) {
                    TransportResponse(responseCode, null, 0L)
                } else {
                    // On 200 the body is read as JSON, and its next-request wait becomes the third
                    // response field.
                    httpURLConnection.getInputStream().use { inputStream ->
                        val inputStream2 = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding"))
                            GZIPInputStream(inputStream) else inputStream
                        // This use closes the possibly wrapping stream, and the outer use closes
                        // the raw connection stream.
                        inputStream2.use {
                            TransportResponse(responseCode, null, LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis)
                        }
                    }
                }
            }
        }
    }

    /**
     * Tests a pair through the dispatcher target; the result must be a Boolean.
     */
    override fun test(p0: Any, p1: Any): Boolean = (target as DefinitionDispatcher).invoke(p0, p1) as Boolean

    /**
     * Forwards all three arguments unchanged to the target, which must be of that mediarouter
     * type.
     */
    override fun a(route: MediaRouteProvider.DynamicGroupRouteController, bridgedRoute: MediaRouteDescriptor, dynamicRoutes: MutableCollection<*>) {
        (target as androidx.mediarouter.media.x).i.h(route, bridgedRoute, dynamicRoutes)
    }

    override fun accept(p0: Any, p1: Any) {
        when (kind) {
            // Kind 1 passes the pair to a definitions target; every other kind passes it to a pair
            // consumer.
            1 -> (target as KoinDefinitions).invoke(p0, p1)
            else -> {
                val pairConsumer = target as PairConsumer
                pairConsumer.invoke(p0, p1)
            }
        }
    }

    /**
     * Decides from the connection holder's state whether the completer waits, is resolved at once,
     * or the attach fails.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        val connectionHolder = target as ServiceConnectionHolder
        when (connectionHolder.state) {
            // State 0 adds the completer to the holder's pending list, leaving the future
            // unresolved for now.
            0 -> connectionHolder.pendingCompleters.add(completer)
            // State 1 resolves at once with the held connection; a null connection in this state
            // counts as inconsistent and throws.
            1 -> completer.set(connectionHolder.connection ?: throw IllegalStateException("ConnectionHolder state is incorrect."))
            // States 2 and 3 refuse the attach; state 3 rethrows the exception the holder stored.
            2 -> throw IllegalStateException("Service has been disconnected.")
            3 -> throw connectionHolder.connectionException
            else -> throw IllegalStateException("Connection state is invalid")
        }
        // Reached only for states 0 and 1; CallbackToFutureAdapter uses this string as a debug
        // label for the future, showing the state at attach time.
        return "ConnectionHolder, state = " + connectionHolder.state
    }

    override fun get(root: View, view: View): View? {
        // Only a forward-focus target that was set on the view is followed.
        val forwardId = view.getNextFocusForwardId()
        // -1 is View.NO_ID, meaning no target was set, and 0 is handled the same way, so both give
        // null without searching.
        if (forwardId == 0 || forwardId == -1) return null
        // The direction 2 matches View.FOCUS_FORWARD, searching from the view within root.
        return findUserSetNextFocus(view, root, 2)
    }

    /**
     * Kinds 15 to 21 each deliver one kind of player change with the target as payload, except
     * kind 19, which reads its metadata through the target's fields; any other kind delivers
     * device info.
     */
    override fun invoke(listener: Player.Listener) = when (kind) {
        15 -> listener.onMediaMetadataChanged(target as MediaMetadata)
        16 -> listener.onAudioAttributesChanged(target as AudioAttributes)
        17 -> listener.onTrackSelectionParametersChanged(target as TrackSelectionParameters)
        18 -> listener.onCues(target as CueGroup)
        19 -> listener.onMediaMetadataChanged((target as androidx.media3.exoplayer.i).b.V)
        20 -> listener.onMetadata(target as Metadata)
        21 -> listener.onVideoSizeChanged(target as VideoSize)
        else -> listener.onDeviceInfoChanged(target as DeviceInfo)
    }

    /**
     * Forwards the loaded notification, unchanged, to the drawable's o field.
     */
    override fun onAnimationLoaded() = (target as AnimatedDrawable2).o.onAnimationLoaded()

    /**
     * Bridges a finished task into the deferred held as target.
     */
    override fun onComplete(task: Task<Any>) {
        val deferred = target as CompletableDeferred<Any?>
        // The exception is checked first, so a failed task completes the deferred exceptionally
        // and its result is never read.
        val exception = task.exception
        if (exception == null) {
            // A task that ended without an exception but was cancelled cancels the deferred;
            // otherwise its result, which may be null, completes it.
            if (task.isCanceled) deferred.cancel() else deferred.complete(task.result)
        } else {
            deferred.completeExceptionally(exception)
        }
    }

    /**
     * With a null target nothing happens; otherwise the raw result is wrapped into an
     * initialization status for the listener.
     */
    override fun onExecutionCompleted(result: ApsResult<Void>, registration: AdRegistration) {
        (target as ApsInitializationListener?)?.onInitializationCompleted(ApsInitializationStatus(result))
    }

    /**
     * Compares the previous and updated state snapshots and notifies the controller's listener
     * only of what changed; kind has no effect here.
     */
    override fun onStateChanged(previousState: Any, updatedState: Any) {
        val streamVolumeController = target as StreamVolumeController
        val stateHolder = previousState as StateHolder
        val stateHolder2 = updatedState as StateHolder
        val listener = streamVolumeController.listener
        when (kind) {
            else -> {
                val wasMuted: Boolean = stateHolder.muted
                val prevVolume: Int = stateHolder.volume
                // The pre-mute volume is saved only on an unmuted-to-muted transition; for example
                // going from volume 7 unmuted to muted stores 7, while a change between two muted
                // states leaves the saved value alone.
                if (!wasMuted && stateHolder2.muted) {
                    streamVolumeController.volumeBeforeMute = prevVolume
                }
                val newVolume: Int = stateHolder2.volume
                val isMuted: Boolean = stateHolder2.muted
                // One volume callback covers both level and mute changes and carries the new
                // values, so 7 unmuted becoming 7 muted reports 7 and true.
                if (prevVolume != newVolume || wasMuted != isMuted) {
                    listener.onStreamVolumeChanged(newVolume, isMuted)
                }
                val prevStreamType = stateHolder.streamType
                val newStreamType = stateHolder2.streamType
                // A change of stream type, minimum volume or maximum volume gives the same
                // stream-type callback, which carries the new type even when only a bound changed.
                if (prevStreamType != newStreamType || stateHolder.minVolume != stateHolder2.minVolume || stateHolder.maxVolume != stateHolder2.maxVolume) {
                    listener.onStreamTypeChanged(newStreamType)
                }
            }
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // Reports the holder's group position and current expanded flag to its callback, leaving
        // the expand or collapse decision to that callback.
        val viewHolder = target as ExpandableDrawerGroupItemViewHolder
        viewHolder.onExpandOrCollapseClicked.invoke(viewHolder.groupPosition, viewHolder.expanded)
        // Returning true tells the accessibility framework that the action was handled.
        return true
    }

    override fun useCustomButtonUpdated() {
        when (kind) {
            // Kind 10 forwards to the interstitial activity; every other kind forwards to the
            // handler's o field and does nothing when it is null.
            10 -> (target as ApsInterstitialActivity).useCustomButtonUpdated()
            else -> (target as ApsMraidHandler).o?.useCustomButtonUpdated()
        }
    }
}
