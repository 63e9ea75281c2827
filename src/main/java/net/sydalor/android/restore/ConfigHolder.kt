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
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.Savers_androidKt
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
import net.sydalor.android.di.FactoryDefinitions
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
     * The branch is fixed when the object is built, so one instance always performs the same
     * conversion. A mismatched argument type throws ClassCastException. Any branch above 28
     * ignores p1 and returns true.
     */
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            // Branches 0, 1, 3, 9, 10 and 12 rebuild a value class from its saved primitive. A
            // null or mistyped argument throws here.
            0 -> LineHeightStyle.Alignment(p1 as Float)

            1 -> LineHeightStyle.Trim(p1 as Int)

            2 -> {
                // Expected layout is [type, saved item, start, end, tag]. A null at index 0, 2, 3
                // or 4 throws. For example, [type with ordinal 6, "x", 0, 5, "t"] gives
                // Range(StringAnnotation("x"), 0, 5, "t").
                val list = p1 as List<*>
                val type = (list[0] as AnnotationType?)!!
                val start = (list[2] as Int?)!!
                val end = (list[3] as Int?)!!
                val tag = (list[4] as String?)!!
                // The annotation type's ordinal selects the saver for the stored item
                when (type.ordinal) {
                    0 -> {
                        val value = list[1]
                        val saver = SaversKt.h
                        // A stored false is restored only when the saver is a
                        // NonNullValueClassSaver, and null is never restored. A skipped value
                        // leaves item null, so the !! below throws. The same guard recurs in every
                        // branch below.
                        val item = if ((value != false || saver is NonNullValueClassSaver<*, *>) && value != null)
                            saver.restore(value) as ParagraphStyle? else null
                        AnnotatedString.Range(item!!, start, end, tag)
                    }

                    1 -> {
                        val value = list[1]
                        val saver = SaversKt.i_2
                        val item = if ((value != false || saver is NonNullValueClassSaver<*, *>) && value != null)
                            saver.restore(value) as SpanStyle? else null
                        AnnotatedString.Range(item!!, start, end, tag)
                    }

                    2 -> {
                        val value = list[1]
                        val saver = SaversKt.d
                        val item = if ((value != false || saver is NonNullValueClassSaver<*, *>) && value != null)
                            saver.restore(value) as VerbatimTtsAnnotation? else null
                        AnnotatedString.Range(item!!, start, end, tag)
                    }

                    3 -> {
                        val value = list[1]
                        val saver = SaversKt.e
                        val item = if ((value != false || saver is NonNullValueClassSaver<*, *>) && value != null)
                            saver.restore(value) as UrlAnnotation? else null
                        AnnotatedString.Range(item!!, start, end, tag)
                    }

                    4 -> {
                        val value = list[1]
                        val saver = SaversKt.f
                        val item = if ((value != false || saver is NonNullValueClassSaver<*, *>) && value != null)
                            saver.restore(value) as LinkAnnotation.Url? else null
                        AnnotatedString.Range(item!!, start, end, tag)
                    }

                    5 -> {
                        val value = list[1]
                        val saver = SaversKt.g
                        val item = if ((value != false || saver is NonNullValueClassSaver<*, *>) && value != null)
                            saver.restore(value) as LinkAnnotation.Clickable? else null
                        AnnotatedString.Range(item!!, start, end, tag)
                    }

                    6 -> {
                        // Ordinal 6 stores the annotation string itself, so no saver is involved.
                        // Any ordinal above 6 throws NoWhenBranchMatchedException.
                        val value = (list[1] as String?)!!
                        AnnotatedString.Range(StringAnnotation(value), start, end, tag)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            3 -> LineHeightStyle.Mode(p1 as Int)

            4 -> VerbatimTtsAnnotation((p1 as String?)!!)

            5 -> UrlAnnotation((p1 as String?)!!)

            6 -> {
                // Indices 0 to 8 hold align, direction, line height, indent, platform style, line
                // height style, line break, hyphens and motion. Align, direction, line height,
                // line break and hyphens must restore to non-null or !! throws. The other four may
                // come back null.
                val list = p1 as List<*>
                val alignValue = list[0]
                val alignSaver = SaversKt.getSaver(TextAlign.Companion)
                val textAlign = (if (alignValue == false && alignSaver !is NonNullValueClassSaver<*, *> || alignValue == null)
                    null else alignSaver.restore(alignValue))!!
                val directionValue = list[1]
                val directionSaver = SaversKt.getSaver(TextDirection.Companion)
                val textDirection = (if (directionValue == false && directionSaver !is NonNullValueClassSaver<*, *> || directionValue == null)
                    null else directionSaver.restore(directionValue))!!
                val lineHeightValue = list[2]
                val lineHeightSaver = SaversKt.getSaver(TextUnit.Companion)
                val lineHeight = (if (lineHeightValue == false && lineHeightSaver !is NonNullValueClassSaver<*, *> || lineHeightValue == null)
                    null else lineHeightSaver.restore(lineHeightValue))!!
                val indentValue = list[3]
                val indentSaver = SaversKt.getSaver(TextIndent.Companion)
                val textIndent = if (indentValue == false && indentSaver !is NonNullValueClassSaver<*, *> || indentValue == null)
                    null else indentSaver.restore(indentValue)
                val platformValue = list[4]
                val platformSaver = Savers_androidKt.getSaver(PlatformParagraphStyle.Companion)
                val platformStyle = if (platformValue == false && platformSaver !is NonNullValueClassSaver<*, *> || platformValue == null)
                    null else platformSaver.restore(platformValue)
                val lineHeightStyleValue = list[5]
                val lineHeightStyleSaver = SaversKt.getSaver(LineHeightStyle.Companion)
                val lineHeightStyle = if (lineHeightStyleValue == false && lineHeightStyleSaver !is NonNullValueClassSaver<*, *> || lineHeightStyleValue == null)
                    null else lineHeightStyleSaver.restore(lineHeightStyleValue)
                val lineBreakValue = list[6]
                val lineBreakSaver = Savers_androidKt.getSaver(LineBreak.Companion)
                val lineBreak = (if (lineBreakValue == false && lineBreakSaver !is NonNullValueClassSaver<*, *> || lineBreakValue == null)
                    null else lineBreakSaver.restore(lineBreakValue))!!
                val hyphensValue = list[7]
                val hyphensSaver = SaversKt.getSaver(Hyphens.Companion)
                val hyphens = (if (hyphensValue == false && hyphensSaver !is NonNullValueClassSaver<*, *> || hyphensValue == null)
                    null else hyphensSaver.restore(hyphensValue))!!
                val motionValue = list[8]
                val motionSaver = Savers_androidKt.getSaver(TextMotion.Companion)
                // This is the same skip rule written in its negated form, so it gives the same
                // result as the other fields.
                val textMotion = if ((motionValue != false || motionSaver is NonNullValueClassSaver<*, *>) && motionValue != null)
                    motionSaver.restore(motionValue) else null
                ParagraphStyle(textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak,
                    hyphens, textMotion)
            }

            7 -> {
                // Indices 0 to 13 are read, but index 5 is never touched. Color, font size, letter
                // spacing and background are required. Every other field may restore to null.
                val list = p1 as List<*>
                val colorValue = list[0]
                val colorSaver = SaversKt.getSaver(Color.Companion)
                val color = (if (colorValue == false && colorSaver !is NonNullValueClassSaver<*, *> || colorValue == null)
                    null else colorSaver.restore(colorValue))!!
                val fontSizeValue = list[1]
                val fontSizeSaver = SaversKt.getSaver(TextUnit.Companion)
                val fontSize = (if (fontSizeValue == false && fontSizeSaver !is NonNullValueClassSaver<*, *> || fontSizeValue == null)
                    null else fontSizeSaver.restore(fontSizeValue))!!
                val weightValue = list[2]
                val weightSaver = SaversKt.getSaver(FontWeight.Companion)
                val fontWeight = if (weightValue == false && weightSaver !is NonNullValueClassSaver<*, *> || weightValue == null)
                    null else weightSaver.restore(weightValue)
                val styleValue = list[3]
                val styleSaver = SaversKt.getSaver(FontStyle.Companion)
                val fontStyle = if (styleValue == false && styleSaver !is NonNullValueClassSaver<*, *> || styleValue == null)
                    null else styleSaver.restore(styleValue)
                val synthesisValue = list[4]
                val synthesisSaver = SaversKt.getSaver(FontSynthesis.Companion)
                val fontSynthesis = if (synthesisValue == false && synthesisSaver !is NonNullValueClassSaver<*, *> || synthesisValue == null)
                    null else synthesisSaver.restore(synthesisValue)
                val featureSettingsValue = list[6]
                // Feature settings are saved as a plain String with no saver. A non-null value of
                // any other type throws ClassCastException.
                val fontFeatureSettings = if (featureSettingsValue != null) featureSettingsValue as String else null
                val letterSpacingValue = list[7]
                val letterSpacingSaver = SaversKt.getSaver(TextUnit.Companion)
                val letterSpacing = (if (letterSpacingValue == false && letterSpacingSaver !is NonNullValueClassSaver<*, *> || letterSpacingValue == null)
                    null else letterSpacingSaver.restore(letterSpacingValue))!!
                val shiftValue = list[8]
                val shiftSaver = SaversKt.getSaver(BaselineShift.Companion)
                val baselineShift = if (shiftValue == false && shiftSaver !is NonNullValueClassSaver<*, *> || shiftValue == null)
                    null else shiftSaver.restore(shiftValue)
                val transformValue = list[9]
                val transformSaver = SaversKt.getSaver(TextGeometricTransform.Companion)
                val textGeometricTransform = if (transformValue == false && transformSaver !is NonNullValueClassSaver<*, *> || transformValue == null)
                    null else transformSaver.restore(transformValue)
                val localeValue = list[10]
                val localeSaver = SaversKt.getSaver(LocaleList.Companion)
                val localeList = if (localeValue == false && localeSaver !is NonNullValueClassSaver<*, *> || localeValue == null)
                    null else localeSaver.restore(localeValue)
                val backgroundValue = list[11]
                val backgroundSaver = SaversKt.getSaver(Color.Companion)
                val background = (if (backgroundValue == false && backgroundSaver !is NonNullValueClassSaver<*, *> || backgroundValue == null)
                    null else backgroundSaver.restore(backgroundValue))!!
                val decorationValue = list[12]
                val decorationSaver = SaversKt.getSaver(TextDecoration.Companion)
                val textDecoration = if (decorationValue == false && decorationSaver !is NonNullValueClassSaver<*, *> || decorationValue == null)
                    null else decorationSaver.restore(decorationValue)
                val shadowValue = list[13]
                val shadowSaver = SaversKt.getSaver(Shadow.Companion)
                val shadow = if ((shadowValue != false || shadowSaver is NonNullValueClassSaver<*, *>) && shadowValue != null)
                    shadowSaver.restore(shadowValue) else null
                // Index 5 (font family) is not restored
                SpanStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, null, fontFeatureSettings, letterSpacing,
                    baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow)
            }

            8 -> {
                val list = p1 as List<*>
                // The saved list puts includeFontPadding first. The constructor below takes it
                // second, so keep the two orders apart when editing.
                val includeFontPadding = (list[0] as Boolean?)!!
                val matchValue = list[1]
                val matchSaver = Savers_androidKt.getSaver(EmojiSupportMatch.Companion)
                val emojiSupportMatch = (if (matchValue == false && matchSaver !is NonNullValueClassSaver<*, *> || matchValue == null)
                    null else matchSaver.restore(matchValue))!!
                PlatformParagraphStyle(emojiSupportMatch, includeFontPadding)
            }

            9 -> EmojiSupportMatch(p1 as Int)

            10 -> LineBreak(p1 as Int)

            11 -> {
                val list = p1 as List<*>
                val linearityValue = list[0]
                // The saver is read straight from Savers_androidKt.e and its result is cast to
                // TextMotion.Linearity. A null or skipped value makes !! throw.
                val linearitySaver = Savers_androidKt.e
                val linearity = (if (linearityValue == false && linearitySaver !is NonNullValueClassSaver<*, *> || linearityValue == null)
                    null else linearitySaver.restore(linearityValue) as TextMotion.Linearity?)!!
                val subpixelTextPositioning = (list[1] as Boolean?)!!
                TextMotion(linearity, subpixelTextPositioning)
            }

            12 -> TextMotion.Linearity(p1 as Int)

            13 -> {
                // This registers FragmentFactory as a singleton in the root scope, with no
                // qualifier and no secondary types, using DefinitionFactory(14) as the builder.
                val module = p1 as Module
                val definition = DefinitionFactory(14)
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val kind = Kind.Singleton
                val secondaryTypes = emptyList<KClass<*>>()
                val factory = MixedUtils.registerSingleFactory(
                    BeanDefinition(rootScopeQualifier, FragmentFactory::class, null, definition, kind, secondaryTypes),
                    module
                )
                // Calling prepareForCreationAtStart only when the module is flagged createdAtStart
                // lets Koin build this singleton eagerly at start. Without the call it would be
                // created on first request.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(factory)
                }
                // The KoinDefinition is not kept. Registration has already happened inside
                // registerSingleFactory, and the branch returns Unit.
                KoinDefinition(module, factory)
                Unit
            }

            14 -> {
                val unit = p1 as FeedUnit
                // Returns true only for weather lead, weather home and MREC units. Every other
                // FeedUnit gives false.
                unit is WeatherLeadUnit || unit is WeatherHomeUnit || unit is MrecUnit
            }

            // Returns the data of the weather response. A null argument throws.
            15 -> (p1 as FullWeather.Response).data

            16 -> {
                val response = p1 as DTBAdResponse
                // Only the default video custom params are taken from the ad response.
                response.defaultVideoAdsRequestCustomParams
            }

            17 -> {
                // Branches 17 to 20 only check the argument's type and return Unit. Here a null
                // Boolean throws, while branches 18 and 19 accept null.
                p1 as Boolean
                Unit
            }

            18 -> {
                // Null is accepted here because the cast is to a nullable type.
                p1 as Metadata?
                Unit
            }

            19 -> {
                p1 as PlaybackException?
                Unit
            }

            // Like branch 17, this only checks that the argument is an Int and returns Unit. A
            // null or non-Int argument throws.
            20 -> {
                p1 as Int
                Unit
            }

            21 -> {
                val module = p1 as Module
                // All three closings bindings use Kind.Factory, so each lookup builds a new
                // instance. Unlike branch 13, there is no createdAtStart handling here.
                val kind = Kind.Factory

                val mapperDefinition = DefinitionFactory(17)
                val mapperTypes = emptyList<KClass<*>>()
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

            // The Boolean is returned as it is. A null argument throws.
            22 -> p1 as Boolean

            23 -> {
                val config = p1 as SdkConfiguration
                // Only the trim-memory levels are taken from the configuration.
                config.trimMemoryLevels
            }

            24 -> {
                val pair = p1 as Pair<*, *>
                // Returns whether the first element appears in the list. For example, Pair(3,
                // listOf(1, 3)) gives true and Pair(null, listOf(1)) gives false. A second element
                // that is not a List throws.
                val integer = pair.component1() as Int?
                (pair.component2() as List<*>).contains(integer)
            }

            25 -> {
                val config = p1 as SdkConfiguration
                // Only the immediate-start setting is taken from the configuration.
                config.immediateStart
            }

            26 -> {
                val status = p1 as NetworkConnectivityProvider.Status
                // Every status except NOT_CONNECTED counts as connected, including any status
                // added later.
                status != NetworkConnectivityProvider.Status.NOT_CONNECTED
            }

            // The status is passed through unchanged after the type check.
            27 -> p1 as NetworkConnectivityProvider.Status

            28 -> {
                (p1 as ContentDrawScope).drawContent()
                Unit
            }

            else -> true
        }
    }
}
