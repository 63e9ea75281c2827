/*
 * Bounds the wait for a usable activity and the permission-revoked dialog to sixty seconds,
 * cancelling both if none appears in time.
 */
package net.sydalor.android.appstartup

import com.torneren.android.app.application.Application
import kotlinx.coroutines.withTimeout

suspend fun Application.waitForActivityWithTimeout() {
    withTimeout(60000L) {
        showPermissionRevokedDialog(this)
    }
}
