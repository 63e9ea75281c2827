// Koin's published module internals and Welredor's internal query state members are used directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.state

import com.elnefen.magnumapi.network.model.content.Content
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.feature_article_details.data.ArticleDetailMapper
import com.torneren.android.feature_article_details.data.ChildContentExtractor
import com.torneren.android.feature_article_details.data.history.ArticleDatabase
import com.torneren.android.feature_article_details.data.history.ArticleHistoryDAO
import com.torneren.android.feature_article_details.data.history.ArticleHistoryMapper
import com.torneren.android.feature_article_details.domain.ArticleHistoryDataSource
import com.torneren.android.feature_article_details.domain.ArticlesViewedRepository
import com.torneren.android.feature_article_details.domain.ArticlesViewedTracker
import com.torneren.android.feature_article_details.domain.GetDetailContent
import com.torneren.android.feature_article_details.presentation.ArticleDetailViewModel
import com.torneren.android.feature_article_details.presentation.ArticleHistoryDebugViewModel
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.event.db.model.mapToEvent
import com.welredor.android.metrics.Metric
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.queryengine.queries.QueryStates
import com.velsarix.android.`LiveActivitiesImpl$Companion`
import com.velsarix.android.M
import com.velsarix.android.PNSettingsManager
import com.velsarix.android.PushSDK
import com.velsarix.android.Y
import com.velsarix.android.d_2
import kotlinx.serialization.json.JsonBuilder
import net.sydalor.android.definitions.DefinitionProvider
import net.sydalor.android.factories.FactoryDefinitions
import net.sydalor.android.singles.SingleDefinitions
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/** Shared function object whose behaviour is selected by [functionId]. */
class Mapper(val functionId: Int) : (Any?) -> Any? {

    /**
     * Each functionId selects one unrelated conversion. The argument is cast without checks, so
     * passing the wrong type for an id throws ClassCastException. Ids above 28, and negative ids,
     * all reach the else branch.
     */
    override fun invoke(o: Any?): Any? {
        return when (functionId) {
            // A null action runs nothing, and the result is still Unit.
            0 -> {
                (o as ActionHolder).action?.invoke()
                Unit
            }
            // Factory definitions produce a new instance on every request. Singleton definitions
            // are shared, and are also queued for creation at start when the module is eager.
            1 -> {
                // Registers the article detail definitions on the given module.
                val module = o as Module
                val childContentExtractorProvider = DefinitionProvider(16)
                val companion = ScopeRegistry.Companion
                val factoryKind = Kind.Factory
                val factory = FactoryDefinitions.register(
                    BeanDefinition(
                        companion.rootScopeQualifier, ChildContentExtractor::class, null,
                        childContentExtractorProvider, factoryKind, emptyList()
                    ), module
                )
                KoinDefinition(module, factory)
                val appConfigManagerProvider = DefinitionProvider(19)
                val singletonKind = Kind.Singleton
                val factory1 = SingleDefinitions.register(
                    BeanDefinition(
                        companion.rootScopeQualifier, AppConfigManager::class, null,
                        appConfigManagerProvider, singletonKind, emptyList()
                    ), module
                )
                // Only an eager module queues this singleton. Otherwise it is built on first
                // request.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1)
                val articleDetailMapperProvider = DefinitionProvider(20)
                val factory2 = FactoryDefinitions.register(
                    BeanDefinition(
                        companion.rootScopeQualifier, ArticleDetailMapper::class, null,
                        articleDetailMapperProvider, factoryKind, emptyList()
                    ), module
                )
                KoinDefinition(module, factory2)
                val getDetailContentProvider = DefinitionProvider(21)
                val factory3 = FactoryDefinitions.register(
                    BeanDefinition(
                        companion.rootScopeQualifier, GetDetailContent::class, null,
                        getDetailContentProvider, factoryKind, emptyList()
                    ), module
                )
                KoinDefinition(module, factory3)
                val articleDatabaseProvider = DefinitionProvider(22)
                val databaseDefinition = BeanDefinition(
                    companion.rootScopeQualifier, ArticleDatabase::class, null,
                    articleDatabaseProvider, singletonKind, emptyList()
                )
                // The database singleton is indexed by hand rather than through SingleDefinitions.
                val factory4 = SingleInstanceFactory(databaseDefinition)
                module.indexPrimaryType(factory4)
                // Unlike the other singletons, the database is queued for creation at start
                // whether or not the module is eager.
                module.prepareForCreationAtStart(factory4)
                KoinDefinition(module, factory4)
                val articleHistoryDaoProvider = DefinitionProvider(23)
                val factory5 = SingleDefinitions.register(
                    BeanDefinition(
                        companion.rootScopeQualifier, ArticleHistoryDAO::class, null,
                        articleHistoryDaoProvider, singletonKind, emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory5)
                }
                KoinDefinition(module, factory5)
                val articleHistoryMapperProvider = DefinitionProvider(24)
                val factory6 = FactoryDefinitions.register(
                    BeanDefinition(
                        companion.rootScopeQualifier, ArticleHistoryMapper::class, null,
                        articleHistoryMapperProvider, factoryKind, emptyList()
                    ), module
                )
                KoinDefinition(module, factory6)
                // Provider ids are not in registration order. Each id must match the definition it
                // builds, so keep each pairing when reordering.
                val articleHistoryDataSourceProvider = DefinitionProvider(13)
                val factory7 = SingleDefinitions.register(
                    BeanDefinition(
                        companion.rootScopeQualifier, ArticleHistoryDataSource::class, null,
                        articleHistoryDataSourceProvider, singletonKind, emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory7)
                }
                KoinDefinition(module, factory7)
                val articlesViewedRepositoryProvider = DefinitionProvider(14)
                val factory8 = SingleDefinitions.register(
                    BeanDefinition(
                        companion.rootScopeQualifier, ArticlesViewedRepository::class, null,
                        articlesViewedRepositoryProvider, singletonKind, emptyList()
                    ), module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory8)
                }
                KoinDefinition(module, factory8)
                val articlesViewedTrackerProvider = DefinitionProvider(15)
                val factory9 = FactoryDefinitions.register(
                    BeanDefinition(
                        companion.rootScopeQualifier, ArticlesViewedTracker::class, null,
                        articlesViewedTrackerProvider, factoryKind, emptyList()
                    ), module
                )
                KoinDefinition(module, factory9)
                val articleDetailViewModelProvider = DefinitionProvider(17)
                val factory10 = FactoryDefinitions.register(
                    BeanDefinition(
                        companion.rootScopeQualifier, ArticleDetailViewModel::class, null,
                        articleDetailViewModelProvider, factoryKind, emptyList()
                    ), module
                )
                KoinDefinition(module, factory10)
                val articleHistoryDebugViewModelProvider = DefinitionProvider(18)
                val factory11 = FactoryDefinitions.register(
                    BeanDefinition(
                        companion.rootScopeQualifier, ArticleHistoryDebugViewModel::class, null,
                        articleHistoryDebugViewModelProvider, factoryKind, emptyList()
                    ), module
                )
                KoinDefinition(module, factory11)
                Unit
            }
            2 -> {
                val content = o as Content
                val url = content.url
                // Null, empty and whitespace-only urls are all treated as missing and end in the
                // exception below.
                val nonBlankUrl = if (url == null || url.isBlank()) null else url
                // Every occurrence is replaced, for example "/news/article/12" becomes
                // "/news/app/12".
                nonBlankUrl?.replace("/article/", "/app/")
                    ?: throw IllegalStateException("Content url should not be blank or null.")
            }
            3 -> (o as SdkConfiguration).javaScriptRetrievalInSeconds
            4 -> (o as String).trim()
            5 -> {
                val pair = o as Pair<*, *>
                // The pair holds the previous value first and the current value second.
                val previous = pair.component1() as UserIdAndSessionId
                val current = pair.component2() as UserIdAndSessionId
                // The result keeps only the current ids plus whether the user changed. For
                // example, previous user "a" and current user "b" gives (current, true). The same
                // user with a new session gives false.
                Pair(current, current.userId != previous.userId)
            }
            // Every status except NOT_CONNECTED counts as connected.
            6 -> (o as NetworkConnectivityProvider.Status) != NetworkConnectivityProvider.Status.NOT_CONNECTED
            7 -> (o as NetworkConnectivityProvider.Status) != NetworkConnectivityProvider.Status.NOT_CONNECTED
            8 -> Metric.initialisationTime(o as Long)
            9 -> "Fetched segment information"
            10 -> (o as NetworkConnectivityProvider.Status) != NetworkConnectivityProvider.Status.NOT_CONNECTED
            11 -> (o as SdkConfiguration).eventsCacheSizeLimit
            12 -> Metric.initialisationTime(o as Long)
            // Each element must be an EventEntity. An empty list maps to an empty list.
            13 -> (o as List<*>).map { (it as EventEntity).mapToEvent() }
            14 -> Metric.initialisationTime(o as Long)
            15 -> {
                val pair = o as Pair<*, *>
                val first = pair.first
                // Only the second element is checked, so a wrong type fails here while the first
                // passes through unchecked.
                val states = pair.second as QueryStates
                Pair(first, states)
            }
            // Ids 16 to 26 only cast the argument and delegate.
            16 -> `LiveActivitiesImpl$Companion`.a(o as PushSDK)
            17 -> M.a(o as PushSDK)
            18 -> M.b(o as PushSDK)
            19 -> PNSettingsManager.a(o as JsonBuilder)
            20 -> PushSDK.a(o as Throwable)
            21 -> PushSDK.Companion.b(o as Throwable)
            22 -> PushSDK.Companion.a(o as Throwable)
            23 -> Y.b(o as PushSDK)
            24 -> Y.a(o as PushSDK)
            25 -> d_2.b(o as PushSDK)
            26 -> d_2.a(o as PushSDK)
            // A key that is not a String throws ClassCastException.
            27 -> (o as Map.Entry<*, *>).key as String
            // Ids 28 and above read the entry's value as a QueryState.
            28 -> ((o as Map.Entry<*, *>).value as QueryState).isSegment()
            else -> ((o as Map.Entry<*, *>).value as QueryState).segmentResult()
        }
    }
}
