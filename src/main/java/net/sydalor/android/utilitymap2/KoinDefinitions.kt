// Compose keeps the text field scroller and the composer's skip check internal; they are used here directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package net.sydalor.android.utilitymap2

import android.content.Context

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.saveable.SaverScope

import com.torneren.android.api_utils.UserAgentInterceptor
import com.elnefen.utilitymap.data.UtilityMapApi
import com.elnefen.utilitymap.data.UtilityMapRemoteDataSource
import com.elnefen.utilitymap.data.UtilityMapService
import com.torneren.android.api_utils.LogInterceptor
import com.torneren.android.app.R
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.application.appconfig.AppConfigRepo
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.domain.GetViciniElegibility
import com.torneren.android.app.feed.views.utilitymap.GetUtilityMapItems
import com.torneren.android.app.feed.views.utilitymap.GetViciniConfig
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel
import com.torneren.android.app.feed.views.utilitymap.mapper.MapCategoryMapper
import com.torneren.android.app.feed.views.utilitymap.mapper.MapItemsMapper
import com.torneren.android.app.feed.views.utilitymap.userPreferences.UtilityMapInMemoryUserPreferences
import com.torneren.android.app.feed.views.utilitymap.userPreferences.UtilityMapUserPreferences
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.videoplayer.CaptionPreferenceManager
import com.torneren.android.app.videoplayer.fragment.CoreVideoPlayerFragmentProvider
import com.torneren.android.feature_article_details.data.ArticleDetailMapper
import com.torneren.android.feature_article_details.data.ChildContentExtractor
import com.torneren.android.feature_article_details.data.history.ArticleDatabase
import com.torneren.android.feature_article_details.data.history.ArticleHistoryDAO
import com.torneren.android.feature_article_details.data.history.ArticleHistoryDBDataSource
import com.torneren.android.feature_article_details.data.history.ArticleHistoryMapper
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_article_details.domain.ArticleHistoryDataSource
import com.torneren.android.feature_article_details.domain.ArticlesViewedRepository
import com.torneren.android.feature_article_details.domain.ArticlesViewedTracker
import com.torneren.android.feature_article_details.domain.GetDetailContent
import com.torneren.android.feature_article_details.presentation.ArticleDetailViewModel
import com.torneren.android.feature_article_details.presentation.ArticleHistoryDebugViewModel

import com.velsarix.android.appmessages.AppMessageController

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Reflection

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

import androidx.compose.foundation.pager.PagerState

import okhttp3.OkHttpClient

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Shared two-argument lambda: Koin definitions, savers, composable bodies and handlers, chosen by kind.
class KoinDefinitions(val kind: Int) : (Any?, Any?) -> Any? {
   /**
    * Dispatches on kind to a branch that casts p1 and p2 to the types it expects and returns its
    * result. Koin definitions take (Scope, ParametersHolder), savers take (SaverScope, state),
    * composable bodies take (Composer, Int). An argument of another type, or null, makes the cast
    * throw before any work is done. Kinds 0 to 28 each have a branch, and kind 25 always throws.
    * Every other kind falls through to the CaptionPreferenceManager construction at the end.
    */
   @OptIn(InternalCoroutinesApi::class)
   override fun invoke(p1: Any?, p2: Any?): Any? {
      // Every branch ends in return or throw, so control gets past this when only for a kind with
      // no branch, such as -1 or 29.
      when(this.kind) {
         0 -> {
            // Koin passes the scope first and the parameters second; both casts run before
            // anything is resolved.
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            // Looks up AppConfigManager by class, with no qualifier and no parameters. The lookup
            // goes through Koin, so creation fails here if nothing reachable from this scope
            // provides that type.
            val manager = p1.get<AppConfigManager>(Reflection.getOrCreateKotlinClass(AppConfigManager::class.java), null, null) as AppConfigManager;
            return GetViciniConfig(manager);
         }
         1 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            return MapCategoryMapper();
         }
         2 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            // Kind 3 asks for the UtilityMapUserPreferences type, not this class, so whatever
            // binds that type decides which object the view model receives.
            return UtilityMapInMemoryUserPreferences();
         }
         3 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            // Dependencies are resolved left to right in constructor order. GetViciniConfig is
            // built by kind 0, GetUtilityMapItems by kind 7 and MapCategoryMapper by kind 1.
            return UtilityMapViewModel(
               p1.get<CoroutineDispatcherProvider>(Reflection.getOrCreateKotlinClass(CoroutineDispatcherProvider::class.java), null, null) as CoroutineDispatcherProvider,
               p1.get<GetUtilityMapItems>(Reflection.getOrCreateKotlinClass(GetUtilityMapItems::class.java), null, null) as GetUtilityMapItems,
               p1.get<GetViciniConfig>(Reflection.getOrCreateKotlinClass(GetViciniConfig::class.java), null, null) as GetViciniConfig,
               p1.get<UtilityMapUserPreferences>(Reflection.getOrCreateKotlinClass(UtilityMapUserPreferences::class.java), null, null) as UtilityMapUserPreferences,
               p1.get<MapCategoryMapper>(Reflection.getOrCreateKotlinClass(MapCategoryMapper::class.java), null, null) as MapCategoryMapper
            );
         }
         4 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            val p: UtilityMapService = p1.get<UtilityMapService>(
                  Reflection.getOrCreateKotlinClass(UtilityMapService::class.java),
                  null,
                  null
               ) as UtilityMapService;
            // Application interceptors run in the order added. UserAgentInterceptor handles each
            // request before LogInterceptor sees it, and LogInterceptor sees the response first on
            // the way back.
            val client: OkHttpClient = OkHttpClient().newBuilder().addInterceptor(UserAgentInterceptor()).addInterceptor(LogInterceptor()).build();
            // Gson converts JSON bodies to the types UtilityMapApi declares. Retrofit refuses to
            // build without a base URL, and relative endpoint paths resolve against it.
            val r: Retrofit = Retrofit.Builder()
               .addConverterFactory(GsonConverterFactory.create())
               .baseUrl("https://www.google.com")
               .client(client)
               .build();
            // create returns a proxy that implements the interface, and it throws if UtilityMapApi
            // is not an interface.
            val api: Any = r.create(UtilityMapApi::class.java);
            return api as UtilityMapApi;
         }
         5 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            // The UtilityMapApi resolved here is the type that kind 4 builds.
            return UtilityMapRemoteDataSource(p1.get<UtilityMapApi>(Reflection.getOrCreateKotlinClass(UtilityMapApi::class.java), null, null) as UtilityMapApi);
         }
         6 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            return MapItemsMapper();
         }
         7 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            // androidContext() needs Koin started with an Android context, and getString throws if
            // the resource is missing. The name is read once, at creation, and passed on as a
            // plain string.
            val apiStationName: String = p1.androidContext().getResources().getString(R.string.api_station);
            // Arguments in order: the station name, the remote data source from kind 5 and the
            // mapper from kind 6.
            return GetUtilityMapItems(
               apiStationName,
               p1.get<UtilityMapRemoteDataSource>(Reflection.getOrCreateKotlinClass(UtilityMapRemoteDataSource::class.java), null, null) as UtilityMapRemoteDataSource,
               p1.get<MapItemsMapper>(Reflection.getOrCreateKotlinClass(MapItemsMapper::class.java), null, null) as MapItemsMapper
            );
         }
         8 -> {
            val p1 = p1 as SaverScope;
            val p2 = p2 as PagerState;
            // Saves a PagerState as three values in fixed order: current page, offset fraction
            // clamped to [-0.5, 0.5], then page count. Restoring must read them in the same order.
            // For example, page 3 with fraction 0.7 saves as [3, 0.5, count], and a fraction of
            // -0.8 becomes -0.5.
            return listOf(p2.currentPage, p2.currentPageOffsetFraction.coerceIn(-0.5F, 0.5F), p2.pageCount);
         }
         9 -> {
            val p1 = p1 as Throwable;
            val p2 = p2 as CoroutineContext;
            // Cancellation is how coroutines stop normally, so it is dropped without reporting.
            // Any other throwable goes to handleCoroutineException, which hands it to the
            // context's CoroutineExceptionHandler or, without one, to global handling.
            if (p1 !is CancellationException) {
               handleCoroutineException(p2, p1);
            }
            return Unit;
         }
         10 -> {
            val p1 = p1 as Composer;
            val p2 = p2 as Int;
            // p2 carries the composer's change bits. The first argument is false only when the low
            // two bits are exactly binary 10: p2 = 2 or p2 = 6 gives false, while 0, 1 or 3 gives
            // true. The lowest bit is passed separately. When shouldExecute returns false,
            // skipToGroupEnd skips the group's content.
            if (!p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
               p1.skipToGroupEnd();
            } else {
               // The body holds nothing but tracing. Start and end are each guarded by
               // isTraceInProgress, so with tracing off this branch does no work.
               if (isTraceInProgress()) {
                  traceEventStart(954879418, p2, -1, "androidx.compose.runtime.ComposableSingletons\$CompositionKt.lambda\$954879418.<anonymous> (Composition.kt:620)");
               }
               if (isTraceInProgress()) {
                  traceEventEnd();
               }
            }
            return Unit;
         }
         11 -> {
            val p1 = p1 as Composer;
            val p2 = p2 as Int;
            // Same skip check and traced empty body as kind 10; only the trace key and label
            // differ.
            if (!p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
               p1.skipToGroupEnd();
            } else {
               if (isTraceInProgress()) {
                  traceEventStart(1918065384, p2, -1, "androidx.compose.runtime.ComposableSingletons\$CompositionKt.lambda\$1918065384.<anonymous> (Composition.kt:857)");
               }
               if (isTraceInProgress()) {
                  traceEventEnd();
               }
            }
            return Unit;
         }
         12 -> {
            val p1 = p1 as Composer;
            val p2 = p2 as Int;
            // Same shape as kinds 10 and 11, with its own trace key and label.
            if (!p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
               p1.skipToGroupEnd();
            } else {
               if (isTraceInProgress()) {
                  traceEventStart(-1091980426, p2, -1, "androidx.compose.runtime.ComposableSingletons\$RecomposerKt.lambda\$-1091980426.<anonymous> (Recomposer.kt:434)");
               }
               if (isTraceInProgress()) {
                  traceEventEnd();
               }
            }
            return Unit;
         }
         13 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            // Database-backed history source. The DAO comes from kind 23 and the mapper from kind
            // 24.
            return ArticleHistoryDBDataSource(
               p1.get<ArticleHistoryDAO>(Reflection.getOrCreateKotlinClass(ArticleHistoryDAO::class.java), null, null) as ArticleHistoryDAO,
               p1.get<ArticleHistoryMapper>(Reflection.getOrCreateKotlinClass(ArticleHistoryMapper::class.java), null, null) as ArticleHistoryMapper
            );
         }
         14 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            // Resolves by the ArticleHistoryDataSource type, not by the concrete class from kind
            // 13, so the binding of that type decides which source the repository reads.
            return ArticlesViewedRepository(
               p1.get<ArticleHistoryDataSource>(Reflection.getOrCreateKotlinClass(ArticleHistoryDataSource::class.java), null, null) as ArticleHistoryDataSource
            );
         }
         15 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            // Combines the dispatcher provider with the repository built by kind 14.
            return ArticlesViewedTracker(
               p1.get<CoroutineDispatcherProvider>(Reflection.getOrCreateKotlinClass(CoroutineDispatcherProvider::class.java), null, null) as CoroutineDispatcherProvider,
               p1.get<ArticlesViewedRepository>(Reflection.getOrCreateKotlinClass(ArticlesViewedRepository::class.java), null, null) as ArticlesViewedRepository
            );
         }
         16 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            return ChildContentExtractor();
         }
         17 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            // Four dependencies in constructor order. GetDetailContent is built by kind 21 and
            // ArticlesViewedTracker by kind 15.
            return ArticleDetailViewModel(
               p1.get<CoroutineDispatcherProvider>(Reflection.getOrCreateKotlinClass(CoroutineDispatcherProvider::class.java), null, null) as CoroutineDispatcherProvider,
               p1.get<GetDetailContent>(Reflection.getOrCreateKotlinClass(GetDetailContent::class.java), null, null) as GetDetailContent,
               p1.get<ArticleDetailSettings>(Reflection.getOrCreateKotlinClass(ArticleDetailSettings::class.java), null, null) as ArticleDetailSettings,
               p1.get<ArticlesViewedTracker>(Reflection.getOrCreateKotlinClass(ArticlesViewedTracker::class.java), null, null) as ArticlesViewedTracker
            );
         }
         18 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            return ArticleHistoryDebugViewModel(
               p1.get<CoroutineDispatcherProvider>(Reflection.getOrCreateKotlinClass(CoroutineDispatcherProvider::class.java), null, null) as CoroutineDispatcherProvider,
               p1.get<ArticlesViewedRepository>(Reflection.getOrCreateKotlinClass(ArticlesViewedRepository::class.java), null, null) as ArticlesViewedRepository
            );
         }
         19 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            // Concrete config manager. Kinds 0 and 20 ask for the AppConfigManager type instead.
            return AppConfigManagerImpl(
               p1.get<AppConfigRepo>(Reflection.getOrCreateKotlinClass(AppConfigRepo::class.java), null, null) as AppConfigRepo,
               p1.get<CoroutineDispatcherProvider>(Reflection.getOrCreateKotlinClass(CoroutineDispatcherProvider::class.java), null, null) as CoroutineDispatcherProvider
            );
         }
         20 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            return ArticleDetailMapper(
               p1.get<ChildContentExtractor>(Reflection.getOrCreateKotlinClass(ChildContentExtractor::class.java), null, null) as ChildContentExtractor,
               p1.get<AppConfigManager>(Reflection.getOrCreateKotlinClass(AppConfigManager::class.java), null, null) as AppConfigManager
            );
         }
         21 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            // Constructor order: dispatcher provider, content repository, eligibility check, then
            // the mapper from kind 20.
            return GetDetailContent(
               p1.get<CoroutineDispatcherProvider>(
                  Reflection.getOrCreateKotlinClass(CoroutineDispatcherProvider::class.java), null, null
               ) as CoroutineDispatcherProvider,
               p1.get<ContentRepository>(Reflection.getOrCreateKotlinClass(ContentRepository::class.java), null, null) as ContentRepository,
               p1.get<GetViciniElegibility>(Reflection.getOrCreateKotlinClass(GetViciniElegibility::class.java), null, null) as GetViciniElegibility,
               p1.get<ArticleDetailMapper>(Reflection.getOrCreateKotlinClass(ArticleDetailMapper::class.java), null, null) as ArticleDetailMapper
            );
         }
         22 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            // The companion factory receives only the Android context that Koin was started with.
            return ArticleDatabase.Companion.createNewInstance(p1.androidContext());
         }
         23 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            // The DAO is taken from whichever ArticleDatabase this scope resolves, which is the
            // type kind 22 builds.
            return (
                  p1.get<ArticleDatabase>(Reflection.getOrCreateKotlinClass(ArticleDatabase::class.java), null, null) as ArticleDatabase
               )
               .articleHistoryDAO();
         }
         24 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            return ArticleHistoryMapper();
         }
         // Forwards to a handler that receives the controller and the error; the result is
         // returned unchanged.
         // The push SDK's obfuscated in-app message error handler, absent from the push SDK here.
         25 -> throw UnsupportedOperationException("push SDK internal, not reachable here");
         26 -> {
            // Only MutableMap itself is checked at runtime; the key and value types are unchecked.
            // put replaces any value already stored under the same key, and the previous value it
            // returns is discarded.
            val p1 = p1 as MutableMap<Any?, Any?>;
            val p2 = p2 as Pair<*, *>;
            p1.put(p2.first, p2.second);
            return Unit;
         }
         27 -> {
            val p1 = p1 as SaverScope;
            val p2 = p2 as TextFieldScrollerPosition;
            // Saves the scroll offset and a flag that is true only for vertical orientation, in
            // that order. A horizontal position saves as [offset, false].
            return listOf(p2.offset, p2.orientation == Orientation.Vertical);
         }
         28 -> {
            val p1 = p1 as Scope;
            val p2 = p2 as ParametersHolder;
            return CoreVideoPlayerFragmentProvider();
         }
      }

      // Reached only by kinds without a branch above. Such a kind is treated as a Koin definition,
      // so these casts throw unless the arguments are a Scope and a ParametersHolder.
      val scope: Scope = p1 as Scope;
      val holder: ParametersHolder = p2 as ParametersHolder;
      val context: Context = scope.androidContext();
      // The manager gets only the Android context; nothing else is resolved from the scope.
      return CaptionPreferenceManager(context);
   }
}
