package net.sydalor.sdk

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.sydalor.core.CoreCache
import com.sydalor.core.Log
import net.sydalor.sdk.injectable.NtvLandingPageInjectable
import net.sydalor.sdk.injectable.NtvNativeAdInjectable
import net.sydalor.sdk.injectable.NtvVideoAdInjectable
import net.sydalor.sdk.injector.NtvInjectorService
import net.sydalor.sdk.injector.NtvLandingPageInjector
import net.sydalor.sdk.injector.NtvNativeAdInjector
import net.sydalor.sdk.injector.NtvVideoAdInjector
import net.sydalor.sdk.manager.NtvManagerFactory

/**
 * The native-ad SDK's entry: the app registers the layouts its ads are shown in, sets up a section
 * with the adapter that hears the section's events, places the section's ad at a location in a view,
 * and fills the landing page a native ad's click opens.
 */
object NativoSDK {
    private val manager get() = NtvManagerFactory.manager

    /** The layout native and display ads are injected into, unless the section adapter names another. */
    @JvmStatic
    fun registerClassForNativeAd(injectableClass: Class<out NtvNativeAdInjectable>) {
        NtvInjectorService.nativeAdInjector = NtvNativeAdInjector<NtvNativeAdInjectable>(injectableClass.asInjectClass())
    }

    /** The layout video ads are injected into, unless the section adapter names another. */
    @JvmStatic
    fun registerClassForVideoAd(injectableClass: Class<out NtvVideoAdInjectable>) {
        NtvInjectorService.videoAdInjector = NtvVideoAdInjector<NtvVideoAdInjectable>(injectableClass.asInjectClass())
    }

    /** The activity a native ad's click opens; it calls [initLandingPage] once created. */
    @JvmStatic
    fun registerClassForLandingPage(injectableClass: Class<out NtvLandingPageInjectable>) {
        NtvInjectorService.landingPageInjector = NtvLandingPageInjector<NtvLandingPageInjectable>(injectableClass.asInjectClass())
    }

    /**
     * Sets up the section (the first call also starts the SDK) and makes [adapter] the one that
     * hears its events. Returns false when the section could not be set up.
     */
    @JvmStatic
    fun initSectionWithAdapter(adapter: NtvSectionAdapter, sectionUrl: String, context: Context): Boolean =
        manager.setupSection(adapter, sectionUrl, context, null, null) != null

    /**
     * Places the section's ad for [location] in [view], inside [container]. Returns false when no ad
     * could be placed now (none cached yet: it is requested, and the adapter hears the outcome), so
     * the caller hides the slot.
     */
    @JvmStatic
    fun placeAdInView(view: View, container: ViewGroup, sectionUrl: String, location: Int): Boolean =
        manager.placeAdInView(view, container, sectionUrl, location, null)

    /**
     * Fills the landing page [injectable] (an activity started with the clicked ad's "sectionurl" and
     * "id" extras) with that ad. Returns false when the ad is no longer cached or the page fails.
     */
    @JvmStatic
    fun initLandingPage(injectable: NtvLandingPageInjectable): Boolean {
        val intent = (injectable as? Activity)?.intent
        val sectionUrl = intent?.getStringExtra("sectionurl")
        val location = intent?.extras?.get("id")
        val container = NtvInjectorService.containerRef?.get()
        val adData = if (sectionUrl != null && location != null && container != null) {
            CoreCache.getAdFor(location, container, sectionUrl) as? NtvAdData
        } else {
            null
        }
        if (adData == null) {
            Log.error("Failed to init landing page: no ad for section $sectionUrl at $location")
            return false
        }
        val injector = NtvInjectorService.landingPageInjector
            ?: NtvLandingPageInjector<NtvLandingPageInjectable>(injectable.javaClass.asInjectClass())
        return injector.canReuse(injectable, adData)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Class<*>.asInjectClass() = this as Class<in T>
}
