/*
 * Syncs the push token at startup and asks for a retry when the sync fails.
 */
package net.sydalor.android.appstartup

import com.torneren.android.app.application.Application

suspend fun Application.runAppStartupTask() {
    syncPushToken(retryOnFailure = true)
}
