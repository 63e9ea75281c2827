/*
 * Dispatches on the fixed kind to one of many unrelated one-argument callbacks, each casting the
 * captured target and the argument p to the types its branch expects. A mismatched kind, target
 * and argument ends in a ClassCastException, since nothing is checked up front. Kinds without
 * their own branch fall to the else branch, which logs a SplashViewModel version-check failure,
 * and several listed kinds throw UnsupportedOperationException.
 */
package net.sydalor.android.alias

import android.graphics.drawable.Drawable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.navigationevent.NavigationEventDispatcher
import androidx.sqlite.db.SupportSQLiteDatabase
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG as HUB_LOG_TAG
import com.elnefen.magnumapi.network.model.config.MenuItem
import com.torneren.android.app.drawer.MainDrawerActivity
import com.torneren.android.app.feature_settings.ui.SettingsActivity
import com.torneren.android.app.utils.StoreRatingsPopupVerifier
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.ui.viewholders.header.HeaderViewHolder
import com.torneren.android.feature_splash.SplashActivity
import com.torneren.android.feature_splash.SplashEvent
import com.torneren.android.feature_splash.SplashViewModel
import com.welredor.android.identify.AliasPublisher
import com.welredor.android.identify.UserIdStorage
import com.welredor.android.identify.db.model.AliasEntity
import com.welredor.android.metrics.SdkMetrics
import com.welredor.android.metrics.SdkState
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import timber.log.Timber
import java.util.Locale

// Runs one of several small callbacks, picked by [kind], against the captured [target].
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public class MultiLambda(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            // Returns the captured Long unchanged; the cast of p only checks its type, so a
            // non-Long argument throws.
            val value = target as Long
            p as Long
            value
        }

        // The aliases are published through the publisher's own identify call (retry when
        // connected, errors logged and swallowed).
        1 -> (target as AliasPublisher).publish(p as List<AliasEntity>)

        2 -> {
            (target as UserIdStorage).setUserId(p as String)
            Unit
        }

        3 -> (target as com.velsarix.android.models.PNNotification).processBitmap(p as android.graphics.Bitmap)
        // Used when rendering a collection's elements as text: an element that is the collection
        // itself prints as a placeholder instead of recursing into its own toString.
        4 -> if (p === target) "(this Collection)" else p.toString()
        5 -> {
            target as kotlin.collections.AbstractMap<*, *>
            (p as Map.Entry<*, *>).let { entry ->
                buildString {
                    // Key and value are each compared with the map itself, so a map holding itself
                    // as a key renders as (this Map)=1 without endless recursion.
                    append(if (entry.key === target) "(this Map)" else entry.key)
                    append('=')
                    append(if (entry.value === target) "(this Map)" else entry.value)
                }
            }
        }

        6 -> (target as com.google.android.gms.tasks.CancellationTokenSource).cancel()
        7 -> throw UnsupportedOperationException("navigationevent NavigationEventState internal, not reachable here")
        8 -> {
            // The dispatcher is disposed only when the effect leaves composition, through the
            // registered onDispose callback.
            val dispatcher = target as NavigationEventDispatcher
            (p as DisposableEffectScope).onDispose { dispatcher.dispose() }
        }

        9 -> {
            val locale = target as Locale
            (p as SupportSQLiteDatabase).setLocale(locale)
        }

        10 -> {
            val activity = target as MainDrawerActivity
            val item = p as MenuItem
            // The close-drawer deeplink is matched first and the || short-circuits, so that item
            // never reaches the deeplink solver; any item the solver cannot handle shows a toast
            // and logs an error instead.
            val closeDrawer = item.deeplink == "menu/close_drawer"
            if (closeDrawer || activity.deeplinkSolver.handleMenuItem(activity, item)) {
                activity.drawerListViewAlias?.let { view ->
                    activity.drawerLayout?.closeDrawer(view)
                }
            } else {
                activity.showHtvToast("Oops! Something went wrong!")
                val message = if (item.type == null) {
                    "Undefined MenuType from config.menu list for : $item"
                } else {
                    "Unexpected issue with menu item: $item"
                }
                // Timber.tag sets the tag only for the next log call on the same thread, so it
                // must come right before Timber.e.
                Timber.tag(activity.LOG_TAG)
                Timber.e(null as Throwable?, message)
            }
            Unit
        }

        11 -> throw UnsupportedOperationException("kotlinx.serialization ContextualSerializer internal, not reachable here")

        12 -> throw UnsupportedOperationException("kotlinx.serialization PolymorphicSerializer internal, not reachable here")

        13 -> {
            val drawable = target as Drawable
            val scope = p as DrawScope
            val canvas = scope.drawContext.canvas
            // Bounds are reset to the current draw size on each call and truncated toward zero, so
            // a 100.7 by 50.2 area draws the drawable at 100 by 50.
            drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
            drawable.draw(canvas.nativeCanvas)
            Unit
        }

        14 -> throw UnsupportedOperationException("Welredor PageTrackerSyntax body: its only creator (PageTrackerLogAndQueueAction) is out of the build")

        15 -> {
            // Returns a copy of the metrics marked stopped with the captured error, with the other
            // fields taken from p.
            val error = target as Throwable
            (p as SdkMetrics).copy(state = SdkState.Stopped(error))
        }

        16 -> throw UnsupportedOperationException("Compose text context menu internal, not reachable here")

        17 -> {
            // Runs the passed builder block with the captured scope as its receiver and discards
            // what it returns.
            val scope = target as TextContextMenuBuilderScope
            (p as (TextContextMenuBuilderScope) -> Any?).invoke(scope)
            Unit
        }

        18 -> {
            val activity = target as SettingsActivity
            val url = p as String
            // The URL reaches the view model before the dialog flag is cleared and the content
            // rebuilt, so the rebuilt content sees the dialog hidden.
            activity.viewModel.onInputtedFeatureUrlInDialog(url)
            activity.showFeatureEnvDialog = false
            activity.setupComposeContent()
            Unit
        }

        19 -> {
            val verifier = target as StoreRatingsPopupVerifier
            Timber.tag(verifier.LOG_TAG)
            Timber.d("Launched the PlayStore review flow with success.")
            // The ratings popup preference is switched off here, on the path where the review flow
            // launched successfully.
            verifier.permissionsPreferences.showStoreRatingsPopup = false
            Unit
        }

        20 -> {
            val holder = target as HeaderViewHolder<*>
            val visible = p as Boolean
            // The ad container and its label share one visibility flag, so they always show or
            // hide together.
            holder.binding.articleHeaderAdContainer.setVisible(visible)
            holder.binding.articleHeaderAdLabel.setVisible(visible)
            Unit
        }

        21 -> throw UnsupportedOperationException("Compose BasicTextContextMenuProvider internal, not reachable here")

        22 -> throw UnsupportedOperationException("kotlinx.serialization ObjectSerializer internal, not reachable here")

        23 -> {
            val descriptor = target as SerialDescriptor
            val index = p as Int
            // Builds a label such as id: kotlin.Int from the element's name and the serial name of
            // that element's descriptor.
            descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
        }

        24 -> throw UnsupportedOperationException("kotlinx.serialization TripleSerializer internal, not reachable here")

        25 -> {
            val saver = target as Saver<Any?, Any>
            val state = p as MutableState<*>
            // Any state that is not snapshot-backed fails here with IllegalArgumentException,
            // since its mutation policy is needed below.
            require(state is SnapshotMutableState<*>)
            // A null saved value stays null without calling the saver; otherwise the saver
            // rebuilds the value, and the new state keeps the old state's mutation policy.
            val restored = if (state.value != null) saver.restore(state.value!!) else null
            mutableStateOf(restored, state.policy as SnapshotMutationPolicy<Any?>)
        }


        26 -> throw UnsupportedOperationException("Compose SaveableStateHolder registry internal, not reachable here")

        27 -> throw UnsupportedOperationException("SearchLocationGetter runs its location fetch inline; nothing creates this case")

        28 -> {
            val activity = target as SplashActivity
            // ShowMain and ShowSunset start another screen and finish the splash, while
            // ShowInAppUpdate starts the update flow and leaves the splash open.
            when (val event = p as SplashEvent) {
                is SplashEvent.ShowMain -> {
                    activity.getNavigator().startMainActivity(activity)
                    activity.finish(false)
                }

                is SplashEvent.ShowInAppUpdate -> {
                    activity.appUpdateHelper.startUpdate(activity.appUpdateLauncher, event.appUpdateInfo)
                }

                is SplashEvent.ShowSunset -> {
                    activity.getNavigator().startVersionSunsetActivity(activity)
                    activity.finish(false)
                }
            }
            Unit
        }

        else -> {
            val model = target as SplashViewModel
            val error = p as Throwable
            // As in the menu branch, the tag applies to the single Timber.w call that follows; the
            // failure is only logged and not rethrown.
            Timber.tag(model.HUB_LOG_TAG)
            Timber.w(error, "Could not verify if app version is supported")
            Unit
        }
    }

}
