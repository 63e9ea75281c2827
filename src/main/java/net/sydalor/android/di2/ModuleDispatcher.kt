// Koin keeps the root scope qualifier and the createdAtStart flag internal; they are used here directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.di2

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import com.torneren.android.feature_author_details.data.AuthorDetailsMapper
import com.torneren.android.feature_author_details.data.AuthorRemoteDataSource
import com.torneren.android.feature_author_details.di.authorModule
import com.torneren.android.feature_author_details.domain.AuthorRepository
import com.torneren.android.feature_author_details.domain.GetAuthorDetails
import com.torneren.android.feature_author_details.presentation.AuthorDetailViewModel
import com.torneren.android.feature_weather_alerts.data.WeatherAlertsMapper
import com.torneren.android.feature_weather_alerts.di.alertsModule
import com.torneren.android.feature_weather_alerts.domain.GetWeatherAlerts
import com.torneren.android.feature_weather_alerts.presentation.AlertsViewModel

import kotlin.reflect.KClass

import net.sydalor.android.support.FactoryDefinitions
import net.sydalor.android.factories.DefinitionDispatcher
import net.sydalor.android.koin.MixedUtils

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

class ModuleDispatcher(@JvmField val mode: Int) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (mode) {
            0 -> {
                val module = o as Module
                val authorModuleRef = authorModule
                val mapperDefinition = DefinitionDispatcher(26)
                val companion = ScopeRegistry.Companion
                val rootScopeQualifier = companion.rootScopeQualifier
                // This Factory kind is reused by every registration in this branch except the
                // repository, so each resolution of those classes builds a new instance.
                val kind = Kind.Factory
                val list = emptyList<KClass<*>>()
                // Each definition here is built from the root scope qualifier, a null qualifier
                // and an empty list of secondary types, so it can only be resolved by its own
                // class in the root scope. The order is mapper, data source, repository, use case,
                // then view model.
                val factory = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier,
                        AuthorDetailsMapper::class, null, mapperDefinition, kind, list), module)
                KoinDefinition(module, factory)
                val dataSourceDefinition = DefinitionDispatcher(27)
                val rootScopeQualifier1 = companion.rootScopeQualifier
                val list1 = emptyList<KClass<*>>()
                val factory1 = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier1,
                        AuthorRemoteDataSource::class, null, dataSourceDefinition, kind, list1), module)
                KoinDefinition(module, factory1)
                val repositoryDefinition = DefinitionDispatcher(28)
                val rootScopeQualifier2 = companion.rootScopeQualifier
                // The repository alone is Singleton, so one instance is shared by every definition
                // that asks for it.
                val kind1 = Kind.Singleton
                val list2 = emptyList<KClass<*>>()
                val factory2 = MixedUtils.registerSingleFactory(BeanDefinition(rootScopeQualifier2,
                        AuthorRepository::class, null, repositoryDefinition, kind1, list2), module)
                // The Koin internal flag is read directly. When the module was declared with
                // createdAtStart, the singleton is queued to be built when Koin starts; otherwise
                // it is built on first request.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory2)
                }
                KoinDefinition(module, factory2)
                val useCaseDefinition = DefinitionDispatcher(29)
                val rootScopeQualifier3 = companion.rootScopeQualifier
                val list3 = emptyList<KClass<*>>()
                val factory3 = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier3,
                        GetAuthorDetails::class, null, useCaseDefinition, kind, list3), module)
                KoinDefinition(module, factory3)
                // The view model lambda comes from FeatureDefinitions(0) rather than
                // DefinitionDispatcher, and its mode selects which construction runs.
                val viewModelDefinition = FeatureDefinitions(0)
                val rootScopeQualifier4 = companion.rootScopeQualifier
                val list4 = emptyList<KClass<*>>()
                val factory4 = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier4,
                        AuthorDetailViewModel::class, null, viewModelDefinition, kind, list4), module)
                KoinDefinition(module, factory4)
                Unit
            }
            // Hands the JSON builder over to be configured and returns that call's result.
            // The push SDK's obfuscated Json configuration (webview.b_2), absent from the push SDK here.
            1 -> throw UnsupportedOperationException("push SDK internal, not reachable here")
            // Mode 2 returns the vector unchanged; an argument that is not an AnimationVector
            // throws ClassCastException.
            2 -> o as AnimationVector
            3 -> {
                // Modes 3 to 5 only cast the argument to AnimationScope and return Unit, so a
                // wrong type is the only way they fail.
                val scope = o as AnimationScope<*, *>
                Unit
            }
            4 -> {
                val scope = o as AnimationScope<*, *>
                Unit
            }
            5 -> {
                val scope = o as AnimationScope<*, *>
                Unit
            }
            // 6 and 7 (Transition's debug duration scale) and 26, 27 (the snapshot write observers)
            // are Compose's own internals; Compose runs its own copy.
            6 -> throw UnsupportedOperationException("Compose animation/snapshot internal, not reachable here")
            7 -> {
                // Mode 7 runs the zero-argument function, drops whatever it returns and yields
                // Unit.
                val function = o as Function0<*>
                function.invoke()
                Unit
            }
            8 -> {
                // Modes 8 to 25 convert values to and from animation vectors, mostly in pairs
                // (8/25, 9/10, 11/12 and so on), so a change to one side must be matched on the
                // other.
                val floatValue = o as Float
                AnimationVector1D(floatValue)
            }
            9 -> {
                // An Int is widened into the single float slot, so 3 becomes 3.0f.
                val intValue = o as Int
                AnimationVector1D(intValue.toFloat())
            }
            10 -> {
                val d = o as AnimationVector1D
                // toInt truncates toward zero, so 2.9f gives 2 and -2.9f gives -2, not the nearest
                // integer.
                d.value.toInt()
            }
            11 -> {
                // Only the raw dp number is kept, so Dp(12) becomes 12.0f and mode 12 turns it
                // back into Dp(12).
                val dp = o as Dp
                AnimationVector1D(dp.value)
            }
            12 -> {
                val d = o as AnimationVector1D
                Dp(d.value)
            }
            13 -> {
                val offset = o as DpOffset
                // x goes to v1 and y to v2; mode 14 reads them back in the same order.
                AnimationVector2D(offset.x.value, offset.y.value)
            }
            14 -> {
                val d = o as AnimationVector2D
                DpOffset(Dp(d.v1), Dp(d.v2))
            }
            15 -> {
                val size = o as Size
                AnimationVector2D(size.width, size.height)
            }
            16 -> {
                val d = o as AnimationVector2D
                Size(d.v1, d.v2)
            }
            17 -> {
                val offset = o as Offset
                AnimationVector2D(offset.x, offset.y)
            }
            18 -> {
                val d = o as AnimationVector2D
                Offset(d.v1, d.v2)
            }
            19 -> {
                val offset = o as IntOffset
                AnimationVector2D(offset.x.toFloat(), offset.y.toFloat())
            }
            20 -> {
                val d = o as AnimationVector2D
                // Math.round on a Float rounds half up, so 2.5f becomes 3 and -2.5f becomes -2.
                IntOffset(Math.round(d.v1), Math.round(d.v2))
            }
            21 -> {
                val size = o as IntSize
                AnimationVector2D(size.width.toFloat(), size.height.toFloat())
            }
            22 -> {
                val d = o as AnimationVector2D
                val round = Math.round(d.v1)
                // Each rounded side is clamped at 0: v1 = -1.6f rounds to -2 and becomes 0, while
                // v1 = 3.4f gives a width of 3.
                val width = if (round < 0) 0 else round
                val round1 = Math.round(d.v2)
                IntSize(width, if (round1 >= 0) round1 else 0)
            }
            23 -> {
                val rect = o as Rect
                // The edges go into v1 to v4 as left, top, right, bottom, and mode 24 rebuilds the
                // Rect in that same order.
                AnimationVector4D(rect.left, rect.top, rect.right, rect.bottom)
            }
            24 -> {
                val d = o as AnimationVector4D
                Rect(d.v1, d.v2, d.v3, d.v4)
            }
            25 -> {
                val d = o as AnimationVector1D
                // Mode 25 unwraps a 1D vector to its raw Float, the reverse of mode 8.
                d.value
            }
            26, 27 -> throw UnsupportedOperationException("Compose animation/snapshot internal, not reachable here")
            28 -> {
                // Mode 28 fills a module with the weather-alerts mapper, use case and view model,
                // all as factories from FeatureDefinitions 1 to 3. Because nothing here is a
                // singleton, there is no createdAtStart check.
                val module = o as Module
                val alertsModuleRef = alertsModule
                val mapperDefinition = FeatureDefinitions(1)
                val companion = ScopeRegistry.Companion
                val rootScopeQualifier = companion.rootScopeQualifier
                val kind = Kind.Factory
                val list = emptyList<KClass<*>>()
                val factory = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier,
                        WeatherAlertsMapper::class, null, mapperDefinition, kind, list), module)
                KoinDefinition(module, factory)
                val useCaseDefinition = FeatureDefinitions(2)
                val rootScopeQualifier1 = companion.rootScopeQualifier
                val list1 = emptyList<KClass<*>>()
                val factory1 = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier1,
                        GetWeatherAlerts::class, null, useCaseDefinition, kind, list1), module)
                KoinDefinition(module, factory1)
                val viewModelDefinition = FeatureDefinitions(3)
                val rootScopeQualifier2 = companion.rootScopeQualifier
                val list2 = emptyList<KClass<*>>()
                val factory2 = FactoryDefinitions.registerFactory(BeanDefinition(rootScopeQualifier2,
                        AlertsViewModel::class, null, viewModelDefinition, kind, list2), module)
                KoinDefinition(module, factory2)
                Unit
            }
            else -> {
                // Any other mode splits the string lazily into consecutive pieces of at most 4000
                // characters. A 9000-character string gives 4000, 4000 and 1000, and nothing is
                // split until the sequence is iterated.
                val line = o as String
                line.chunkedSequence(4000)
            }
        }
    }
}
