package net.sydalor.android.bridge

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.ui.text.input.TextFieldValue
import androidx.sqlite.SQLiteConnection
import arrow.core.Tuple4
import com.elnefen.android.hub.makeSafe
import com.elnefen.utilitymap.data.model.UtilityMapData
import com.torneren.android.app.feed.views.utilitymap.GetUtilityMapItems
import com.torneren.android.app.feed.views.utilitymap.GetUtilityMapItemsExecuteLambdaInlinedSortedByClosure1x1
import com.torneren.android.feature_article_details.data.history.ArticleHistoryDAO_Impl
import com.torneren.android.feature_article_details.data.history.ArticleViewedEntity
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.event.EventEnricherImpl
import io.reactivex.Maybe
import com.welredor.android.event.UserIdAndSessionId
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.mp.KoinPlatformTools

// One function object whose behaviour is selected by [kind], with two captured values
class Mapper(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Function1<Any?, Any?> {

    /**
     * The enricher is not kept; this constructor always selects kind 22 with the maybe and config.
     */
    internal constructor(impl: EventEnricherImpl, maybe: Maybe<*>, config: SdkConfiguration) : this(22, maybe, config)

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
            // A DataStore preferences writer (PreferenceWriter) that no file or jar holds; nothing creates this case.
            1 -> throw UnsupportedOperationException("PreferenceWriter is not in this app")
            2 -> {
                val useCase = first as GetUtilityMapItems
                val params = second as GetUtilityMapItems.Params
                val mapData = argument as UtilityMapData
                (useCase.mapper.map(mapData.items.makeSafe(), params.categories) as Iterable<Any?>)
                    .sortedWith(GetUtilityMapItemsExecuteLambdaInlinedSortedByClosure1x1<Any?>())
            }
            3 -> {
                val dao = first as ArticleHistoryDAO_Impl
                val entities = second as List<ArticleViewedEntity>
                val connection = argument as SQLiteConnection
                dao.__deleteAdapterOfArticleViewedEntity.handleMultiple(connection, entities as Iterable<ArticleViewedEntity>)
                Unit
            }
            4 -> {
                val dao = first as ArticleHistoryDAO_Impl
                val entity = second as ArticleViewedEntity
                val connection = argument as SQLiteConnection
                dao.__insertAdapterOfArticleViewedEntity.insert(connection, entity)
                Unit
            }
            // Compose pager / lazy layout internals (internal classes in the jar, which runs its own).
            5, 6, 7 -> throw UnsupportedOperationException("Compose internal, not reachable here")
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
            // Recomposer's obfuscated state fields (the jar runs its own shutdown).
            9 -> throw UnsupportedOperationException("Compose internal, not reachable here")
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
            // Welredor SDK bodies over StateSyncManager's obfuscated fields (h, l) of another SDK build.
            11, 12 -> throw UnsupportedOperationException("Welredor SDK lambda body reading members of another SDK build; the built Welredor SDK classes hold this logic, not reachable here")
            // Push SDK bodies of obfuscated members of one SDK build (PushSDK.Companion.a, Y.a, x.a, k.a,
            // appmessages.x.a); the built push SDK classes hold their own. 18 is Compose's internal Operations.
            13, 14, 15, 16, 17, 19, 20, 21 -> throw UnsupportedOperationException("push SDK internal, not reachable here")
            18 -> throw UnsupportedOperationException("Compose internal, not reachable here")
            // Welredor SDK body over lambda classes (ConditionalMapper, MappingAdapter) no file holds.
            22 -> throw UnsupportedOperationException("Welredor SDK lambda body reading members of another SDK build; the built Welredor SDK classes hold this logic, not reachable here")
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
            // Welredor SDK bodies over EngineEventTracker and obfuscated fields (EventProcessor.b, SessionIdProviderImpl.j).
            24, 25 -> throw UnsupportedOperationException("Welredor SDK lambda body reading members of another SDK build; the built Welredor SDK classes hold this logic, not reachable here")
            // androidx.window / Compose foundation internals (internal in the jars, which run their own).
            26 -> throw UnsupportedOperationException("androidx.window internal, not reachable here")
            27 -> throw UnsupportedOperationException("Compose internal, not reachable here")
            28 -> {
                val current = first as TextFieldValue
                val onValueChange = second as Function1<TextFieldValue?, Any?>
                val value = argument as TextFieldValue?
                if (current != value) {
                    onValueChange.invoke(value)
                }
                Unit
            }
            else -> throw UnsupportedOperationException("Compose internal, not reachable here")
        }
    }
}
