// Uses the coroutine context's and kotlinx.serialization's internal members directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.factories

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.elnefen.magnumapi.network.ApiService
import com.torneren.android.api_utils.LogInterceptor
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.data.network.GenericService
import com.torneren.android.app.feature_settings.ui.compose.AutoplaySwitch
import com.torneren.android.app.feature_settings.ui.compose.FeatureUrlDialog
import com.torneren.android.app.feature_settings.ui.compose.LinkText
import com.torneren.android.app.feature_settings.ui.compose.SettingsButton
import com.torneren.android.app.feature_settings.ui.compose.VersionRow
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.location.AddressResolver
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.location.ZipQueriesFactory
import com.torneren.android.feature_author_details.data.AuthorDetailsMapper
import com.torneren.android.feature_author_details.data.AuthorRemoteDataSource
import com.torneren.android.feature_author_details.data.AuthorRepositoryImpl
import com.torneren.android.feature_author_details.domain.AuthorRepository
import com.torneren.android.feature_author_details.domain.GetAuthorDetails
import com.torneren.android.feature_search_location.data.LocationMapper
import com.torneren.android.feature_search_location.data.SearchLocationApi
import com.torneren.android.feature_search_location.data.SearchLocationRemoteDataSource
import com.torneren.android.feature_search_location.data.SearchLocationRepository
import com.torneren.android.feature_search_location.domain.GetCurrentLocation
import com.torneren.android.feature_search_location.domain.GetRecentLocations
import com.torneren.android.feature_search_location.domain.GetSearchLocationList
import com.torneren.android.feature_search_location.domain.LocationService
import com.torneren.android.feature_search_location.domain.LocationServiceImpl
import com.torneren.android.feature_search_location.domain.ZippyUrlProvider
import com.torneren.android.feature_search_location.domain.ZippyUrlProviderImpl
import com.torneren.android.feature_search_location.presentation.SearchLocationViewModel

import net.sydalor.android.functions.MultiLambda

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

import okhttp3.OkHttpClient

import org.koin.core.scope.Scope

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Selects by [kind] one of several bodies: Koin definitions, serializer cache lookups,
 * a state saver, coroutine context folds and composable content.
 */
class DefinitionDispatcher(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Casts first and second to whatever the chosen kind expects, so a wrong argument type fails
     * with ClassCastException; the branches that take a Koin Scope ignore second, and each
     * scope.get resolves one constructor argument by class, in parameter order, failing if the
     * scope has no definition for that type.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val scope = first as Scope
            GetCurrentLocation(
                scope.get(CoroutineDispatcherProvider::class, null, null),
                scope.get(LocationService::class, null, null),
                scope.get(LocationMapper::class, null, null),
            )
        }

        1 -> {
            // Every call builds a fresh OkHttp client and Retrofit instance, so any caching of the
            // resulting API object depends on how this definition is registered.
            val scope = first as Scope
            // Resolved from the scope but not used afterwards.
            scope.get<GenericService>(GenericService::class, null, null)
            // The interceptor must be added before build(), because the built client keeps the
            // interceptor list it had at that point.
            val builder = okhttp3.OkHttpClient.Builder()
            builder.addInterceptor(com.torneren.android.api_utils.LogInterceptor())
            val client = builder.build()
            // Passing client() makes Retrofit send its calls through the logging client instead of
            // a default one, and the Gson converter turns response bodies into the API's declared
            // types.
            val retrofit = retrofit2.Retrofit.Builder()
                .baseUrl("https://www.google.com")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(client)
                .build()

            // Retrofit returns a runtime proxy that implements the SearchLocationApi interface
            // from its annotations.
            val service = retrofit.create(SearchLocationApi::class.java)
            service
        }

        2 -> {
            val scope = first as Scope
            // Needs the repository type built by kind 5 and the mapper type built by kind 6, and
            // takes the URL provider through its interface type rather than the
            // ZippyUrlProviderImpl class built by kind 8.
            GetSearchLocationList(
                scope.get(CoroutineDispatcherProvider::class, null, null),
                scope.get(SearchLocationRepository::class, null, null),
                scope.get(ZippyUrlProvider::class, null, null),
                scope.get(LocationMapper::class, null, null),
            )
        }

        3 -> {
            val scope = first as Scope
            // Takes the use case types produced by kinds 0 and 2 along with the recent-locations
            // use case and the zip tracker.
            SearchLocationViewModel(
                scope.get(CoroutineDispatcherProvider::class, null, null),
                scope.get(GetSearchLocationList::class, null, null),
                scope.get(GetCurrentLocation::class, null, null),
                scope.get(GetRecentLocations::class, null, null),
                scope.get(IActiveZipTracker::class, null, null),
            )
        }

        4 -> {
            val scope = first as Scope
            // Wraps the SearchLocationApi type that kind 1 produces; kind 5 in turn wraps this
            // data source type.
            SearchLocationRemoteDataSource(
                scope.get(SearchLocationApi::class, null, null),
            )
        }

        5 -> {
            val scope = first as Scope
            SearchLocationRepository(
                scope.get(SearchLocationRemoteDataSource::class, null, null),
            )
        }

        6 -> com.torneren.android.feature_search_location.data.LocationMapper()

        7 -> {
            val scope = first as Scope
            LocationServiceImpl(
                scope.get(FusedLocationApiHelper::class, null, null),
                scope.get(AddressResolver::class, null, null),
            )
        }

        8 -> {
            val scope = first as Scope
            ZippyUrlProviderImpl(
                scope.get(AppConfigManager::class, null, null),
            )
        }

        // Returns whatever getInstance yields instead of constructing an object here.
        9 -> ZipQueriesFactory.getInstance()

        10 -> {
            @Suppress("UNCHECKED_CAST")
            val kotlinSource1 = first as KClass<Any>
            @Suppress("UNCHECKED_CAST")
            val typeArguments0 = second as List<KType>
            // With an empty module only serializers reachable without contextual registration can
            // be found; if the result is null, the !! turns it into a NullPointerException.
            val args = EmptySerializersModule().serializersForParameters(
                typeArguments0,
                true
            )!!

            // Returns null when the class has no parametrized serializer, for example a class
            // without one; for List<String> the args hold the String serializer and the result is
            // a list serializer. The lambda reads the first type argument, so calling it with an
            // empty list would throw IndexOutOfBoundsException.
            val result = kotlinSource1.parametrizedSerializerOrNull(
                args,
                { typeArguments0[0].classifier }
            )
            result
        }

        11 -> {
            @Suppress("UNCHECKED_CAST")
            val kotlinSource2 = first as KClass<Any>
            @Suppress("UNCHECKED_CAST")
            val typeArguments1 = second as List<KType>
            val args = EmptySerializersModule().serializersForParameters(
                typeArguments1,
                true
            )!!

            // Same lookup as kind 10, but a found serializer is wrapped so that it also accepts
            // null, while the safe call keeps a failed lookup as null.
            val result = kotlinSource2.parametrizedSerializerOrNull(
                args,
                { typeArguments1[0].classifier }
            )?.nullable
            result
        }

        12 -> {
            // Only the first components are compared, as Booleans; for example (true, 1) and
            // (true, 2) count as equal, and a non-Boolean first component throws
            // ClassCastException.
            val leftFlag = (first as Pair<*, *>).first as Boolean
            val rightFlag = (second as Pair<*, *>).first as Boolean
            leftFlag == rightFlag
        }

        // Compose's SaveableStateHolder saver (walks its internal scatter map); Compose runs its own copy.
        13 -> throw UnsupportedOperationException("Compose saveable-state internal, not reachable here")

        // Returns the second argument unchanged and ignores the first.
        14 -> second

        // 15 to 23 are the Compose compiler's output for the settings screen's composable lambdas
        // (feature_settings/ui/compose: FeatureUrlDialog, SettingsButton, AutoplaySwitch, VersionRow,
        // LinkText); the Compose compiler generates them again from that source.
        in 15..23 -> throw UnsupportedOperationException("compiled Compose lambda, generated from source here")

        24 -> {
            // Fold step that joins element texts, skipping the separator for the first one: ""
            // with A gives "A", then "A" with B gives "A, B".
            val str = first as String
            val elem = second as CoroutineContext.Element
            if (str.length == 0) elem.toString() else "$str, $elem"
        }

        // Fold step for adding one element of the right-hand context to the accumulated left
        // context; removing the element's key first means the right-hand element replaces any left
        // one with the same key.
        25 -> {
            val outerContext = first as CoroutineContext
            val element = second as CoroutineContext.Element
            val interceptedKey = element.key
            val minused = outerContext.minusKey(interceptedKey)

            // The continuation interceptor is always kept as the last element.
            if (minused === EmptyCoroutineContext) {
                // The left context held nothing but this key, so the element alone is the result.
                element
            } else {
                val interceptorKey = ContinuationInterceptor.Key
                // Looked up after the removal, so if the added element is itself an interceptor it
                // is already gone here and takes the last position in the branch below.
                val interceptor = minused[interceptorKey]
                val withoutInterceptor = minused

                if (interceptor == null) {
                    // No interceptor to move, so the element is simply appended.
                    CombinedContext(minused, element)
                } else {
                    val noInterceptorKey = withoutInterceptor.minusKey(interceptorKey)
                    val noInterceptorResult = noInterceptorKey

                    if (noInterceptorResult === EmptyCoroutineContext) {
                        // Only the interceptor was left, so the new element goes before it.
                        CombinedContext(element, interceptor)
                    } else {
                        // Example: left [Job, Dispatcher] plus a Name element leaves minused as
                        // [Job, Dispatcher]; removing the dispatcher gives [Job], and the result
                        // is [[Job, Name], Dispatcher].
                        val withElement = CombinedContext(noInterceptorResult, element)
                        val finalContext = CombinedContext(withElement, interceptor)
                        finalContext
                    }
                }
            }
        }

        26 -> com.torneren.android.feature_author_details.data.AuthorDetailsMapper()

        27 -> {
            val scope = first as Scope
            // Wraps the ApiService type; kind 28 wraps this data source type in the repository
            // implementation.
            AuthorRemoteDataSource(
                scope.get(ApiService::class, null, null),
            )
        }

        28 -> {
            val scope = first as Scope
            AuthorRepositoryImpl(
                scope.get(AuthorRemoteDataSource::class, null, null),
            )
        }

        else -> {
            // Every kind not matched above, including negative values and values above 28, lands
            // here and needs a Scope as first, or the cast fails.
            val scope = first as Scope
            // Asks for the repository through its interface type, while kind 28 builds the
            // AuthorRepositoryImpl class, and takes the mapper type built by kind 26.
            GetAuthorDetails(
                scope.get(CoroutineDispatcherProvider::class, null, null),
                scope.get(AuthorRepository::class, null, null),
                scope.get(AuthorDetailsMapper::class, null, null),
            )
        }
    }
}
