/*
 * Chooses the injector that places an ad into a container. An ad type is first mapped to an
 * injectable family. getInjector then asks the section's adapter for a custom injectable class and
 * wraps it in the matching injector, or falls back to that family's default. The object also keeps
 * the container-to-ad-data map that injectors use to find the ad a container already holds.
 */
package net.sydalor.sdk.injector

import android.view.View
import android.view.ViewGroup
import com.sydalor.core.Log
import java.lang.ref.WeakReference
import java.security.InvalidParameterException
import java.util.WeakHashMap
import net.sydalor.sdk.NtvAdData
import net.sydalor.sdk.injectable.NtvInjectableType
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.injectable.NtvLandingPageInjectable
import net.sydalor.sdk.injectable.NtvNativeAdInjectable
import net.sydalor.sdk.injectable.NtvStandardDisplayInjectable
import net.sydalor.sdk.injectable.NtvVideoAdInjectable
import net.sydalor.sdk.section.NtvSectionConfig

@Suppress("SpellCheckingInspection", "UNUSED_ANONYMOUS_PARAMETER")
internal object NtvInjectorService {
    internal var containerRef: WeakReference<ViewGroup>? = null

    /**
     * Holds injectors built from custom classes, keyed by class name. Each createInjector call for
     * the same class replaces the earlier entry.
     */
    internal val injectorsByName = LinkedHashMap<String, NtvInjector<*>>()

    /**
     * The when covers every AdType with no else. NATIVE, DISPLAY and STORY share the native
     * layout, and both video types share the video layout. NO_FILL yields null because there is
     * nothing to inject.
     */
    fun toInjectableType(adType: NtvAdData.AdType): NtvInjectableType? {
        return when (adType) {
            NtvAdData.AdType.NATIVE, NtvAdData.AdType.DISPLAY, NtvAdData.AdType.STORY -> NtvInjectableType.NATIVE
            NtvAdData.AdType.VIDEO_CLICK_TO_PLAY, NtvAdData.AdType.VIDEO_SCROLL_TO_PLAY -> NtvInjectableType.VIDEO
            NtvAdData.AdType.STANDARD_DISPLAY -> NtvInjectableType.STANDARD_DISPLAY
            NtvAdData.AdType.NO_FILL -> null
        }
    }

    /**
     * Prefers a custom injectable class that the section's adapter registers for this type and
     * template. It falls back to the family's default injector when there is no config, no adapter
     * or no class, or when anything throws. The fallback is null if that default field was never
     * set.
     */
    fun getInjector(injectableType: NtvInjectableType, sectionConfig: NtvSectionConfig?, templateType: Int?): NtvInjector<*>? {
        try {
            val adapter = sectionConfig?.adapter

            val injectable =
                if (sectionConfig != null && adapter != null) {
                    adapter.registerInjectableClassForTemplateType<NtvInjectable>(
                        injectableType,
                        templateType,
                        sectionConfig.sectionUrl
                    )
                } else {
                    null
                }

            // A class that implements none of the four contracts makes createInjector throw. The
            // catch below turns that into the fallback.
            val injector = if (injectable == null) null else createInjector(injectable, injectableType)
            if (injector != null) {
                return injector
            }

        } catch (e: Exception) {
            Log.error("getInjectorForTemplateType: ${e.message}")
        }

        return when (injectableType) {
            NtvInjectableType.NATIVE -> nativeAdInjector
            NtvInjectableType.VIDEO -> videoAdInjector
            NtvInjectableType.STANDARD_DISPLAY -> standardDisplayAdInjector
            NtvInjectableType.LANDING_PAGE -> landingPageInjector
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun createInjector(c: Class<*>, injectableType: NtvInjectableType): NtvInjector<*> {
        val injectClass: Class<in NtvInjectable>
        // Custom injectors are stored under the name of c, so each class keeps its own entry.
        val injectableName = c.name
        if (injectableName.isNotEmpty()) {
            var finalInjector: NtvInjector<*>
            injectClass = c as Class<in NtvInjectable>

            if (NtvNativeAdInjectable::class.java.isAssignableFrom(c)) {
                finalInjector = NtvNativeAdInjector(injectClass)
            } else if (NtvVideoAdInjectable::class.java.isAssignableFrom(c)) {
                finalInjector = NtvVideoAdInjector(injectClass)
            } else if (NtvStandardDisplayInjectable::class.java.isAssignableFrom(c)) {
                finalInjector = NtvStandardDisplayAdInjector(injectClass)
            } else if (NtvLandingPageInjectable::class.java.isAssignableFrom(c)) {
                finalInjector = NtvLandingPageInjector(injectClass)
            } else {
                throw InvalidParameterException("Unsupported class type: $c")
            }

            injectorsByName[injectableName] = finalInjector
            return finalInjector
        } else throw Exception("Could not get class name from: $c")
    }

    /**
     * These are the per-family defaults that getInjector returns when no custom class applies.
     * They start as null.
     */
    var nativeAdInjector:NtvNativeAdInjector<*>? = null
    var videoAdInjector:NtvVideoAdInjector<*>? = null
    var standardDisplayAdInjector:NtvStandardDisplayAdInjector<*>? = null
    var landingPageInjector: NtvLandingPageInjector<*>? = null

    /**
     * Maps each container view to the ad data it now shows. NtvBaseInjector reads it to find the
     * previous ad when recycling or replacing. Weak keys let a discarded container be collected
     * without removing its entry.
     */
    val adDataByView = WeakHashMap<View, NtvAdData>()
}
