/*
 * Waits half a second, then polls every half second until the foreground tracker reports an
 * activity that is showing, in the foreground and not the splash screen. It then logs that
 * activity and shows the permission-revoked dialog on it. The loop has no limit of its own, so
 * callers bound it, as the sixty-second wrapper does.
 */
package net.sydalor.android.appstartup

import com.torneren.android.app.application.Application
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.customview.PermissionRevokedDialog
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import timber.log.Timber

suspend fun Application.showPermissionRevokedDialog(coroutine: CoroutineScope) {
    delay(500L)
    var activeActivity: HTVActivity?

    while (true) {
        activeActivity = foreground.activeActivity
            ?.takeIf { it.isShowing }
            ?.takeIf { foreground.isForeground() }
        // The loop exits only here, so activeActivity is a non-null, non-splash activity by the
        // time the dialog is built.
        if (activeActivity != null && activeActivity !is SplashActivity) break
        // no non-splash activity is showing in the foreground yet, so try again
        delay(500L)
    }

    // The log tag comes from the passed coroutine scope, not from the application.
    Timber.tag(coroutine.LOG_TAG)
        .d("activeActivity: $activeActivity")
    val permissionRevokedDialog = PermissionRevokedDialog(activeActivity)
    permissionRevokedDialog.show()
}
