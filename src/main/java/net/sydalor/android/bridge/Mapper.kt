package net.sydalor.android.bridge

import android.database.ContentObserver
import android.provider.Settings
import android.widget.PopupWindow
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.foundation.text.ContentResolverForSecureTextField
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.changelist.Operations
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.TextFieldValue
import androidx.datastore.preferences.core.MutablePreferences
import androidx.sqlite.SQLiteConnection
import androidx.window.embedding.EmbeddingCompat
import androidx.window.embedding.EmbeddingInterfaceCompat
import arrow.core.Tuple4
import com.elnefen.android.hub.makeSafe
import com.elnefen.utilitymap.data.model.UtilityMapData
import com.torneren.android.app.feed.views.utilitymap.GetUtilityMapItems
import com.torneren.android.app.feed.views.utilitymap.`GetUtilityMapItems$execute$lambda$1$$inlined$sortedBy$1`
import com.torneren.android.feature_article_details.data.history.ArticleHistoryDAO_Impl
import com.torneren.android.feature_article_details.data.history.ArticleViewedEntity
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.engine.EngineEventTracker
import com.welredor.android.engine.StateSyncManager
import com.welredor.android.event.EventEnricherImpl
import com.welredor.android.event.EventProcessor
import com.welredor.android.event.SessionIdProviderImpl
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.queryengine.queries.QueryStates
import com.velsarix.android.PushSDK
import com.velsarix.android.Y
import com.velsarix.android.appmessages.k
import com.velsarix.android.models.PNApplicationConfig
import com.velsarix.android.models.PNTrackedEvent
import com.velsarix.android.x
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import net.sydalor.android.callbacks.CallbackDispatcher
import net.sydalor.android.compose.ConditionalMapper
import net.sydalor.android.compose.PlacementAction
import net.sydalor.android.exceptions.ThrowableUtils
import net.sydalor.android.listeners.EventTrackingTask
import net.sydalor.android.math.FloatRounder
import net.sydalor.android.pager.PageParams
import net.sydalor.android.pager.PagerScrollHandler
import net.sydalor.android.prefs.PreferenceWriter
import net.sydalor.android.sync.MappingAdapter
import net.sydalor.android.tasks.MappingFunction
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.mp.KoinPlatformTools

// One function object whose behaviour is selected by [kind], with two captured values
class Mapper(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {

    /**
     * The enricher is not kept; this constructor always selects kind 22 with the maybe and config.
     */
    constructor(impl: EventEnricherImpl, maybe: Maybe<*>, config: SdkConfiguration) : this(22, maybe, config)

    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(argument: Any?): Any? {
        // Each kind expects its own argument and captured types; any kind outside 0 to 28 falls
        // through to the final branch.
        return when (kind) {
            0 -> {
                val future = first as CompletableFuture<Any?>
                val deferred = second as Deferred<Any?>
                try {
                    // getCompleted throws if the deferred is still active or failed, and the catch
                    // passes that exception to the future instead.
                    future.complete(deferred.getCompleted())
                } catch (e: Throwable) {
                    future.completeExceptionally(e)
                }
                Unit
            }
            1 -> {
                val writer = first as PreferenceWriter
                val value = second as String
                val preferences = argument as MutablePreferences
                // The value is stored before the writer is notified, so the writer sees the
                // updated preferences.
                preferences.set(PreferenceWriter.KEY, value)
                writer.onValueStored(preferences, value)
                null
            }
            2 -> {
                val useCase = first as GetUtilityMapItems
                val params = second as GetUtilityMapItems.Params
                val mapData = argument as UtilityMapData
                (useCase.mapper.map(mapData.items.makeSafe(), params.categories) as Iterable<Any?>)
                    .sortedWith(`GetUtilityMapItems$execute$lambda$1$$inlined$sortedBy$1`<Any?>())
            }
            3 -> {
                val dao = first as ArticleHistoryDAO_Impl
                val entities = second as List<ArticleViewedEntity>
                val connection = argument as SQLiteConnection
                dao.deleteOrUpdateAdapter.handleMultiple(connection, entities as Iterable<ArticleViewedEntity>)
                Unit
            }
            4 -> {
                val dao = first as ArticleHistoryDAO_Impl
                val entity = second as ArticleViewedEntity
                val connection = argument as SQLiteConnection
                dao.insertAdapter.insert(connection, entity)
                Unit
            }
            5 -> {
                val callback = first as Function2<Any?, Any?, Any?>
                val params = second as PageParams
                // The prefetched item index and the current page size are passed to the callback
                // in that order.
                callback.invoke((argument as LazyLayoutPrefetchState.PrefetchResultScope).index, params.layoutInfo().pageSize)
                Unit
            }
            6 -> {
                val state = first as MutableState<Unit>
                val placeables = second as ArrayList<*>
                (argument as Placeable.PlacementScope).withMotionFrameOfReferencePlacement(PlacementAction(1, placeables))
                ObservableScopeInvalidator(state).attachToScope()
                Unit
            }
            7 -> {
                val handler = first as PagerScrollHandler
                val scope = second as ScrollScope
                val delta = argument as Float
                val pagerState = handler.pagerState
                val pageOffset = FloatRounder.roundToInt(
                    if (pagerState.pageSizeWithSpacing != 0) delta / pagerState.pageSizeWithSpacing else 0.0f
                )
                // The rounded page offset is relative, so it is added to the current page rather
                // than used as a page number.
                with(pagerState) { scope.updateTargetPage(pagerState.currentPage + pageOffset) }
                Unit
            }
            8 -> {
                val composition = first as ControlledComposition
                val modifiedValues = second as MutableScatterSet<Any>?
                val value = argument as Any
                // The write is always recorded; the set may be null and then only the composition
                // learns of it.
                composition.recordWriteOf(value)
                modifiedValues?.add(value)
                Unit
            }
            9 -> {
                val recomposer = first as Recomposer
                val cause = second as Throwable?
                val throwable = argument as Throwable?
                synchronized(recomposer.d) {
                    var closeCause: Throwable? = null
                    if (cause != null) {
                        if (throwable != null) {
                            // Cancellation is expected during shutdown and is not attached to the cause
                            val suppressed = if (throwable !is CancellationException) throwable else null
                            if (suppressed != null) {
                                ThrowableUtils.addSuppressed(cause, suppressed)
                            }
                        }
                        // With no cause the close cause stays null even when a throwable is given;
                        // that throwable is then dropped.
                        closeCause = cause
                    }
                    recomposer.f = closeCause
                    recomposer.x.value = Recomposer.State.ShutDown
                }
                Unit
            }
            10 -> {
                val level = first as Level
                val modules = second as List<Module>
                val application = argument as KoinApplication
                // The logger is set before the modules are loaded, so messages logged while
                // loading use the chosen level.
                application.logger(KoinPlatformTools.defaultLogger(level))
                application.modules(modules)
                Unit
            }
            11 -> {
                val manager = first as StateSyncManager
                val ids = second as UserIdAndSessionId
                val triple = argument as Triple<*, *, *>
                // Query states must be initialised for the user before the events are processed
                // against them; the triple's third value is not used.
                manager.h.initialiseWithUser(ids.userId, triple.first as QueryStates)
                manager.h.processEvents(ids.userId, (triple.second as Iterable<Any?>).asSequence())
                Unit
            }
            12 -> {
                val manager = first as StateSyncManager
                val userId = second as String
                val states = argument as QueryStates
                val single = manager.l.processedEventsForUser(userId)
                val mapper = MappingFunction(states, 4)
                // Returns the Single without subscribing; the mapping runs when a subscriber
                // arrives.
                single.map(MappingAdapter(mapper, 0))
            }
            // Kinds 13 to 21 and 26 forward their two captured values and the argument to static
            // helpers, cast in this order.
            13 -> PushSDK.Companion.a(first as Function2<Any?, Any?, Any?>, second as PushSDK, argument as PNApplicationConfig)
            14 -> Y.a(first as String, second, argument as PushSDK)
            15 -> x.a(first as x, second as ArrayList<Any?>, argument as Result<Any?>)
            16 -> x.a(first as x, second as PNTrackedEvent, argument as Result<Any?>)
            17 -> x.a(first as Function1<Any?, Any?>, second as x, argument as Throwable?)
            18 -> (first as Operations).b(argument, second as String)
            19 -> k.a(first as Function2<Any?, Any?, Any?>, second as k, argument as Throwable?)
            20 -> com.velsarix.android.appmessages.x.a(
                first as com.velsarix.android.appmessages.x, second as Runnable,
                argument as PopupWindow
            )
            21 -> com.velsarix.android.appmessages.x.a(
                first as com.velsarix.android.appmessages.x, second as String,
                argument as Throwable?
            )
            22 -> {
                val maybe = first as Maybe<Any?>
                val config = second as SdkConfiguration
                val map = argument as Map<*, *>
                val enrichmentEnabled = config.contextual.enrichmentEnabled
                val mapper = ConditionalMapper(enrichmentEnabled, map, 3)
                // An empty maybe emits the original map unchanged, so the result always has a
                // value.
                val single = maybe.map(MappingAdapter(mapper, 14)).switchIfEmpty(Single.just(map))
                single
            }
            23 -> {
                val events = first as List<*>
                val ids = second as UserIdAndSessionId
                val pair = argument as Pair<*, *>
                // Only the second value of the pair is kept.
                val list = pair.component2() as List<*>
                // Kind 24 reads this tuple back, taking the events from the first slot and the
                // session id from the third.
                Tuple4(events, ids.userId, ids.sessionId, list)
            }
            24 -> {
                val processor = first as EventProcessor
                val tracker = second as EngineEventTracker
                val tuple = argument as Tuple4<*, *, *, *>
                val events = tuple.component1() as List<*>
                val sessionId = tuple.component3() as String
                val metricTracker = processor.b
                // Memory is sampled only after the timed task has been handed to the tracker.
                metricTracker.trackTime(EventTrackingTask(8, tracker, events, processor, sessionId), CallbackDispatcher(20))
                metricTracker.trackMemory()
                Unit
            }
            25 -> {
                val userId = first as String
                val provider = second as SessionIdProviderImpl
                // The argument is only type-checked; the session id comes from the provider, not
                // from it.
                argument as String
                UserIdAndSessionId(userId, provider.j)
            }
            26 -> EmbeddingCompat.d(
                first as EmbeddingInterfaceCompat.EmbeddingCallbackInterface,
                second as EmbeddingCompat, argument as List<*>
            )
            27 -> {
                val resolver = first as ContentResolverForSecureTextField
                val observer = second as ContentObserver
                val scope = argument as DisposableEffectScope
                // Registration is paired with the dispose handler below, so the observer lives
                // only as long as the effect.
                resolver.registerContentObserver(Settings.System.getUriFor("show_password"), false, observer)
                scope.onDispose { resolver.unregisterContentObserver(observer) }
            }
            28 -> {
                val current = first as TextFieldValue
                val onValueChange = second as Function1<TextFieldValue?, Any?>
                val value = argument as TextFieldValue?
                if (current != value) {
                    onValueChange.invoke(value)
                }
                Unit
            }
            else -> {
                val state = first as LegacyTextFieldState
                val brush = second as Brush
                val scope = argument as ContentDrawScope
                // Content is drawn first so the highlight rectangle covers it while autofill is
                // shown or just applied.
                scope.drawContent()
                if (state.autofillHighlightOn || state.justAutofilled) {
                    scope.drawRect(brush)
                }
                Unit
            }
        }
    }
}
