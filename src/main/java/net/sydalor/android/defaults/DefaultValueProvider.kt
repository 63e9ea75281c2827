/*
 * Builds a default value chosen by an integer selector, so one function type can stand in for many
 * different default suppliers. Each call to invoke evaluates only the branch for the current
 * selector, so values such as the random number, date, UUID, pool, bundle and window controller
 * are created fresh each time. Most branches hand off to static accessors on other classes or
 * return fixed strings, while selectors 23 and 24 build their results inline.
 */
package net.sydalor.android.defaults

import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log

import androidx.compose.runtime.a_2
import androidx.compose.runtime.c_2
import androidx.compose.runtime.composeRuntimeError
import androidx.core.os.bundleOf
import androidx.core.util.Pools
import androidx.savedstate.SavedStateWriter
import androidx.window.area.EmptyWindowAreaControllerImpl
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.area.WindowAreaController
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.core.BuildConfig
import androidx.window.core.ExtensionsUtil
import androidx.window.core.VerificationMode
import androidx.window.extensions.area.WindowAreaComponent

import com.braze.models.p
import com.braze.models.cards.Card
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface
import com.braze.ui.banners.listeners.DefaultBannerWebViewClientListener
import com.braze.ui.contentcards.BrazeContentCardUtils
import com.braze.ui.contentcards.ContentCardsFragment
import com.velsarix.android.PNHelpers

import java.util.Date
import java.util.UUID

import kotlin.random.Random

import net.sydalor.android.collections.MapUtils

/**
 * Shared default-value supplier; [selector] picks which value [invoke] produces.
 */
class DefaultValueProvider(val selector: Int) : () -> Any? {
    /**
     * Any selector outside 0 to 28, including negative ones, falls through to the final else
     * branch.
     */
    override fun invoke(): Any? {
        return when (selector) {
            0 -> p.b()
            1 -> BannerJavascriptInterface.g()
            2 -> BannerJavascriptInterface.f()
            3 -> BannerJavascriptInterface.d()
            // nextInt(100) yields 0 to 99, so the result runs from 1 to 100; a draw of 0 gives 1
            // and a draw of 99 gives 100.
            4 -> Random.nextInt(100) + 1
            5 -> Date()
            6 -> UUID.randomUUID().toString()
            7 -> if (Looper.getMainLooper() != null) {
                a_2.b
            } else {
                c_2.b
            }
            // Selector 8 reports an unexpected call through composeRuntimeError instead of
            // building a value.
            8 -> composeRuntimeError("Unexpected call to default provider")
            9 -> Card.g()
            10 -> Card.b()
            11 -> Card.i()
            12 -> Card.d()
            13 -> DefaultBannerWebViewClientListener.b()
            14 -> DefaultBannerWebViewClientListener.c()
            15 -> DefaultBannerWebViewClientListener.e()
            // Each call creates a separate pool holding at most 12 instances, so callers never
            // share one pool through this provider.
            16 -> Pools.SynchronizedPool<Any>(12)
            17 -> "Error retrieving script"
            18 -> "Initialized engine..."
            19 -> "Created engine..."
            20 -> "StateSyncManager - update user"
            21 -> "StateSyncManager - update session"
            22 -> PNHelpers.d()
            23 -> {
                val map: Map<*, *> = MapUtils.emptyMap()
                // Entries become String-keyed pairs for bundleOf; a key that is not a String makes
                // the cast throw ClassCastException, while an empty map gives an empty bundle.
                val pairs: Array<Pair<String, Any?>> = if (map.isEmpty()) {
                    emptyArray()
                } else {
                    val list = ArrayList<Pair<String, Any?>>(map.size)
                    for (entry in map.entries) {
                        list.add((entry.key as String) to entry.value)
                    }
                    list.toTypedArray()
                }
                val bundle: Bundle = bundleOf(*pairs)
                // The writer wraps the bundle, but the bundle itself is what the branch returns.
                SavedStateWriter(bundle)
                bundle
            }
            24 -> {
                // Falls back to an empty controller when the window extensions are unavailable
                var component: WindowAreaComponent? = null
                // Any Throwable while loading the component leaves it null, which forces the empty
                // controller below; the failure is logged only in LOG verification mode.
                try {
                    val classLoader = WindowAreaController.Companion.javaClass.classLoader
                    if (classLoader != null) {
                        component = SafeWindowAreaComponentProvider(classLoader).windowAreaComponent
                    }
                } catch (e: Throwable) {
                    if (BuildConfig.verificationMode == VerificationMode.LOG) {
                        Log.d(WindowAreaController.a, "Failed to load WindowExtensions")
                    }
                }
                // The real controller needs an API level above Q (29), a loaded component, and a
                // vendor API level of at least 3; for example API 30 with vendor level 2 still
                // gets the empty controller.
                val controller: WindowAreaController =
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && component != null &&
                        ExtensionsUtil.safeVendorApiLevel >= 3
                    ) {
                        WindowAreaControllerImpl(component)
                    } else {
                        EmptyWindowAreaControllerImpl()
                    }
                controller
            }
            25 -> BrazeContentCardUtils.g()
            26 -> BrazeContentCardUtils.a()
            27 -> ContentCardsFragment.h()
            28 -> ContentCardsFragment.m()
            else -> ContentCardsFragment.k()
        }
    }
}
