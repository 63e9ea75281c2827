package net.sydalor.android.alias

import android.graphics.drawable.Drawable
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalContext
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
import com.torneren.android.feature_search_location.utils.SearchLocationGetter
import com.torneren.android.feature_splash.SplashActivity
import com.torneren.android.feature_splash.SplashEvent
import com.torneren.android.feature_splash.SplashViewModel
import com.welredor.android.common.printDeveloperMessageOnSuccess
import com.welredor.android.identify.AliasPublisher
import com.welredor.android.identify.api.model.AliasIdentity
import com.welredor.android.identify.api.model.IdentifyBody
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.metrics.SdkMetrics
import com.welredor.android.metrics.SdkState
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import kotlinx.coroutines.launch
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.TripleSerializer
import net.sydalor.android.aliaslog.AliasErrorLogger
import net.sydalor.android.devlog.DeveloperMessageLambda
import net.sydalor.android.location.LocationFetchTask
import net.sydalor.android.location.LocationFetchUiTask
import net.sydalor.android.rxconsumers.ErrorConsumer
import net.sydalor.android.saveable.MapWrapper
import net.sydalor.android.textmenu.TextContextMenuNode
import timber.log.Timber
import java.util.Locale

// Runs one of several small callbacks, picked by [kind], against the captured [target].
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public class MultiLambda(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Every branch casts target and p to the types its kind expects, so a mismatched kind or
     * argument throws ClassCastException rather than returning null.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val value = target as Long
            // The cast of p only asserts its type; the captured Long is returned whatever p holds.
            p as Long
            value
        }

        1 -> {
            target as AliasPublisher
            (p as List<AliasIdentity>).let { aliases ->
                with(target) {
                    // Returns a Completable that never fails: errors are logged and forwarded to
                    // the failure callback, then swallowed by onErrorComplete.
                    a
                        .identify(
                            IdentifyBody(
                                userId = c.userId(),
                                aliases = aliases,
                            ),
                        )
                        .compose(d.retryWhenConnected())
                        .compose(
                            d.logError(
                                errorMessageFunction = AliasErrorLogger(1, this, aliases),
                            ),
                        ).zipWith(Single.just(aliases))
                        .doOnSuccess(
                            SuccessConsumer(AliasIdentifyCallback(this, aliases, 0), 0),
                        ).printDeveloperMessageOnSuccess(
                            e,
                            DeveloperMessageLambda(16),
                        ).doOnError(
                            ErrorConsumer(AliasIdentifyCallback(this, aliases, 1), 1),
                        ).ignoreElement()
                        .onErrorComplete()
                }
            }
        }

        // The value passed must be a String; a null p fails the cast before setUserId runs.
        2 -> {
            (target as com.welredor.android.identify.UserIdProviderImpl).setUserId(p as String)
            Unit
        }

        3 -> com.velsarix.android.models.PNNotification.a(target as com.velsarix.android.models.PNNotification, p as android.graphics.Bitmap)
        // A collection that holds itself prints a placeholder here instead of recursing without
        // end in toString.
        4 -> if (p === target) "(this Collection)" else p.toString()
        5 -> {
            target as kotlin.collections.AbstractMap<*, *>
            (p as Map.Entry<*, *>).let { entry ->
                buildString {
                    // Keys or values that are the map itself print a placeholder, which avoids
                    // infinite recursion when the map is rendered.
                    append(if (entry.key === target) "(this Map)" else entry.key)
                    append('=')
                    append(if (entry.value === target) "(this Map)" else entry.value)
                }
            }
        }

        6 -> (target as com.google.android.gms.tasks.CancellationTokenSource).cancel()
        7 -> (target as androidx.navigationevent.compose.NavigationEventState).setTransitionState(p as androidx.navigationevent.NavigationEventTransitionState)
        8 -> {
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
            // The close-drawer deeplink skips the solver and always closes the drawer; any other
            // item closes it only if the solver reports it handled.
            val closeDrawer = item.deeplink == "menu/close_drawer"
            if (closeDrawer || activity.deeplinkSolver.handleMenuItem(activity, item)) {
                activity.drawerMenuList?.let { view ->
                    activity.drawerLayout?.closeDrawer(view)
                }
            } else {
                // An unhandled item keeps the drawer open, shows a toast and logs an error; the
                // message differs by whether the item has a type.
                activity.showHtvToast("Oops! Something went wrong!")
                val message = if (item.type == null) {
                    "Undefined MenuType from config.menu list for : $item"
                } else {
                    "Unexpected issue with menu item: $item"
                }
                // Timber.tag applies only to the next log call, so it must come right before
                // Timber.e.
                Timber.tag(activity.LOG_TAG)
                Timber.e(null as Throwable?, message)
            }
            Unit
        }

        11 -> {
            val serializer = target as ContextualSerializer<*>
            val builder = p as ClassSerialDescriptorBuilder
            // With no contextual fallback serializer, the descriptor gets no annotations instead
            // of failing.
            builder.annotations = serializer.b?.descriptor?.annotations ?: emptyList()
            Unit
        }

        12 -> {
            val serializer = target as PolymorphicSerializer<*>
            val builder = p as ClassSerialDescriptorBuilder
            // The polymorphic descriptor has two elements, "type" then "value", and their order is
            // the index order used for encoding.
            builder.element("type", String.serializer().descriptor)
            builder.element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                    SerialKind.CONTEXTUAL,
                ),
            )
            builder.annotations = serializer.b
            Unit
        }

        13 -> {
            val drawable = target as Drawable
            val scope = p as DrawScope
            val canvas = scope.drawContext.canvas
            // The drawable is stretched to the whole draw area; the float size is truncated, so a
            // 10.7 by 20.2 area gives bounds 0,0,10,20.
            drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
            drawable.draw(canvas.nativeCanvas)
            Unit
        }

        14 -> {
            val tracker = target as com.welredor.android.internal.`PageTrackerSyntax$DefaultImpls$1`
            p as RunningDependencies
            tracker.c.pause()
            Unit
        }

        15 -> {
            // Returns a copy of the metrics with the state set to stopped; the metrics object
            // passed in is left unchanged.
            val error = target as Throwable
            (p as SdkMetrics).copy(state = SdkState.Stopped(error))
        }

        16 -> {
            val node = target as TextContextMenuNode
            val scope = p as TextContextMenuBuilderScope
            // The menu builder gets the context current at the node when the menu is built, not
            // when the node was created.
            node.menuBuilder.invoke(scope, node.currentValueOf(LocalContext))
            Unit
        }

        17 -> {
            val scope = target as TextContextMenuBuilderScope
            (p as (TextContextMenuBuilderScope) -> Any?).invoke(scope)
            Unit
        }

        18 -> {
            val activity = target as SettingsActivity
            val url = p as String
            // The URL is handed to the view model before the dialog is hidden and the settings
            // redrawn.
            activity.viewModel.onInputtedFeatureUrlInDialog(url)
            activity.isFeatureUrlDialogVisible = false
            activity.refreshSettings()
            Unit
        }

        19 -> {
            val verifier = target as StoreRatingsPopupVerifier
            Timber.tag(verifier.LOG_TAG)
            Timber.d("Launched the PlayStore review flow with success.")
            // After one successful review flow the popup flag is cleared so the prompt is not
            // shown again.
            verifier.permissionsPreferences.showStoreRatingsPopup = false
            Unit
        }

        20 -> {
            val holder = target as HeaderViewHolder
            val visible = p as Boolean
            holder.binding.articleHeaderAdContainer.setVisible(visible)
            holder.binding.articleHeaderAdLabel.setVisible(visible)
            Unit
        }

        21 -> {
            val provider = target as BasicTextContextMenuProvider
            (p as DisposableEffectScope).onDispose { provider.cancel() }
        }

        22 -> {
            val serializer = target as ObjectSerializer<*>
            (p as ClassSerialDescriptorBuilder).annotations = serializer.b
            Unit
        }

        23 -> {
            val descriptor = target as SerialDescriptor
            val index = p as Int
            // Renders one element as "name: serialName", for example index 0 of a Triple
            // descriptor gives "first: " plus the first element's serial name.
            descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
        }

        24 -> {
            val serializer = target as TripleSerializer<*, *, *>
            val builder = p as ClassSerialDescriptorBuilder
            // The elements must be added in this order, because first, second and third map to
            // indices 0, 1 and 2.
            builder.element("first", serializer.a.descriptor)
            builder.element("second", serializer.b.descriptor)
            builder.element("third", serializer.c.descriptor)
            Unit
        }

        25 -> {
            val saver = target as Saver<Any?, Any>
            val state = p as MutableState<*>
            // Only snapshot-backed state can be restored here; other MutableState types fail with
            // IllegalArgumentException.
            require(state is SnapshotMutableState<*>)
            // A null saved value is kept as null and is never passed to the saver.
            val restored = if (state.value != null) saver.restore(state.value!!) else null
            mutableStateOf(restored, state.policy as SnapshotMutationPolicy<Any?>)
        }

        // With no registry, every value counts as saveable.
        26 -> (target as MapWrapper).registry?.canBeSaved(p as Any) ?: true
        27 -> {
            val getter = target as SearchLocationGetter
            // True fetches location with the default launch context; false runs the fetch on the
            // UI dispatcher.
            when (p as Boolean) {
                true -> getter.launch(block = LocationFetchTask(getter, null))
                false -> getter.launch(getter.dispatcherProvider.ui, block = LocationFetchUiTask(getter, null))
            }
            Unit
        }

        28 -> {
            val activity = target as SplashActivity
            when (val event = p as SplashEvent) {
                is SplashEvent.ShowMain -> {
                    activity.navigator.startMainActivity(activity)
                    // Splash finishes only after the next screen is started; the in-app update
                    // branch keeps it open.
                    activity.finish(false)
                }

                is SplashEvent.ShowInAppUpdate -> {
                    activity.appUpdateHelper.startUpdate(activity.appUpdateLauncher, event.appUpdateInfo)
                }

                is SplashEvent.ShowSunset -> {
                    activity.navigator.startVersionSunsetActivity(activity)
                    activity.finish(false)
                }
            }
            Unit
        }

        else -> {
            // Any kind above 28 falls through to here, so an unknown kind is treated as a splash
            // version-check failure.
            val model = target as SplashViewModel
            val error = p as Throwable
            Timber.tag(model.HUB_LOG_TAG)
            Timber.w(error, "Could not verify if app version is supported")
            Unit
        }
    }

}
