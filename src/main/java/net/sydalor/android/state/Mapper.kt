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
import com.welredor.queryengine.queries.QueryState
import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.event.db.model.mapToEvent
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.queryengine.queries.QueryStates
import net.sydalor.android.koin.MixedUtils
import net.sydalor.android.support.FactoryDefinitions
import net.sydalor.android.utilitymap2.KoinDefinitions
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/** Shared function object whose behaviour is selected by [functionId]. */
class Mapper(val functionId: Int) : (Any?) -> Any? {

    /**
     * Picks one branch per functionId on every call and casts o to the type that branch expects,
     * so passing the wrong type throws rather than returning null. The when is exhaustive through
     * its else branch, which catches every id not listed, including negative ids and any id above
     * 28.
     */
    override fun invoke(o: Any?): Any? {
        return when (functionId) {
            // A null action runs nothing, and the result is still Unit.
            // No class of this build holds the action this case runs; nothing calls it.
            0 -> throw UnsupportedOperationException("state.Mapper 0: ActionHolder is not in this build")
            // Registers twelve root-scope definitions on the module passed in: seven factories and
            // five singletons. Each is declared with no qualifier and no secondary types, so it
            // can be resolved only by its own class, and each gets its own KoinDefinitions
            // instance built from a distinct number.
            1 -> {
                // Registers the article detail definitions on the given module.
                val module = o as Module
                val childContentExtractorProvider = KoinDefinitions(16)
                // Every definition below uses the root scope qualifier from this companion, so all
                // twelve live in the root scope rather than in a named scope.
                val companion = ScopeRegistry.Companion
                val factoryKind = Kind.Factory
                // Factory definitions go through FactoryDefinitions.registerFactory and are never
                // queued for start-up creation, so each lookup builds a new instance.
                val factory = FactoryDefinitions.registerFactory(
                    BeanDefinition(
                        companion.rootScopeQualifier, ChildContentExtractor::class, null,
                        childContentExtractorProvider, factoryKind, emptyList()
                    ), module
                )
                KoinDefinition(module, factory)
                val appConfigManagerProvider = KoinDefinitions(19)
                val singletonKind = Kind.Singleton
                // AppConfigManager is a singleton, registered through
                // MixedUtils.registerSingleFactory and kept as factory1 for the eager-creation
                // check that follows.
                val factory1 = MixedUtils.registerSingleFactory(
                    BeanDefinition(
                        companion.rootScopeQualifier, AppConfigManager::class, null,
                        appConfigManagerProvider, singletonKind, emptyList()
                    ), module
                )
                // Only when the module was declared with createdAtStart is this singleton queued
                // for creation when Koin starts; otherwise it is built on first lookup.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory1)
                }
                KoinDefinition(module, factory1)
                val articleDetailMapperProvider = KoinDefinitions(20)
                val factory2 = FactoryDefinitions.registerFactory(
                    BeanDefinition(
                        companion.rootScopeQualifier, ArticleDetailMapper::class, null,
                        articleDetailMapperProvider, factoryKind, emptyList()
                    ), module
                )
                KoinDefinition(module, factory2)
                val getDetailContentProvider = KoinDefinitions(21)
                val factory3 = FactoryDefinitions.registerFactory(
                    BeanDefinition(
                        companion.rootScopeQualifier, GetDetailContent::class, null,
                        getDetailContentProvider, factoryKind, emptyList()
                    ), module
                )
                KoinDefinition(module, factory3)
                val articleDatabaseProvider = KoinDefinitions(22)
                // The database singleton is built by hand instead of through
                // registerSingleFactory: a SingleInstanceFactory is indexed under ArticleDatabase
                // and then queued for start-up creation unconditionally, so unlike the other four
                // singletons it is created eagerly even when the module's createdAtStart flag is
                // false.
                val databaseDefinition = BeanDefinition(
                    companion.rootScopeQualifier, ArticleDatabase::class, null,
                    articleDatabaseProvider, singletonKind, emptyList()
                )
                val factory4 = SingleInstanceFactory(databaseDefinition)
                // Adds the factory to the module's mappings under ArticleDatabase; without this
                // step lookups by that type would not find it.
                module.indexPrimaryType(factory4)
                module.prepareForCreationAtStart(factory4)
                KoinDefinition(module, factory4)
                val articleHistoryDaoProvider = KoinDefinitions(23)
                val factory5 = MixedUtils.registerSingleFactory(
                    BeanDefinition(
                        companion.rootScopeQualifier, ArticleHistoryDAO::class, null,
                        articleHistoryDaoProvider, singletonKind, emptyList()
                    ), module
                )
                // Same eager-creation rule as for AppConfigManager.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory5)
                }
                KoinDefinition(module, factory5)
                val articleHistoryMapperProvider = KoinDefinitions(24)
                val factory6 = FactoryDefinitions.registerFactory(
                    BeanDefinition(
                        companion.rootScopeQualifier, ArticleHistoryMapper::class, null,
                        articleHistoryMapperProvider, factoryKind, emptyList()
                    ), module
                )
                KoinDefinition(module, factory6)
                val articleHistoryDataSourceProvider = KoinDefinitions(13)
                val factory7 = MixedUtils.registerSingleFactory(
                    BeanDefinition(
                        companion.rootScopeQualifier, ArticleHistoryDataSource::class, null,
                        articleHistoryDataSourceProvider, singletonKind, emptyList()
                    ), module
                )
                // Same eager-creation rule as for AppConfigManager.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory7)
                }
                KoinDefinition(module, factory7)
                val articlesViewedRepositoryProvider = KoinDefinitions(14)
                val factory8 = MixedUtils.registerSingleFactory(
                    BeanDefinition(
                        companion.rootScopeQualifier, ArticlesViewedRepository::class, null,
                        articlesViewedRepositoryProvider, singletonKind, emptyList()
                    ), module
                )
                // Same eager-creation rule as for AppConfigManager.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory8)
                }
                KoinDefinition(module, factory8)
                val articlesViewedTrackerProvider = KoinDefinitions(15)
                val factory9 = FactoryDefinitions.registerFactory(
                    BeanDefinition(
                        companion.rootScopeQualifier, ArticlesViewedTracker::class, null,
                        articlesViewedTrackerProvider, factoryKind, emptyList()
                    ), module
                )
                KoinDefinition(module, factory9)
                val articleDetailViewModelProvider = KoinDefinitions(17)
                val factory10 = FactoryDefinitions.registerFactory(
                    BeanDefinition(
                        companion.rootScopeQualifier, ArticleDetailViewModel::class, null,
                        articleDetailViewModelProvider, factoryKind, emptyList()
                    ), module
                )
                KoinDefinition(module, factory10)
                val articleHistoryDebugViewModelProvider = KoinDefinitions(18)
                val factory11 = FactoryDefinitions.registerFactory(
                    BeanDefinition(
                        companion.rootScopeQualifier, ArticleHistoryDebugViewModel::class, null,
                        articleHistoryDebugViewModelProvider, factoryKind, emptyList()
                    ), module
                )
                KoinDefinition(module, factory11)
                Unit
            }
            // Turns a content item's url into its app form: a null, empty or whitespace-only url
            // throws IllegalStateException, otherwise every "/article/" segment is replaced, e.g.
            // "/news/article/42" becomes "/news/app/42".
            2 -> {
                val content = o as Content
                val url = content.url
                val nonBlankUrl = if (url == null || url.isBlank()) null else url
                // replace swaps every occurrence, not only the first, and leaves a url with no
                // "/article/" segment unchanged.
                nonBlankUrl?.replace("/article/", "/app/")
                    ?: throw IllegalStateException("Content url should not be blank or null.")
            }
            // The audience SDK's configuration here has no javaScriptRetrievalInSeconds; nothing calls it.
            3 -> throw UnsupportedOperationException("SdkConfiguration has no javaScriptRetrievalInSeconds here")
            // Removes leading and trailing whitespace only, e.g. "  a b  " becomes "a b"; inner
            // spaces stay.
            4 -> (o as String).trim()
            // Takes a (previous, current) pair of user and session ids and returns the current one
            // with a flag that is true only when the user id differs; a change of session id alone
            // gives false. The ids are compared with equals, not by reference.
            5 -> {
                val pair = o as Pair<*, *>
                val previous = pair.component1() as UserIdAndSessionId
                val current = pair.component2() as UserIdAndSessionId
                Pair(current, current.userId != previous.userId)
            }
            // Cases 6, 7 and 10 give the same answer: true for every connectivity status except
            // NOT_CONNECTED.
            6 -> (o as NetworkConnectivityProvider.Status) != NetworkConnectivityProvider.Status.NOT_CONNECTED
            7 -> (o as NetworkConnectivityProvider.Status) != NetworkConnectivityProvider.Status.NOT_CONNECTED
            8 -> throw UnsupportedOperationException("the audience SDK's Metric.initialisationTime is not in this build")
            // Ignores its input and always returns the same log message.
            9 -> "Fetched segment information"
            10 -> (o as NetworkConnectivityProvider.Status) != NetworkConnectivityProvider.Status.NOT_CONNECTED
            // Returns the configured cache size limit as is, with no bounds check.
            11 -> (o as SdkConfiguration).eventsCacheSizeLimit
            12 -> throw UnsupportedOperationException("the audience SDK's Metric.initialisationTime is not in this build")
            // Converts each EventEntity with mapToEvent, keeping list order; an empty list gives
            // an empty list, and any element that is null or of another type makes the cast fail
            // at that element.
            13 -> (o as List<*>).map { (it as EventEntity).mapToEvent() }
            14 -> throw UnsupportedOperationException("the audience SDK's Metric.initialisationTime is not in this build")
            // Re-types a pair without changing it: only the second element is checked at run time
            // as QueryStates, while the first passes through untouched and may be null.
            15 -> {
                val pair = o as Pair<*, *>
                val first = pair.first
                val states = pair.second as QueryStates
                Pair(first, states)
            }
            // Ids 16 to 26 call the push SDK's obfuscated internals (PushSDK, M, Y, d_2...), which
            // the push SDK in this build does not have; nothing calls them.
            in 16..26 -> throw UnsupportedOperationException("push SDK internal, not reachable here")
            // Returns the entry's key; a key that is null or not a String makes the cast fail.
            27 -> (o as Map.Entry<*, *>).key as String
            // Ids 28 and above read the entry's value as a QueryState.
            // QueryState here has no isSegment(); nothing calls this case.
            28 -> throw UnsupportedOperationException("QueryState.isSegment is not in this build")
            else -> ((o as Map.Entry<*, *>).value as QueryState).segmentResult()
        }
    }
}
