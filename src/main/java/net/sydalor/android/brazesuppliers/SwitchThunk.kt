package net.sydalor.android.brazesuppliers

import android.graphics.BitmapFactory
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import com.torneren.android.app.R
import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkerBitmapStore
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_article_details.data.history.ArticleDatabase_Impl
import com.torneren.android.feature_article_details.data.history.ArticleHistoryDAO_Impl
import com.torneren.android.feature_article_details.domain.ArticlesViewedTracker
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import org.koin.core.parameter.parametersOf

/** Deferred call whose body is selected by [kind] and applied to [payload]. */
class SwitchThunk(@JvmField val payload: Any?, @JvmField val kind: Int) : Function0<Any?> {

    /**
     * Each branch casts payload to the type it needs, so a kind paired with the wrong payload
     * fails with ClassCastException when invoked rather than at construction.
     */
    override fun invoke(): Any? = when (kind) {
        // Braze and okhttp internals (obfuscated members of one library build; the jars run their own).
        0, 1, 2, 3, 4, 5 -> throw UnsupportedOperationException("Braze/okhttp internal, not reachable here")

        6  -> parametersOf(payload as ViewGroup)
        7  -> ArticleHistoryDAO_Impl(payload as ArticleDatabase_Impl)
        // Push SDK obfuscated PushSDK.Companion.a of one SDK build; the built push SDK classes hold their own.
        8  -> throw UnsupportedOperationException("push SDK internal, not reachable here")
        9  -> payload as Rect
        10 -> run {
            @Suppress("UNCHECKED_CAST")
            val box = payload as AtomicReference<Disposable?>
            // The holder is swapped to the disposed marker before the old value is disposed, so a
            // second call finds the marker and the original disposable is disposed at most once.
            box.getAndSet(Disposables.disposed())?.dispose()
            Unit
        }

        // okhttp web socket and Braze content cards internals (the jars run their own).
        11, 12, 13 -> throw UnsupportedOperationException("okhttp/Braze internal, not reachable here")
        14 -> run {
            val tracker = payload as ArticlesViewedTracker
            tracker.dispatchers.bg.plus(SupervisorJob()).plus(CoroutineName(tracker.LOG_TAG))
        }
        // Compose toggleable internal state (no such public class in the jar).
        15 -> throw UnsupportedOperationException("Compose internal, not reachable here")

        16 -> run {
            val callable = payload as Callable<*>
            callable.call()
        }
        // Room's SharedSQLiteStatement and androidx.window's Version internals (obfuscated/internal in the jars).
        17 -> throw UnsupportedOperationException("Room internal, not reachable here")
        18 -> throw UnsupportedOperationException("androidx.window internal, not reachable here")
        19 -> BitmapFactory.decodeResource((payload as MapMarkerBitmapStore).context.resources, R.drawable.exclamation)

        // Welredor SDK bodies reading obfuscated fields (EnrichmentSourceProvider.a, SegmentEventProcessorImpl.i_2) of another SDK build.
        20, 21 -> throw UnsupportedOperationException("Welredor SDK lambda body reading members of another SDK build; the built Welredor SDK classes hold this logic, not reachable here")
        22 -> run {
            val qs = payload as QueryStates
            "SegmentEventProcessor::queryState $qs"
        }

        // okio ResourceFileSystem, Room connection pool, androidx.window and Braze internals (internal or
        // obfuscated in the jars, which run their own).
        23 -> throw UnsupportedOperationException("okio internal, not reachable here")
        24 -> throw UnsupportedOperationException("Room internal, not reachable here")
        25 -> throw UnsupportedOperationException("androidx.window internal, not reachable here")
        26, 27 -> throw UnsupportedOperationException("Braze internal, not reachable here")
        28 -> payload as androidx.compose.ui.text.AnnotatedString
        else -> throw UnsupportedOperationException("Compose internal, not reachable here")
    }
}
