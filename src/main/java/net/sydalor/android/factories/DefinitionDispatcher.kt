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

import net.sydalor.android.b40.AliasListLogMessage
import net.sydalor.android.functions.MultiLambda
import net.sydalor.android.q3.MapWrapper
import net.sydalor.android.inappcalls.InAppViewThunk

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
     * Each branch casts its arguments to the types that branch expects, so a caller must pair the
     * right kind with the right argument types or a ClassCastException follows. Every kind not
     * listed from 0 to 28 falls through to the final branch.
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
            val scope = first as Scope
            // Resolved from the scope but not used afterwards.
            scope.get<GenericService>(GenericService::class, null, null)
            // The client carries a logging interceptor, so every request made through this service
            // passes through it.
            val builder = okhttp3.OkHttpClient.Builder()
            builder.addInterceptor(com.torneren.android.api_utils.LogInterceptor())
            val client = builder.build()
            // The base URL is a fixed host; only relative paths in the API interface are resolved
            // against it.
            val retrofit = retrofit2.Retrofit.Builder()
                .baseUrl("https://www.google.com")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(client)
                .build()

            val service = retrofit.create(SearchLocationApi::class.java)
            service
        }

        2 -> {
            val scope = first as Scope
            GetSearchLocationList(
                scope.get(CoroutineDispatcherProvider::class, null, null),
                scope.get(SearchLocationRepository::class, null, null),
                scope.get(ZippyUrlProvider::class, null, null),
                scope.get(LocationMapper::class, null, null),
            )
        }

        3 -> {
            val scope = first as Scope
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

        // Created with no dependencies, so each resolution builds a fresh mapper unless the
        // definition is registered as a single.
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

        // Returns the shared instance rather than a new one.
        9 -> ZipQueriesFactory.getInstance()

        10 -> {
            @Suppress("UNCHECKED_CAST")
            val kotlinSource1 = first as KClass<Any>
            @Suppress("UNCHECKED_CAST")
            val typeArguments0 = second as List<KType>
            // The second argument asks for serializers to be resolved for every type argument; the
            // non-null assertion relies on that never returning null in this call.
            val args = EmptySerializersModule().serializersForParameters(
                typeArguments0,
                true
            )!!

            // The log message object carries the type arguments so that a failed lookup can report
            // which types were involved.
            val result = kotlinSource1.parametrizedSerializerOrNull(
                args,
                AliasListLogMessage(typeArguments0, 15)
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

            // Unlike kind 10, the resulting serializer is wrapped to accept null, so a null
            // serializer result from the lookup stays null instead of being wrapped.
            val result = kotlinSource2.parametrizedSerializerOrNull(
                args,
                AliasListLogMessage(typeArguments1, 16)
            )?.nullable
            result
        }

        12 -> {
            val leftFlag = (first as Pair<*, *>).first as Boolean
            val rightFlag = (second as Pair<*, *>).first as Boolean
            // Only the Boolean in the first slot of each pair is compared; the second components
            // are ignored.
            leftFlag == rightFlag
        }

        13 -> {
            val writeScope = first as SaverScope
            val rawState = second
            val wrapperInstance = rawState as MapWrapper
            val originalMap = wrapperInstance.map
            val currentMap = wrapperInstance.scatterMap
            val keyArray = currentMap.keys
            val valueArray = currentMap.values
            val controlArray = currentMap.metadata
            // The last control word is skipped as a full group, so the walk stops one word early;
            // with fewer than two words nothing is visited.
            val lastControlIndex = controlArray.size - 2

            // Walks the scatter map's control words, one byte per slot; a byte below 0x80 marks a full slot.
            if (lastControlIndex >= 0) {
                var index = 0
                while (true) {
                    var controlWord = controlArray[index]
                    // This mask test is true when at least one byte of the word has its top bit
                    // clear, meaning the group holds a full slot; a word where every byte is empty
                    // or deleted is skipped whole.
                    if (controlWord.inv().shl(7).and(controlWord).and(-9187201950435737472L) != -9187201950435737472L) {
                        // This evaluates to 8 for every group except the last, where it is 7,
                        // because the final control word is not walked in full. At index ==
                        // lastControlIndex the inverted difference is -1, whose sign bit shifts
                        // down to 1.
                        val actualLimit = 8 - (index - lastControlIndex).inv().ushr(31)
                        for (offset in 0 until actualLimit) {
                            val byteValue = controlWord.and(0xFFL)
                            if (byteValue < 128L) {
                                // Each control word covers eight slots, so the slot index is the
                                // group index times eight plus the byte offset; group 2, offset 3
                                // gives slot 19.
                                val elementIndex = (index shl 3) + offset
                                val key = keyArray[elementIndex]
                                val value = valueArray[elementIndex]
                                val listWrapper = value as SaveableStateRegistry
                                val savedState = listWrapper.performSave()
                                // An entry whose registry saves nothing is removed from the
                                // backing map rather than kept as an empty entry, so stale keys
                                // from earlier saves do not survive.
                                if (savedState.isEmpty()) {
                                    originalMap.remove(key)
                                } else {
                                    originalMap[key] = savedState
                                }
                            }
                            // Shifting right by one byte brings the next slot's control byte into
                            // the low eight bits for the test above.
                            controlWord = controlWord shr 8
                        }
                        // A short group only occurs at the last control word, so leaving the loop
                        // here ends the walk.
                        if (actualLimit != 8) break
                    }
                    if (index == lastControlIndex) break
                    index += 1
                }
            }
            // Returning null when nothing was saved lets the saver record no state at all instead
            // of an empty map.
            val finalResult = if (originalMap.isNotEmpty()) originalMap else null
            finalResult
        }

        // Returns the second argument unchanged and ignores the first.
        14 -> second

        15 -> {
            val composer = first as Composer
            val changed = second as Int
            // The low two bits of the change mask decide skipping: the value 2 means nothing
            // changed and the group may be skipped, any other value forces execution.
            val dirtyFlags = changed.and(3)
            val skippingFlag = dirtyFlags != 2
            val defaultFlag = changed.and(1)

            // When execution is not required the whole group is skipped, which keeps the slot
            // table in step with the previous composition.
            if (composer.shouldExecute(skippingFlag, defaultFlag)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        813832190,
                        changed,
                        -1,
                        "com.torneren.android.app.feature_settings.ui.compose.ComposableSingletons\$FeatureUrlDialogKt.lambda\$813832190.<anonymous> (FeatureUrlDialog.kt:41)"
                    )
                }

                val title = "Feature URL"
                val modifier = Modifier.testTag("feature_url_dialog_title")

                androidx.compose.material3.Text_Nvy7gAk(
                    title,
                    modifier,
                    0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 54, 0, 262140
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        16 -> {
            val composer = first as Composer
            val changed = second as Int
            val dirtyFlags = changed.and(3)
            val skippingFlag = dirtyFlags != 2
            val defaultFlag = changed.and(1)

            if (composer.shouldExecute(skippingFlag, defaultFlag)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        563907471,
                        changed,
                        -1,
                        "com.torneren.android.app.feature_settings.ui.compose.ComposableSingletons\$FeatureUrlDialogKt.lambda\$563907471.<anonymous> (FeatureUrlDialog.kt:51)"
                    )
                }

                val resId = torneren.android.feature_common.R.string.text_feature_url
                val stringId = resId
                val localizedText = stringResource(stringId, composer, 0)
                val nullValue = null
                val fontSize = 14.sp
                androidx.compose.material3.Text_Nvy7gAk(
                    localizedText,
                    nullValue,
                    0L, nullValue, fontSize, nullValue, nullValue, nullValue, 0L, nullValue, nullValue, 0L, 0, false, 0, 0, nullValue, nullValue,
                    composer, 24576, 0, 262126
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        17 -> {
            val composer = first as Composer
            val changed = second as Int
            val dirtyFlags = changed.and(3)
            val skippingFlag = dirtyFlags != 2
            val defaultFlag = changed.and(1)

            if (composer.shouldExecute(skippingFlag, defaultFlag)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2036542875,
                        changed,
                        -1,
                        "com.torneren.android.app.feature_settings.ui.compose.ComposableSingletons\$FeatureUrlDialogKt.lambda\$2036542875.<anonymous> (FeatureUrlDialog.kt:103)"
                    )
                }

                val defaultUrl = "feature-804.preview.example"
                val nullValue = null

                // The trailing 6 marks which default parameters are used, so only the URL is
                // passed explicitly.
                FeatureUrlDialog(defaultUrl, nullValue, nullValue, composer, 6, 6)

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        18 -> {
            val composer = first as Composer
            val changed = second as Int
            val dirtyFlags = changed.and(3)
            val skippingFlag = dirtyFlags != 2
            val defaultFlag = changed.and(1)

            if (composer.shouldExecute(skippingFlag, defaultFlag)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1497827266,
                        changed,
                        -1,
                        "com.torneren.android.app.feature_settings.ui.compose.ComposableSingletons\$FeatureUrlDialogKt.lambda\$1497827266.<anonymous> (FeatureUrlDialog.kt:113)"
                    )
                }

                val nullValue: Nothing? = null

                // Every parameter takes its default here; the mask 7 covers all three.
                FeatureUrlDialog(nullValue, nullValue, nullValue, composer, 0, 7)

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        19 -> {
            val composer = first as Composer
            val changed = second as Int
            val dirtyFlags = changed.and(3)
            val skippingFlag = dirtyFlags != 2
            val defaultFlag = changed.and(1)

            if (composer.shouldExecute(skippingFlag, defaultFlag)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -982607002,
                        changed,
                        -1,
                        "com.torneren.android.app.feature_settings.ui.compose.ComposableSingletons\$SettingsScreenKt.lambda\$-982607002.<anonymous> (SettingsScreen.kt:190)"
                    )
                }

                val buttonResId = com.torneren.android.app.feature_settings.R.drawable.privacy_options
                val contentDescription = "Privacy Options Icon"
                val paddingModifier = Modifier.padding(end = 8.dp)
                // The modifiers apply in order: padding first, then a fixed height of 14 dp and a
                // width of 30 dp.
                val heightModifier = paddingModifier.height(14.dp)
                val combinedModifier = heightModifier.width(30.dp)
                val resourceId = buttonResId
                val painter = painterResource(resourceId, composer, 0)

                androidx.compose.foundation.Image(
                    painter,
                    contentDescription,
                    combinedModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    Painter.`$stable` or 0x1b0,
                    120
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        20 -> {
            val composer = first as Composer
            val changed = second as Int
            val dirtyFlags = changed.and(3)
            val skippingFlag = dirtyFlags != 2
            val defaultFlag = changed.and(1)

            if (composer.shouldExecute(skippingFlag, defaultFlag)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2099076409,
                        changed,
                        -1,
                        "com.torneren.android.app.feature_settings.ui.compose.ComposableSingletons\$SettingsScreenKt.lambda\$2099076409.<anonymous> (SettingsScreen.kt:532)"
                    )
                }

                val buttonText = "Push Notifications"
                // The callback is created once and stored in the composition, so recompositions
                // reuse the same instance and the button is not seen as changed.
                val rememberedValue = composer.rememberedValue()
                var lambdaRef = rememberedValue
                val emptyRef = Composer.Empty
                val isEmpty = lambdaRef === emptyRef
                if (isEmpty) {
                    val lambda = InAppViewThunk(9)
                    lambdaRef = lambda
                    composer.updateRememberedValue(lambdaRef)
                }
                // The stored value is always the thunk created above or one stored on an earlier
                // pass, so this cast holds as long as no other value is remembered in this slot.
                lambdaRef as () -> Unit
                val action = lambdaRef
                val nullParam = null

                SettingsButton(buttonText, action, nullParam, composer, 54, 4)

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        21 -> {
            val composer = first as Composer
            val changed = second as Int
            val dirtyFlags = changed.and(3)
            val skippingFlag = dirtyFlags != 2
            val defaultFlag = changed.and(1)

            if (composer.shouldExecute(skippingFlag, defaultFlag)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1342828343,
                        changed,
                        -1,
                        "com.torneren.android.app.feature_settings.ui.compose.ComposableSingletons\$SettingsScreenKt.lambda\$1342828343.<anonymous> (SettingsScreen.kt:540)"
                    )
                }

                val labelText = "Autoplay Videos on WiFi"
                val initialValue = true
                val rememberedValue = composer.rememberedValue()
                val emptyRef = Composer.Empty
                var lambdaRef = rememberedValue
                val isEmpty = lambdaRef === emptyRef
                if (isEmpty) {
                    val lambda = MultiLambda(14)
                    lambdaRef = lambda
                    composer.updateRememberedValue(lambdaRef)
                }
                lambdaRef as (Boolean) -> Unit
                val onCheckedChange = lambdaRef
                val nullParam = null

                AutoplaySwitch(
                    labelText, initialValue, onCheckedChange, nullParam, composer, 438, 8
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        22 -> {
            val composer = first as Composer
            val changed = second as Int
            val dirtyFlags = changed.and(3)
            val skippingFlag = dirtyFlags != 2
            val defaultFlag = changed.and(1)

            if (composer.shouldExecute(skippingFlag, defaultFlag)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        441585452,
                        changed,
                        -1,
                        "com.torneren.android.app.feature_settings.ui.compose.ComposableSingletons\$SettingsScreenKt.lambda\$441585452.<anonymous> (SettingsScreen.kt:552)"
                    )
                }

                val labelText = "Version: 5.8.-1"
                val valueText = "QA"
                val callbackRef = composer.rememberedValue()
                var lambdaRef = callbackRef
                val emptyRef = Composer.Empty
                val isEmpty = lambdaRef === emptyRef
                if (isEmpty) {
                    val lambda = InAppViewThunk(6)
                    lambdaRef = lambda
                    composer.updateRememberedValue(lambdaRef)
                }
                lambdaRef as () -> Unit
                val onVersionClick = lambdaRef

                // The second rememberedValue call reads the next slot, so the two callbacks must
                // be read and stored in this order on every pass.
                val callbackRef2 = composer.rememberedValue()
                var lambdaRef2 = callbackRef2
                val isEmpty2 = lambdaRef2 === emptyRef
                if (isEmpty2) {
                    val lambda2 = InAppViewThunk(7)
                    lambdaRef2 = lambda2
                    composer.updateRememberedValue(lambdaRef2)
                }
                lambdaRef2 as () -> Unit
                val onQAClick = lambdaRef2

                VersionRow(
                    labelText, valueText, onVersionClick, onQAClick, composer, 3510
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        23 -> {
            val composer = first as Composer
            val changed = second as Int
            val dirtyFlags = changed.and(3)
            val skippingFlag = dirtyFlags != 2
            val defaultFlag = changed.and(1)

            if (composer.shouldExecute(skippingFlag, defaultFlag)) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1868632921,
                        changed,
                        -1,
                        "com.torneren.android.app.feature_settings.ui.compose.ComposableSingletons\$SettingsScreenKt.lambda\$-1868632921.<anonymous> (SettingsScreen.kt:565)"
                    )
                }

                val linkText = "Privacy Notice"
                val rememberedValue = composer.rememberedValue()
                var lambdaRef = rememberedValue
                val emptyRef = Composer.Empty
                val isEmpty = lambdaRef === emptyRef
                if (isEmpty) {
                    val lambda = InAppViewThunk(8)
                    lambdaRef = lambda
                    composer.updateRememberedValue(lambdaRef)
                }
                lambdaRef as () -> Unit
                val onClick = lambdaRef

                val nullParam1 = null
                val nullParam2 = nullParam1

                LinkText(
                    linkText, onClick, nullParam2, nullParam1, composer, 54, 12
                )

                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        24 -> {
            val str = first as String
            val elem = second as CoroutineContext.Element
            // Joins element descriptions with a comma and a space, with no separator before the
            // first; folding elements A and B from an empty string gives "A, B".
            if (str.length == 0) elem.toString() else "$str, $elem"
        }

        25 -> {
            val outerContext = first as CoroutineContext
            val element = second as CoroutineContext.Element
            val interceptedKey = element.key
            // Removing any existing element with the same key first means the new element replaces
            // it instead of appearing twice.
            val minused = outerContext.minusKey(interceptedKey)

            // The continuation interceptor is always kept as the last element.
            if (minused === EmptyCoroutineContext) {
                // If nothing else remains, the context is just the new element with no combining
                // needed.
                element
            } else {
                val interceptorKey = ContinuationInterceptor.Key
                val interceptor = minused[interceptorKey]
                val withoutInterceptor = minused

                if (interceptor == null) {
                    // Without an interceptor the new element is simply appended at the end.
                    CombinedContext(minused, element)
                } else {
                    val noInterceptorKey = withoutInterceptor.minusKey(interceptorKey)
                    val noInterceptorResult = noInterceptorKey

                    // If the interceptor was the only other element, the result is the new element
                    // followed by the interceptor.
                    if (noInterceptorResult === EmptyCoroutineContext) {
                        CombinedContext(element, interceptor)
                    } else {
                        // The interceptor is taken out and re-added last so lookups for it stay
                        // quick.
                        val withElement = CombinedContext(noInterceptorResult, element)
                        val finalContext = CombinedContext(withElement, interceptor)
                        finalContext
                    }
                }
            }
        }

        // Built with no dependencies, the same as the location mapper.
        26 -> com.torneren.android.feature_author_details.data.AuthorDetailsMapper()

        27 -> {
            val scope = first as Scope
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
            val scope = first as Scope
            GetAuthorDetails(
                scope.get(CoroutineDispatcherProvider::class, null, null),
                scope.get(AuthorRepository::class, null, null),
                scope.get(AuthorDetailsMapper::class, null, null),
            )
        }
    }
}
