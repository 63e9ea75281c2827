/*
 * After a 500 ms pause, checks that the app is in the foreground with an active activity, then on
 * the main thread shows an already-granted dialog or requests location permissions.
 */
package net.sydalor.android.permissions

import com.torneren.android.app.application.deeplink.DeeplinkSolverImpl
import com.torneren.android.app.utils.DataUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun DelayedPermissionCheck(
    solver: DeeplinkSolverImpl,
    requestCode: Int,
    needeBgPermissionToo: Boolean
) {
    delay(500)
    val activeActivity = solver.foreground.activeActivity
    // Nothing happens if either check fails; the activity is read once, so the null check and the
    // later calls all use the same value.
    if (solver.foreground.isForeground() && activeActivity != null) {
        withContext(Dispatchers.Main) {
            if (DataUtils.hasLocationPermission(activeActivity)) {
                solver.showAlreadyGotPermissionDialog(activeActivity)
            } else {
                activeActivity.askForLocationPermissionsWithRationaleIfNeeded(
                    requestCode,
                    needeBgPermissionToo
                )
            }
        }
    }
}
