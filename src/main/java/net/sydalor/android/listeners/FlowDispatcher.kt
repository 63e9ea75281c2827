package net.sydalor.android.listeners

import android.app.Activity
import android.graphics.Rect
import android.view.inputmethod.CursorAnchorInfo

import androidx.activity.Api26Impl
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.InputMethodManager
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.lifecycle.LiveDataScope

import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.application.HeaderLoader
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.drawer.MainDrawerActivity
import com.torneren.android.app.support.events.ApiConfigEvent
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG as APP_LOG_TAG
import com.torneren.android.app.utils.location.LocationDisclaimerManager
import com.welredor.android.EventProperties
import com.welredor.android.ScopedTrackerImpl

import io.reactivex.ObservableEmitter

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.reactive.FlowSubscription
import kotlinx.coroutines.suspendCancellableCoroutine

import net.sydalor.android.ui.FloatStateHolder

import timber.log.Timber

/**
 * Routes each emitted value to one of several unrelated targets chosen by kind. The caller must
 * pair kind with a target and values of the matching types, because every branch casts unchecked
 * and a mismatch throws ClassCastException on the first emit.
 */
class FlowDispatcher(val target: Any, val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                val act = target as Activity; val r = value as Rect
                Api26Impl.setPipParamsSourceRectHint(act, r)
            }
            1 -> {
                val release = value as? PressInteraction.Release
                // The callback fires only on Release. Press, Cancel and values that are not press
                // interactions are dropped without error.
                if (release != null) (target as () -> Unit).invoke()
            }
            2 -> {
                val interaction = value as Interaction
                val targetData = target as MutableIntState
                // Press and Focus each add one and Release, Cancel and Unfocus each subtract one,
                // so the counter holds how many interactions are active. Any other interaction
                // type leaves it unchanged.
                when (interaction) {
                    is PressInteraction.Press -> targetData.intValue = targetData.intValue + 1
                    is FocusInteraction.Focus -> targetData.intValue = targetData.intValue + 1
                    is PressInteraction.Release -> targetData.intValue = targetData.intValue - 1
                    is FocusInteraction.Unfocus -> targetData.intValue = targetData.intValue - 1
                    is PressInteraction.Cancel -> targetData.intValue = targetData.intValue - 1
                }
            }
            3 -> {
                val collection = target as MutableCollection<Any?>
                collection.add(value)
            }
            4 -> {
                val store = target as DataStoreImpl<Any>
                // Re-read the data unless the store has reached its final state
                if (store.inMemoryCache.currentState !is Final<*>) {
                    store.readDataAndUpdateCache(true)
                }
            }
            5 -> {
                val subscription = target as FlowSubscription<Any>
                subscription.subscriber.onNext(value)
                // The requested count is decremented once per item delivered. At zero or below,
                // the collector parks its continuation in producer so that a later request can
                // resume it. This gives backpressure: with requested at 1, one item is delivered
                // and then the collector suspends.
                if (subscription.requested.decrementAndGet() <= 0L) {
                    // Suspend until the subscriber requests more items
                    suspendCancellableCoroutine<Unit> { subscription.producer.value = it }
                } else {
                    // When demand remains, the collector still checks for cancellation here, so a
                    // cancelled subscription stops the flow at the next item instead of
                    // continuing.
                    subscription.coroutineContext.ensureActive()
                }
            }
            6 -> {
                val emitter = target as ObservableEmitter<Any>
                emitter.onNext(value)
            }
            7 -> {
                val mainDrawer = target as MainDrawerActivity; val config = value as AppConfig
                Timber.tag(mainDrawer.LOG_TAG).d("AppConfig received")
                mainDrawer.checkIfConfigChanged(config = config)
            }
            8 -> {
                val v = value as Boolean
                (target as State<Function1<Boolean, Unit>>).value.invoke(v)
            }
            9 -> {
                (target as FloatStateHolder).floatState.floatValue = (value as Number).toFloat()
            }
            10 -> {
                // LocationDisclaimerManager case
                val manager = target as LocationDisclaimerManager
                val config = value as AppConfig
                Timber.tag(manager.APP_LOG_TAG).d("AppConfig received, resetting shouldKeepChecking flag")
                // The config value is cast only to check its type, and the flag is set on every
                // emission whatever the config contains.
                manager.shouldCheckDisclaimer = true
            }
            11 -> {
                // The cast only checks that the value is Unit. Each emission starts stylus
                // handwriting once.
                value as Unit
                val manager = target as InputMethodManager
                manager.startStylusHandwriting()
            }
            12 -> {
                value as Unit
                val manager = target as ComposeInputMethodManager
                manager.startStylusHandwriting()
            }
            13 -> {
                val cursorInfo = value as CursorAnchorInfo
                val controller = target as CursorAnchorInfoController
                controller.composeImm.updateCursorAnchorInfo(cursorInfo)
            }
            14 -> {
                // Only the type of the value matters. Any string turns the autofill highlight off.
                value as String
                val node = target as TextFieldDecoratorModifierNode
                node.autofillHighlightOn = false
            }
            15 -> {
                val scope = target as ProducerScope<Any>
                // send suspends while the channel is full, so a slow consumer slows this collector
                // down.
                scope.send(value)
            }
            16 -> {
                val scope = target as LiveDataScope<Any>
                scope.emit(value)
            }
            17 -> {
                val tracker = target as ScopedTrackerImpl
                val properties = value as EventProperties
                tracker.n = properties
            }
            18 -> {
                val loader = target as HeaderLoader
                val event = value as ApiConfigEvent
                loader.triggerUpdate()
            }
            else -> {
                val manager = target as AppConfigManagerImpl
                val event = value as ApiConfigEvent
                manager.ticker.start()
            }
        }
    }
}
