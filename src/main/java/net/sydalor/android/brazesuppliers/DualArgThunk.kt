/*
 * Bundles a two-argument deferred call: DualArgThunk holds a selector number and two untyped
 * arguments, and invoke() uses the selector to pick one body and run it on them. The arguments are
 * stored untouched, and each branch casts them to the types it needs at the moment of the call, so
 * a wrong pairing fails only then, with a ClassCastException. The bodies build layout item
 * providers, unregister window and profiling callbacks, sync text field state, resolve a device id
 * and format log messages. Most branches that exist only for their effect return Unit.
 */
package net.sydalor.android.brazesuppliers

import android.os.ProfilingManager
import android.view.View
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.embedding.ActivityEmbeddingController
import androidx.window.embedding.OverlayController
import androidx.window.embedding.SplitController
import androidx.window.layout.WindowInfoTrackerImpl
import androidx.window.reflection.ReflectionUtils
import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import com.braze.managers.t0
import com.braze.models.Banner
import com.braze.models.IPropertiesObject
import com.welredor.android.common.NamedRepositoryAdapter
import com.welredor.android.common.model.RequestError
import com.welredor.android.engine.DeviceId
import com.welredor.android.event.EnrichmentSourceProvider
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.event.db.model.EventEntity
import net.sydalor.android.staggeredgrid.StaggeredGridItemProvider
import net.sydalor.android.pager.PagerPageContent
import net.sydalor.android.profiling.ProfilingCallback
import net.sydalor.android.profiling.ProfilingHelper
import net.sydalor.android.koin.MixedUtils
import net.sydalor.android.windowcallbacks.WindowInfoSendConsumer
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import kotlin.jvm.internal.Ref
import org.json.JSONArray

/** Deferred call whose body is selected by [kind] and applied to [first] and [second]. */
class DualArgThunk(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function0<Any?> {

    /**
     * Takes the arguments in a different order and requires first to be a String, so
     * DualArgThunk(view, 0, "key") builds the same object as DualArgThunk(0, "key", view).
     */
    constructor(second: Any?, kind: Int, first: String) : this(kind, first, second)

    /**
     * Suppresses the unchecked warnings raised by the generic casts below, such as
     * State<LazyStaggeredGridIntervalContent>, which cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0  -> com.braze.managers.f_2.a(first as String, second as View)
        // This call passes second before first, unlike kind 0.
        1  -> com.braze.managers.f_2.a(second as com.braze.managers.c_2, first as String)
        2  -> com.braze.managers.i.a(first as String, second as Banner)
        3  -> com.braze.managers.i.a(first as com.braze.managers.i, second as List<*>)
        4  -> com.braze.managers.m.a(second as com.braze.managers.m, first as String)

        5  -> com.braze.managers.q.a(
            first as com.braze.managers.q, second as com.braze.models.k)
        6  -> t0.a(first as List<*>, second as ArrayList<*>)
        // Reads lazyState.value only once, so the provider and its NearestRangeKeyIndexMap are
        // both built from the same content.
        7  -> {
            val lazyState = first as State<LazyStaggeredGridIntervalContent>
            val gridState = second as LazyStaggeredGridState
            val content = lazyState.value
            StaggeredGridItemProvider(gridState, content, NearestRangeKeyIndexMap(gridState.nearestRange, content))
        }
        8  -> Http2Connection.ReaderRunnable.c(first as Http2Connection, second as Http2Stream)
        9  -> Http2Connection.ReaderRunnable.a(first as Http2Connection, second as Ref.ObjectRef<*>)
        10 -> IPropertiesObject.b(first as String, second as IPropertiesObject)
        11 -> com.braze.models.h.a(first, second as JSONArray)

        // Mirrors kind 7 for a pager: the content is read once and shared with the key map built
        // from pagerState.nearestRange.
        12 -> {
            val lazyState = first as State<PagerPageContent>
            val pagerState = second as PagerState
            val content = lazyState.value
            PagerLazyLayoutItemProvider(pagerState, content, NearestRangeKeyIndexMap(pagerState.nearestRange, content))
        }
        13 -> (first as ComposerImpl).run {
            val ref = second as MovableContentStateReference
            // Passes the reference's content, locals and parameter to n, together with a fixed
            // true.
            n(ref.content, ref.locals, ref.parameter, true)
            Unit
        }
        14 -> run {
            val queue = first as NextFrameEndCallbackQueue
            val callback = second as Function0<Unit>
            // The callback runs only when the atomic flag read by get() is false, and it runs at
            // most once per invoke().
            if (!queue.a.get()) callback()
            Unit
        }
        15 -> {
            val stateSet = first as MutableScatterSet<Any>
            val composition = second as ControlledComposition
            // Records a write for each element of the set, so an empty set records nothing.
            stateSet.forEach { composition.recordWriteOf(it) }
            Unit
        }
        16 -> {
            val adapter = first as NamedRepositoryAdapter
            val keyGenerator = second as Function0<String>
            // On a cache hit the stored value is wrapped and keyGenerator is never called. On a
            // miss (arrow turns null into None) a new key is generated, stored and then wrapped.
            // For example, an empty adapter with a generator that returns "k1" stores "k1" and
            // returns DeviceId("k1").
            when (val cached = adapter.get().toOption()) {
                is Some -> DeviceId(cached.value as String)
                is None -> DeviceId(keyGenerator().also { adapter.store(it) })
            }
        }
        17 -> ProfilingHelper.unregisterCallback(first as ProfilingManager, second as ProfilingCallback)
        18 -> {
            val dispatch = second as SafeWindowAreaComponentProvider
            // A null first throws a NullPointerException here. If the method is missing, getMethod
            // throws NoSuchMethodException instead of returning false.
            val probe = first!!.javaClass.getMethod("getWindowAreaComponent")
            // Because && short-circuits, the class is only loaded through dispatch.a when the
            // method is public. A failed load throws rather than yielding false.
            ReflectionUtils.isPublic(probe) &&
                ReflectionUtils.doesReturn(
                    probe,
                    dispatch.a.loadClass("androidx.window.extensions.area.WindowAreaComponent")
                )
        }
        19 -> {
            val p = first as EnrichmentSourceProvider
            val c = second as ClientInfo
            p.c.watsonInformation(c.url)
        }
        20 -> {
            val event = first as EventEntity
            val error = second as RequestError
            // For an event named "open", this builds Error publishing event with name "open":
            // followed by a newline and the error's printable text.
            MixedUtils.concatStrings(
                "Error publishing event with name \"", event.name,
                "\":\n", error.toPrintableString())
        }
        // toList() consumes the sequence only to count it. For stream "main" with 3 events the
        // message is SegmentEventProcessor::processEvents(main) - 3.
        21 -> {
            val streamName = first as String
            val events = second as Sequence<*>
            "SegmentEventProcessor::processEvents($streamName) - " +
                "${events.toList().size}"
        }
        22 -> {
            val controller = first as ActivityEmbeddingController
            val consumer = second as WindowInfoSendConsumer
            controller.a.removeEmbeddedActivityWindowInfoCallbackForActivity(consumer)
            Unit
        }
        23 -> {
            val controller = first as OverlayController
            val consumer = second as WindowInfoSendConsumer
            controller.a.removeOverlayInfoCallback(consumer)
            Unit
        }
        24 -> {
            val controller = first as SplitController
            val consumer = second as WindowInfoSendConsumer
            controller.a.removeSplitListenerForActivity(consumer)
            Unit
        }
        25 -> {
            val incoming = first as TextFieldValue
            val hoisted  = second as MutableState<TextFieldValue>
            // Writes the incoming value only when the selection or the composition differs. A
            // change to the text alone leaves the hoisted value untouched.
            if (incoming.selection != hoisted.value.selection ||
                incoming.composition != hoisted.value.composition
            ) {
                hoisted.value = incoming
            }
            Unit
        }
        // Falls back to second when the scope is null or when applyAnnotators() returns null.
        26 -> (first as TextLinkScope?)?.applyAnnotators()
            ?: (second as androidx.compose.ui.text.AnnotatedString)
        27 -> {
            val tracker = first as WindowInfoTrackerImpl
            val consumer = second as WindowInfoSendConsumer
            tracker.b.unregisterLayoutChangeCallback(consumer)
            Unit
        }
        // Runs exactly the same body as kind 27.
        28 -> {
            val tracker = first as WindowInfoTrackerImpl
            val consumer = second as WindowInfoSendConsumer
            tracker.b.unregisterLayoutChangeCallback(consumer)
            Unit
        }
        else -> com.braze.models.outgoing.event.a_2.b(first as String, second as com.braze.enums.f_2)
    }
}
