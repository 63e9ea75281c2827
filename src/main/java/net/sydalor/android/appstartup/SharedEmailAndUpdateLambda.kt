/*
 * Runs the shared-email check first, then checks for a pending app update, in that order.
 */
package net.sydalor.android.appstartup

import com.torneren.android.app.application.Application

suspend fun sharedEmailAndUpdate(application: Application) {
    application.checkAndUpdateSharedEmail.execute()
    application.appUpdateHelper.checkPendingUpdate()
}
