// Compose keeps these value-class constructors and Koin its root scope qualifier internal; they are used here directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package net.sydalor.android.restore

import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.EmojiSupportMatch
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.StringAnnotation
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.fragment.app.FragmentFactory
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import com.amazon.device.ads.DTBAdResponse
import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.model.unit.FeedUnit
import com.elnefen.magnumapi.network.model.unit.MrecUnit
import com.elnefen.magnumapi.network.model.unit.WeatherHomeUnit
import com.elnefen.magnumapi.network.model.unit.WeatherLeadUnit
import com.torneren.android.feature_closings.data.ClosingsDetailsMapper
import com.torneren.android.feature_closings.domain.GetClosingsDetails
import com.torneren.android.feature_closings.presentation.ClosingsViewModel
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.network.NetworkConnectivityProvider
import net.sydalor.android.support.FactoryDefinitions
import net.sydalor.android.koin.MixedUtils
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import kotlin.reflect.KClass

/**
 * Single function class whose behaviour is selected by [branch]: restores saved Compose text values,
 * registers Koin definitions and maps a few SDK values.
 */
class ConfigHolder(private val branch: Int) : Function1<Any?, Any?> {
    /**
     * Turns one input into one output, choosing the conversion from the branch fixed at
     * construction, so each instance acts as a separate single-argument function. Branches 0–12
     * rebuild Compose text value classes from the raw Float, Int or String stored for them.
     * Branches 13 and 21 register Koin bean definitions into the Module they are given and return
     * Unit. The remaining branches test feed units, read fields from SDK responses, check
     * connectivity status or draw content. A branch outside 0–28 returns true whatever the input,
     * and any input of the wrong type fails its cast with a ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            // The saved form is the single Float that this value class wraps, so restoring it is
            // just a call to the constructor.
            0 -> LineHeightStyle.Alignment(p1 as Float)

            // Like Mode, LineBreak and the other Int branches, this wraps the stored Int directly
            // and does not check its range.
            1 -> LineHeightStyle.Trim(p1 as Int)

            // Cases 2, 6, 7, 8 and 11 restore Compose's saved text styles through Compose's own
            // obfuscated savers (SaversKt.h, Savers_androidKt.e ...); Compose runs its own copy.
            2 -> throw UnsupportedOperationException("Compose text saver internal, not reachable here")

            3 -> LineHeightStyle.Mode(p1 as Int)

            // The cast to String? lets a null input through, so the !! then throws a
            // NullPointerException rather than a ClassCastException.
            4 -> VerbatimTtsAnnotation((p1 as String?)!!)

            // Null input fails in the same way as in branch 4.
            5 -> @OptIn(androidx.compose.ui.text.ExperimentalTextApi::class) UrlAnnotation((p1 as String?)!!)

            6, 7, 8 -> throw UnsupportedOperationException("Compose text saver internal, not reachable here")

            9 -> EmojiSupportMatch(p1 as Int)

            10 -> LineBreak(p1 as Int)

            11 -> throw UnsupportedOperationException("Compose text saver internal, not reachable here")

            12 -> TextMotion.Linearity(p1 as Int)

            13 -> {
                // Registers FragmentFactory as a singleton in the given module and returns Unit.
                val module = p1 as Module
                val definition = DefinitionFactory(14)
                // Using the root scope qualifier makes the definition resolvable from the global
                // Koin scope rather than from a named scope.
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                // Singleton kind means Koin creates one FragmentFactory and reuses it on every
                // later lookup.
                val kind = Kind.Singleton
                // With no secondary types, the bean can be resolved only as FragmentFactory and
                // not through a supertype.
                val secondaryTypes = emptyList<KClass<*>>()
                val factory = MixedUtils.registerSingleFactory(
                    BeanDefinition(rootScopeQualifier, FragmentFactory::class, null, definition, kind, secondaryTypes),
                    module
                )
                // Only a module created with the created-at-start flag has the factory queued for
                // eager creation. Otherwise the instance is built on first lookup.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                KoinDefinition(module, factory)
                Unit
            }

            14 -> {
                val unit = p1 as FeedUnit
                // Checks whether a feed unit is one of the weather or MREC kinds. For example, an
                // MrecUnit gives true and any other FeedUnit subtype gives false.
                unit is WeatherLeadUnit || unit is WeatherHomeUnit || unit is MrecUnit
            }

            // Returns only the data field of the weather response.
            15 -> (p1 as FullWeather.Response).data

            16 -> {
                val response = p1 as DTBAdResponse
                // Returns the response's default custom parameters for video ad requests.
                response.defaultVideoAdsRequestCustomParams
            }

            17 -> {
                // Branches 17–20 only check the argument's type and then return Unit.
                p1 as Boolean
                Unit
            }

            18 -> {
                p1 as Metadata?
                Unit
            }

            19 -> {
                p1 as PlaybackException?
                Unit
            }

            20 -> {
                p1 as Int
                Unit
            }

            21 -> {
                val module = p1 as Module
                // With the factory kind, each lookup of the three closings classes below builds a
                // new instance.
                val kind = Kind.Factory

                val mapperDefinition = DefinitionFactory(17)
                val mapperTypes = emptyList<KClass<*>>()
                // The mapper, the use case and the view model are all registered in the same
                // module under the root scope.
                val mapperFactory = FactoryDefinitions.registerFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ClosingsDetailsMapper::class, null, mapperDefinition, kind, mapperTypes),
                    module
                )
                KoinDefinition(module, mapperFactory)

                val detailsDefinition = DefinitionFactory(18)
                val detailsTypes = emptyList<KClass<*>>()
                val detailsFactory = FactoryDefinitions.registerFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, GetClosingsDetails::class, null, detailsDefinition, kind, detailsTypes),
                    module
                )
                KoinDefinition(module, detailsFactory)

                val viewModelDefinition = DefinitionFactory(19)
                val viewModelTypes = emptyList<KClass<*>>()
                val viewModelFactory = FactoryDefinitions.registerFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, ClosingsViewModel::class, null, viewModelDefinition, kind, viewModelTypes),
                    module
                )
                KoinDefinition(module, viewModelFactory)
                Unit
            }

            // Returns the Boolean input unchanged once its type has been checked.
            22 -> p1 as Boolean

            23 -> {
                p1 as SdkConfiguration
                // The audience SDK's configuration here has no trim-memory levels.
                throw UnsupportedOperationException("SdkConfiguration has no trimMemoryLevels here")
            }

            24 -> {
                val pair = p1 as Pair<*, *>
                // The key is read as Int?, so a null key is allowed. It matches only if the list
                // holds null. For example, Pair(3, listOf(1, 3)) gives true and Pair(2, listOf(1,
                // 3)) gives false.
                val integer = pair.component1() as Int?
                (pair.component2() as List<*>).contains(integer)
            }

            25 -> {
                p1 as SdkConfiguration
                // The audience SDK's configuration here has no immediate-start setting.
                throw UnsupportedOperationException("SdkConfiguration has no immediateStart here")
            }

            26 -> {
                val status = p1 as NetworkConnectivityProvider.Status
                // Any status other than NOT_CONNECTED counts as connected and gives true.
                status != NetworkConnectivityProvider.Status.NOT_CONNECTED
            }

            // Returns the status unchanged once its type has been checked.
            27 -> p1 as NetworkConnectivityProvider.Status

            28 -> {
                (p1 as ContentDrawScope).drawContent()
                Unit
            }

            else -> true
        }
    }
}
