/*
 * Routes four startup callbacks through one Function1, chosen by mode. Mode 0 configures a Koin
 * application. Mode 1 shows the app-update dialog on the foreground activity. Mode 2 installs the
 * OpenWrap store URL, and any other mode logs a failure. The argument's type depends on mode and
 * is cast without a check, so a mismatched argument throws ClassCastException.
 */
package net.sydalor.android.appstartup

import com.torneren.android.app.R
import com.torneren.android.app.application.Application
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.di.getAllModules
import com.torneren.android.app.support.events.IForeground
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.videoplayer.openwrap.OpenWrapConfig
import com.torneren.android.feature_app_update.presentation.DialogAppUpdate
import com.pubmatic.openwrap.POWConfiguration
import com.pubmatic.openwrap.models.POWApplicationInfo

import net.sydalor.android.deferred.SwitchFunction0

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

import timber.log.Timber

// Startup callback of the application; mode selects which step this instance performs.
class AppInitLambda(
    @JvmField val application: Application,
    @JvmField val mode: Int
) : Function1<Any?, Any> {
    /**
     * Returns Unit in every mode, so callers can treat each branch purely as a side effect.
     */
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                (p1 as KoinApplication).apply {
                    // Koin's own logging is switched off while the context and full module list
                    // are registered on the passed application.
                    androidLogger(Level.NONE)
                    androidContext(application)
                    modules(getAllModules())
                }
            }
            1 -> {
                (p1 as Boolean)
                Timber.tag(application.LOG_TAG).d("AppUpdate Finished, showing Update dialog")
                val activeActivity: HTVActivity? =
                    application.foreground.activeActivity
                // With no foreground activity the dialog is dropped, not queued, so an update that
                // finishes while no activity is active shows nothing.
                if (activeActivity != null) {
                    val appName = application.getString(R.string.app_name)
                    // The dialog's action runs a SwitchFunction0 built from the application with
                    // selector 14.
                    DialogAppUpdate(activeActivity, appName) { SwitchFunction0(application, 14).invoke() }.showAppUpdateDialog()
                } else {
                    Timber.tag(application.LOG_TAG)
                        .w("No active activity found, skipping the Update dialog")
                }
            }
            2 -> {
                val openWrapConfig = p1 as OpenWrapConfig

                // The store URL is wrapped in a new POWApplicationInfo and set on the shared
                // POWConfiguration instance.
                val powAppInfo = POWApplicationInfo(application)
                powAppInfo.setStoreURL(openWrapConfig.playStoreUrl)
                POWConfiguration.getInstance().setAppInfo(powAppInfo)
            }
            else -> {
                // Any mode other than 0, 1 or 2 expects a Throwable and only logs it as a warning.
                val throwable = p1 as Throwable
                Timber.tag(application.LOG_TAG)
                    .w(throwable, "Could not fetch and set OpenWrap store URL")
            }
        }
        return Unit
    }
}
