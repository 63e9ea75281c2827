/*
 * Returns one of many preset values, selected by an index fixed at construction. The values
 * include Material3 default overrides, primitive defaults, fresh mutable states, a random UUID and
 * the results of library calls. Constant branches return shared objects, while branches such as
 * 13, 17, 19, 20 and 27 build a new object on every invoke. Any index above 28 yields the
 * navigation rail override.
 */
package net.sydalor.android.dispatch2

import android.view.inputmethod.InputMethodManager

import androidx.activity.ImmLeaksCleaner
import androidx.compose.material3.DefaultBasicAlertDialogOverride
import androidx.compose.material3.DefaultNavigationBarOverride
import androidx.compose.material3.DefaultNavigationRailOverride
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
import androidx.compose.material3.MotionScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.`BrazeWebViewActivity$createWebViewClient$1`
import com.braze.ui.BrazeWebViewClient
import com.braze.ui.UserJavascriptInterfaceBase

import kotlinx.coroutines.debug.internal.DebugProbesImpl

import net.sydalor.android.compose.ComponentFactory

/** Supplier whose returned value is chosen by [idx]. */
class IndexedSupplier(@JvmField val idx: Int) : () -> Any? {
    override fun invoke(): Any? = when (idx) {
        0 -> com.braze.events.a_2.W()
        1 -> com.braze.events.d_2.b()
        2 -> BrazeDeeplinkHandler.b()
        3 -> BrazeDeeplinkHandler.a()
        4 -> `BrazeWebViewActivity$createWebViewClient$1`.b()
        5 -> BrazeWebViewClient.a()
        6 -> BrazeWebViewClient.f()
        7 -> BrazeWebViewClient.c()
        8 -> UserJavascriptInterfaceBase.b()
        9 -> Unit
        // Reflectively reaches the InputMethodManager fields holding the served views; missing fields disable cleaning.
        10 -> try {
            // Each field must be made accessible before it can be read, since these are private
            // platform fields. The first missing field jumps to the catch and skips the later
            // lookups.
            val servedViewField = InputMethodManager::class.java.getDeclaredField("mServedView")
            servedViewField.isAccessible = true
            val nextServedViewField = InputMethodManager::class.java.getDeclaredField("mNextServedView")
            nextServedViewField.isAccessible = true
            val handlerField = InputMethodManager::class.java.getDeclaredField("mH")
            handlerField.isAccessible = true
            // The arguments are passed handler field first, then served view and next served view,
            // which differs from the lookup order above.
            ImmLeaksCleaner.ValidCleaner(handlerField, servedViewField, nextServedViewField)
        } catch (e: NoSuchFieldException) {
            ImmLeaksCleaner.FailedInitialization
        }

        // The loop call runs on whichever thread invokes this supplier, and its result is returned
        // as is.
        11 -> DebugProbesImpl.k.runWeakRefQueueCleaningLoopUntilInterrupted()
        12 -> DefaultBasicAlertDialogOverride
        13 -> ComponentFactory()
        14 -> DefaultSingleRowTopAppBarOverride
        15 -> DefaultTwoRowsTopAppBarOverride
        16 -> true
        17 -> lightColorScheme()
        18 -> true
        // Each call creates a new state holding an empty TextFieldValue.
        19 -> mutableStateOf(TextFieldValue())
        20 -> mutableStateOf(false)
        21 -> 0f
        22 -> 1f
        23 -> true
        // Returns a Dp of 48, boxed as Any.
        24 -> 48.dp
        25 -> false
        26 -> MotionScheme.standard()
        // Each call generates a new random UUID.
        27 -> java.util.UUID.randomUUID()
        28 -> DefaultNavigationBarOverride
        else -> DefaultNavigationRailOverride
    }
}
