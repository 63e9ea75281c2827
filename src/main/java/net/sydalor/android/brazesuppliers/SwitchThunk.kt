package net.sydalor.android.brazesuppliers

import android.graphics.BitmapFactory
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.window.core.Version
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitController
import androidx.window.embedding.c_2
import com.braze.enums.DeviceKey
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.internal.t
import com.braze.managers.c1
import com.braze.managers.g0
import com.braze.managers.q0
import com.braze.models.outgoing.AttributionData
import com.braze.ui.contentcards.ContentCardsFragment
import com.google.android.gms.tasks.Task
import com.torneren.android.app.R
import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkerBitmapStore
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_article_details.data.history.ArticleDatabase_Impl
import com.torneren.android.feature_article_details.domain.ArticlesViewedTracker
import com.welredor.android.event.EnrichmentSourceProvider
import com.welredor.android.event.SegmentEventProcessorImpl
import com.welredor.queryengine.queries.QueryStates
import com.velsarix.android.PushSDK
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.io.File
import java.math.BigInteger
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import net.sydalor.android.callbacks2.ItemKeyMapper
import net.sydalor.android.toggleable.ToggleableState
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import okio.Path.Companion.toOkioPath
import okio.internal.ResourceFileSystem
import okio.internal.openZip
import org.json.JSONException
import org.koin.core.parameter.parametersOf

/** Deferred call whose body is selected by [kind] and applied to [payload]. */
class SwitchThunk(@JvmField val payload: Any?, @JvmField val kind: Int) : Function0<Any?> {

    /**
     * Each branch casts payload to the type it needs, so a kind paired with the wrong payload
     * fails with ClassCastException when invoked rather than at construction.
     */
    override fun invoke(): Any? = when (kind) {
        0  -> c1.a(payload as t)
        1  -> g0.a(payload as Task<*>)
        2  -> com.braze.managers.i.a(payload as com.braze.managers.i)
        3  -> q0.a(payload as com.braze.models.push.a_2)
        4  -> com.braze.managers.v.a(payload as com.braze.managers.v)
        5  -> Http2Connection.g(payload as Http2Connection)

        6  -> parametersOf(payload as ViewGroup)
        7  -> ArticleDatabase_Impl.createArticleHistoryDAO(payload as ArticleDatabase_Impl)
        8  -> run {
            @Suppress("UNCHECKED_CAST")
            val cb = payload as Function2<Any?, Any?, Unit>
            PushSDK.Companion.a(cb)
        }
        9  -> payload as Rect
        10 -> run {
            @Suppress("UNCHECKED_CAST")
            val box = payload as AtomicReference<Disposable?>
            // The holder is swapped to the disposed marker before the old value is disposed, so a
            // second call finds the marker and the original disposable is disposed at most once.
            box.getAndSet(Disposables.disposed())?.dispose()
            Unit
        }

        11 -> RealWebSocket.b(payload as RealWebSocket)
        12 -> RealWebSocket.a(payload as WebSocketWriter)
        13 -> ContentCardsFragment.l(payload as ContentCardsUpdatedEvent)
        14 -> run {
            val tracker = payload as ArticlesViewedTracker
            tracker.dispatchers.bg.plus(SupervisorJob()).plus(CoroutineName(tracker.LOG_TAG))
        }
        15 -> run {
            val state = payload as ToggleableState
            // Toggling passes the inverse of the current checked value; the state itself is not
            // written here.
            state.onCheckedChange(!state.checked)
            Unit
        }

        16 -> run {
            val callable = payload as Callable<*>
            callable.call()
        }
        17 -> run {
            val stmt = payload as SharedSQLiteStatement
            stmt.a.compileStatement(stmt.createQuery())
        }
        18 -> run {
            val v = payload as Version
            // Packs the three parts into one number, 32 bits each, so versions compare
            // numerically; for parts 1, 2, 3 the result is 1·2^64 + 2·2^32 + 3.
            BigInteger.valueOf(v.b.toLong()).shiftLeft(32)
                .or(BigInteger.valueOf(v.c.toLong())).shiftLeft(32)
                .or(BigInteger.valueOf(v.d.toLong()))
        }
        19 -> BitmapFactory.decodeResource((payload as MapMarkerBitmapStore).context.resources, R.drawable.exclamation)

        20 -> (payload as EnrichmentSourceProvider).a.geoInformation()
        21 -> run {
            val p = payload as SegmentEventProcessorImpl
            "SegmentEventProcessor::setSegmentState - old segments: ${p.i_2}"
        }
        22 -> run {
            val qs = payload as QueryStates
            "SegmentEventProcessor::queryState $qs"
        }

        23 -> run {
            val fs = payload as ResourceFileSystem
            val classLoader = fs.b
            val base = fs.c

            // Only classpath roots that are plain directories on disk become roots; non-file URLs
            // are skipped.
            val directories = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                if (url.protocol != "file") null
                else base to File(url.toURI()).toOkioPath(false)
            }

            val roots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                val manifestUrl = url.toString()
                // Only manifests inside local jar files are used; other URL schemes are dropped.
                if (!manifestUrl.startsWith("jar:file:")) return@mapNotNull null
                val lastBang = manifestUrl.lastIndexOf("!")
                if (lastBang == -1) return@mapNotNull null
                // Drops the "jar:" prefix and everything from the last "!", so
                // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" yields the file URI "file:/a/b.jar".
                val jarRoot = File(URI.create(manifestUrl.substring(4, lastBang))).toOkioPath(false)
                openZip(jarRoot, base, ItemKeyMapper(10)) to ResourceFileSystem.e
            }

            // Directory roots come before jar roots in the returned list.
            directories + roots
        }
        24 -> run {
            val pool = payload as PassthroughConnectionPool
            pool.b.open(pool.c)
        }
        25 -> run {
            val backend = payload as ExtensionEmbeddingBackend
            when {
                // With no backend object, split is reported unavailable regardless of SDK level.
                backend.b == null -> SplitController.SplitSupportStatus.SPLIT_UNAVAILABLE
                // API 31 and above asks the platform for the status; older levels report split as
                // available.
                android.os.Build.VERSION.SDK_INT >= 31 -> c_2.a(backend.a)
                else -> SplitController.SplitSupportStatus.SPLIT_AVAILABLE
            }
        }

        26 -> AttributionData.a(payload as JSONException)
        27 -> com.braze.models.outgoing.g.a(payload as DeviceKey)
        28 -> payload as androidx.compose.ui.text.AnnotatedString
        else -> (payload as androidx.compose.foundation.text.LegacyTextFieldState)
            .layoutResult
    }
}
