// Compose and Koin keep some of the members below internal (pager/pull-to-refresh/grid state restores,
// semantics node, root scope qualifier, createdAtStart flag); they are used here directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package net.sydalor.android.utilitymap

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.DefaultPagerState
import androidx.compose.material3.internal.HorizontalSemanticsBoundsPadding
import androidx.compose.material3.internal.VerticalSemanticsBoundsPadding
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dialog
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

import com.elnefen.utilitymap.data.UtilityMapApi
import com.elnefen.utilitymap.data.UtilityMapRemoteDataSource
import com.elnefen.utilitymap.data.UtilityMapService
import com.torneren.android.app.domain.GetViciniElegibility
import com.torneren.android.app.feed.views.utilitymap.GetUtilityMapItems
import com.torneren.android.app.feed.views.utilitymap.GetViciniConfig
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel
import com.torneren.android.app.feed.views.utilitymap.carousel.ShareCarouselItem
import com.torneren.android.app.feed.views.utilitymap.eligibility.EligibilityParamsMapper
import com.torneren.android.app.feed.views.utilitymap.eligibility.GetEligibilityParams
import com.torneren.android.app.feed.views.utilitymap.eligibility.GetLastKnownUserLocation
import com.torneren.android.app.feed.views.utilitymap.mapper.MapCategoryMapper
import com.torneren.android.app.feed.views.utilitymap.mapper.MapItemsMapper
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapState
import com.torneren.android.app.feed.views.utilitymap.userPreferences.UtilityMapUserPreferences
import com.torneren.android.app.feed.views.utilitymap.utilityMapModule
import com.torneren.android.feature_article_details.data.history.ArticleHistoryDAO_Impl
import com.torneren.android.feature_article_details.data.history.ArticleViewedEntity
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.debug.DebugAction
import com.welredor.android.debug.Filter
import com.welredor.queryengine.queries.QueryStates

import net.sydalor.android.lambdas.ProxyLambda
import net.sydalor.android.support.FactoryDefinitions
import net.sydalor.android.koin.MixedUtils
import net.sydalor.android.utilitymap2.KoinDefinitions

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Routes a one-argument call to a fixed behaviour chosen by the caseId given at construction, so
 * one class serves many small callbacks. Each case casts its argument to the type it expects and
 * returns a result, so an argument of the wrong type fails with a cast exception. The cases
 * restore Compose grid, staggered grid, pager and pull-to-refresh state from saved values, handle
 * semantics and drawing callbacks, build debug filters, register a Koin module's definitions and
 * run two queries on article_history_table. Apart from caseId no state is kept between calls.
 * Every case from 0 to 28 returns or throws inside the when, so only other ids reach the trailing
 * branch.
 */
class LambdaDispatcher(val caseId : Int) : Function1<Any?, Any?> {

    override operator fun invoke(p0 : Any?) : Any? {
        when(caseId) {
            0 -> {
                // Throws NumberFormatException on text that is not a whole number or does not fit
                // in an Int, so "42" gives 42 while "4.2" or "3000000000" throws.
                return Integer.parseInt((p0 as String))
            }
            1 -> {
                // The span equals the line's full width, so with three columns maxLineSpan is 3
                // and the item fills its own row.
                return GridItemSpan((p0 as LazyGridItemSpanScope).maxLineSpan)
            }
            2 -> {
                return Unit
            }
            3 -> {
                val list = p0 as List<*>
                val companion = LazyGridState.Companion
                // Entry 0 is the first visible item index and entry 1 its scroll offset in pixels,
                // so [12, 40] restores item 12 scrolled by 40 px. Casting to Number accepts any
                // boxed numeric type, and a list with fewer than two entries throws
                // IndexOutOfBoundsException.
                return LazyGridState((list.get(0) as Number).toInt(), (list.get(1) as Number).toInt())
            }
            4 -> {
                (p0) as Int
                // The Int is only type-checked; every index gets a new empty list.
                return emptyList<Any?>()
            }
            5 -> {
                (p0 as Int).javaClass
                // Returns -1 for every Int, and a non-Int argument throws.
                return -1
            }
            6 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                val dimension = HorizontalSemanticsBoundsPadding
                return Unit
            }
            7 -> {
                val receiver2 = p0 as SemanticsPropertyReceiver
                val dimension2 = VerticalSemanticsBoundsPadding
                return Unit
            }
            8 -> {
                val companion = AnchoredDraggableState.Companion
                // Takes any argument, null included, and answers true each time.
                return true
            }
            9 -> {
                (p0 as SemanticsPropertyReceiver).dialog()
                return Unit
            }
            10 -> {
                (p0 as SemanticsPropertyReceiver)
                return Unit
            }
            11 -> {
                ((p0 as TraversableNode) as ParentSemanticsNode).releaseSemantics()
                return false
            }
            12 -> {
                (p0 as SdkConfiguration)
                // The configuration is only type-checked; the message is the same whatever it
                // holds.
                return "Fetched configuration information"
            }
            13 -> {
                // Cases 13 to 17 differ only in the Filter constant whose instanceFilter is
                // applied to the action, and each returns that call's result unchanged.
                return Filter.TARGETING.instanceFilter((p0 as DebugAction))
            }
            14 -> {
                return Filter.COHORTS.instanceFilter((p0 as DebugAction))
            }
            15 -> {
                return Filter.ALL.instanceFilter((p0 as DebugAction))
            }
            16 -> {
                return Filter.EVENTS.instanceFilter((p0 as DebugAction))
            }
            17 -> {
                return Filter.IDENTITY.instanceFilter((p0 as DebugAction))
            }
            18 -> {
                return Unit
            }
            19 -> {
                val list = p0 as List<*>
                val companion = LazyStaggeredGridState.Companion
                // Entries 0 and 1 must be IntArrays, passed in the order they were saved; the last
                // constructor argument is left null.
                return LazyStaggeredGridState(list.get(0) as IntArray, list.get(1) as IntArray, null)
            }
            20 -> {
                val scope = p0 as ContentDrawScope
                val pullToRefreshDefaults = PullToRefreshDefaults
                val intersect = ClipOp.Intersect
                val drawContext = scope.drawContext
                val previousSize = drawContext.size
                // The canvas is saved before clipping so that the restore in finally removes the
                // clip even when drawContent throws.
                drawContext.canvas.save()
                try {
                    // Clip away everything above the top edge, leaving the sides and bottom unbounded
                    drawContext.transform.clipRect(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, intersect)
                    scope.drawContent()
                } finally {
                    drawContext.canvas.restore()
                    // The size is put back as well, so code drawing after this callback sees the
                    // size it had before.
                    drawContext.size = previousSize
                }
                return Unit
            }
            21 -> {
                val initialValue = p0 as Float
                val converter = Float.VectorConverter
                val animatable = Animatable(initialValue, converter)
                // Restores pull-to-refresh state from one saved Float by starting an Animatable at
                // that value with the Float converter; a boxed Double argument throws instead of
                // converting.
                return PullToRefreshStateImpl(animatable)
            }
            22 -> {
                (p0 as Double)
                // Braze's banner JS interface lambda (an obfuscated static of its jar build), absent
                // from the served Braze jar.
                throw UnsupportedOperationException("Braze internal, not reachable here")
            }
            23 -> {
                // Registers the module's definitions in order, all under the root scope qualifier,
                // with a null name qualifier and no secondary types. Every definition except
                // UtilityMapUserPreferences is a Factory, which Koin resolves to a new instance on
                // each request.
                val module = p0 as Module
                val utilityMapModuleRef = utilityMapModule
                val proxyLambda = ProxyLambda(29)
                val companion = ScopeRegistry.Companion
                val kind = Kind.Factory
                val rootScopeQualifier = companion.rootScopeQualifier
                val kClass = UtilityMapService::class
                // The same pattern repeats below: build a BeanDefinition from a type and a
                // definition lambda, then register it in the module through registerFactory.
                val factory = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier, kClass, null, proxyLambda, kind, emptyList()), module)
                KoinDefinition(module, factory)
                val ctorWrapper2 = KoinDefinitions(4)
                val rootScopeQualifier2 = companion.rootScopeQualifier
                val factoryInstanceFactory = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier2, UtilityMapApi::class, null, ctorWrapper2, kind, emptyList()), module)
                KoinDefinition(module, factoryInstanceFactory)
                val definition3 = KoinDefinitions(5)
                val rootScopeQualifier3 = companion.rootScopeQualifier
                val factory3 = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier3, UtilityMapRemoteDataSource::class, null, definition3, kind, emptyList()), module)
                KoinDefinition(module, factory3)
                val definition4 = KoinDefinitions(6)
                val rootScopeQualifier4 = companion.rootScopeQualifier
                val factory4 = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier4, MapItemsMapper::class, null, definition4, kind, emptyList()), module)
                KoinDefinition(module, factory4)
                val definition5 = KoinDefinitions(7)
                val rootScopeQualifier5 = companion.rootScopeQualifier
                val factory5 = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier5, GetUtilityMapItems::class, null, definition5, kind, emptyList()), module)
                KoinDefinition(module, factory5)
                val definition6 = ProxyLambda(24)
                val rootScopeQualifier6 = companion.rootScopeQualifier
                val factory6 = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier6, EligibilityParamsMapper::class, null, definition6, kind, emptyList()), module)
                KoinDefinition(module, factory6)
                val definition7 = ProxyLambda(25)
                val rootScopeQualifier7 = companion.rootScopeQualifier
                val factory7 = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier7, GetEligibilityParams::class, null, definition7, kind, emptyList()), module)
                KoinDefinition(module, factory7)
                val definition8 = ProxyLambda(26)
                val rootScopeQualifier8 = companion.rootScopeQualifier
                val factory8 = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier8, GetLastKnownUserLocation::class, null, definition8, kind, emptyList()), module)
                KoinDefinition(module, factory8)
                val definition9 = ProxyLambda(27)
                val rootScopeQualifier9 = companion.rootScopeQualifier
                val factory9 = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier9, GetViciniElegibility::class, null, definition9, kind, emptyList()), module)
                KoinDefinition(module, factory9)
                val definition10 = ProxyLambda(28)
                val rootScopeQualifier10 = companion.rootScopeQualifier
                val factory10 = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier10, ShareCarouselItem::class, null, definition10, kind, emptyList()), module)
                KoinDefinition(module, factory10)
                val definition11 = KoinDefinitions(0)
                val rootScopeQualifier11 = companion.rootScopeQualifier
                val factory11 = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier11, GetViciniConfig::class, null, definition11, kind, emptyList()), module)
                KoinDefinition(module, factory11)
                val definition12 = KoinDefinitions(1)
                val rootScopeQualifier12 = companion.rootScopeQualifier
                val factory12 = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier12, MapCategoryMapper::class, null, definition12, kind, emptyList()), module)
                KoinDefinition(module, factory12)
                val definition13 = KoinDefinitions(2)
                val rootScopeQualifier13 = companion.rootScopeQualifier
                val singletonKind = Kind.Singleton
                // UtilityMapUserPreferences is the only Singleton here, so Koin builds it once and
                // hands out the same instance afterwards.
                val singleFactory = MixedUtils.registerSingleFactory(BeanDefinition(rootScopeQualifier13, UtilityMapUserPreferences::class, null, definition13, singletonKind, emptyList()), module)
                // When the module is flagged createdAtStart, the singleton is also queued to be
                // built when Koin starts rather than on first request; factories are never queued.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(singleFactory)
                }
                KoinDefinition(module, singleFactory)
                val definition14 = KoinDefinitions(3)
                val rootScopeQualifier14 = companion.rootScopeQualifier
                val factory14 = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier14, UtilityMapViewModel::class, null, definition14, kind, emptyList()), module)
                KoinDefinition(module, factory14)
                return Unit
            }
            24 -> {
                (p0 as UtilityMapState)
                // Hands back the same state unchanged; a null argument throws because the cast is
                // to a non-null type.
                return p0 as UtilityMapState
            }
            25 -> {
                val connection = p0 as SQLiteConnection
                val companion = ArticleHistoryDAO_Impl.Companion
                // Reads the whole table with no limit, newest first by end_ts, so the list grows
                // with the history.
                val prepare = connection.prepare("SELECT * FROM article_history_table ORDER BY end_ts DESC")
                try {
                    // The four column lookups run before any row is read, so a missing column
                    // throws at once and no partial list is built.
                    val columnIndexOrThrow = getColumnIndexOrThrow(prepare, "id")
                    val columnIndexOrThrow2 = getColumnIndexOrThrow(prepare, "coid")
                    val columnIndexOrThrow3 = getColumnIndexOrThrow(prepare, "start_ts")
                    val columnIndexOrThrow4 = getColumnIndexOrThrow(prepare, "end_ts")
                    val arrayList = ArrayList<ArticleViewedEntity>()
                    while (prepare.step()) {
                        // id and coid are read as Long and narrowed with toInt, so a stored
                        // 2147483648 becomes -2147483648; the timestamps stay Long.
                        val entity = ArticleViewedEntity(prepare.getLong(columnIndexOrThrow).toInt(), prepare.getLong(columnIndexOrThrow2).toInt(), prepare.getLong(columnIndexOrThrow3), prepare.getLong(columnIndexOrThrow4))
                        arrayList.add(entity)
                    }
                    return arrayList
                } finally {
                    // The statement is closed both when the list returns and when a step or read
                    // throws.
                    prepare.close()
                }
            }
            26 -> {
                val connection = p0 as SQLiteConnection
                val companion = ArticleHistoryDAO_Impl.Companion
                val prepare2 = connection.prepare("SELECT COUNT(*) FROM article_history_table")
                try {
                    // COUNT(*) yields one row, but if step returns false the count falls back to
                    // 0; the Long result is narrowed to Int.
                    val count = if (prepare2.step()) prepare2.getLong(0).toInt() else 0
                    return count
                } finally {
                    // Closing in finally releases the statement even when step or getLong throws.
                    prepare2.close()
                }
            }
            27 -> {
                val pair = p0 as Pair<*, *>
                // The first element is ignored; a second element that is null or not a QueryStates
                // throws.
                return pair.second as QueryStates
            }
            28 -> {
                val list = p0 as List<*>
                val companion = DefaultPagerState.Companion
                val currentPage = list.get(0) as Int
                // The casts are exact, so entries must be a boxed Int and Float: [3, 0.25f, 10]
                // restores page 3 a quarter of the way toward the next page, in a pager of 10
                // pages.
                val offsetFraction = list.get(1) as Float
                // The provider keeps a reference to the whole saved list, so it must not be
                // changed after this call; the page count is the list's third entry.
                val pageCountProvider = { list.get(2) as Int }
                // The page count is read again on each call to the provider, not copied once.
                return DefaultPagerState(currentPage, offsetFraction, pageCountProvider)
            }
        }
        (p0 as Placeable.PlacementScope)
        return Unit
    }

}
