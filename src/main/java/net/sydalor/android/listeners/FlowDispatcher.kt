/*
 * Routes each value collected from a Flow to one receiver, chosen by kind when the collector is
 * built. target is cast to the type that kind expects on every emit, so a mismatched pair fails
 * with ClassCastException at the first value rather than at construction. Any kind below 0 or
 * above 18 falls into the else branch. Kinds 4, 5, 9, 11 to 14 and 17 throw
 * UnsupportedOperationException as soon as a value arrives.
 */
package net.sydalor.android.listeners

import android.app.Activity
import android.app.PictureInPictureParams
import android.graphics.Rect

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.lifecycle.LiveDataScope

import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.application.HeaderLoader
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.drawer.MainDrawerActivity
import com.torneren.android.app.support.events.ApiConfigEvent
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG as APP_LOG_TAG
import com.torneren.android.app.utils.location.LocationDisclaimerManager

import io.reactivex.ObservableEmitter

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class FlowDispatcher(val target: Any, val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                val act = target as Activity; val r = value as Rect
                // A fresh builder is used for each emitted Rect, so the params carry only the
                // source rectangle hint.
                act.setPictureInPictureParams(PictureInPictureParams.Builder().setSourceRectHint(r).build())
            }
            1 -> {
                // With as?, press, focus and other interactions pass without a cast failure, and
                // only a release runs the callback.
                val release = value as? PressInteraction.Release
                if (release != null) (target as () -> Unit).invoke()
            }
            2 -> {
                val interaction = value as Interaction
                val targetData = target as MutableIntState
                // Keeps a running count of open presses and focuses: Press then Focus gives 2, and
                // a following Release gives 1. Interactions not listed, such as hover, leave the
                // count unchanged.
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
                // Appends values in arrival order, and duplicates stay if the collection accepts
                // them.
                collection.add(value)
            }
            4 -> throw UnsupportedOperationException("androidx.datastore DataStoreImpl internal, not reachable here")
            5 -> throw UnsupportedOperationException("kotlinx.coroutines.reactive FlowSubscription internal, not reachable here")
            6 -> {
                val emitter = target as ObservableEmitter<Any>
                // Each value goes out as onNext, and completion and errors are not forwarded from
                // here.
                emitter.onNext(value)
            }
            7 -> {
                val mainDrawer = target as MainDrawerActivity; val config = value as AppConfig
                Timber.tag(mainDrawer.LOG_TAG).d("AppConfig received")
                // The log line records each arrival, and checkIfConfigChanged gets the config to
                // compare.
                mainDrawer.checkIfConfigChanged(config = config)
            }
            8 -> {
                // The State is read on every emit, so the callback stored in it at that moment
                // receives the Boolean.
                val v = value as Boolean
                (target as State<Function1<Boolean, Unit>>).value.invoke(v)
            }
            9 -> throw UnsupportedOperationException("Compose float state holder internal, not reachable here")
            10 -> {
                // LocationDisclaimerManager case
                val manager = target as LocationDisclaimerManager
                val config = value as AppConfig
                Timber.tag(manager.APP_LOG_TAG).d("AppConfig received, resetting shouldKeepChecking flag")
                // The flag is set on every AppConfig, whatever the config holds.
                manager.shouldCheckDisclaimer = true
            }
            11 -> throw UnsupportedOperationException("Compose text input InputMethodManager internal, not reachable here")
            12 -> throw UnsupportedOperationException("Compose text input ComposeInputMethodManager internal, not reachable here")
            13 -> throw UnsupportedOperationException("Compose text input CursorAnchorInfoController internal, not reachable here")
            14 -> throw UnsupportedOperationException("Compose text field decorator node internal, not reachable here")
            15 -> {
                val scope = target as ProducerScope<Any>
                // send suspends this collector while the channel buffer is full, which slows the
                // upstream flow to the consumer's pace.
                scope.send(value)
            }
            16 -> {
                val scope = target as LiveDataScope<Any>
                // Each flow item becomes the latest value of the LiveData behind this scope.
                scope.emit(value)
            }
            17 -> throw UnsupportedOperationException("Welredor scoped tracker body: nothing in this build creates this case")
            18 -> {
                val loader = target as HeaderLoader
                val event = value as ApiConfigEvent
                // Any ApiConfigEvent triggers a header update, and the event's fields are not
                // read.
                loader.triggerUpdate()
            }
            else -> {
                val manager = target as AppConfigManagerImpl
                val event = value as ApiConfigEvent
                // For every kind not matched above, each ApiConfigEvent starts the manager's
                // ticker.
                manager.ticker.start()
            }
        }
    }
}
