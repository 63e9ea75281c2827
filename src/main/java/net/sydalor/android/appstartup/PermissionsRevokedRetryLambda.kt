/*
 * Shows the same permissions-revoked modal as the first attempt; it adds no retry logic of its
 * own.
 */
package net.sydalor.android.appstartup

import com.torneren.android.app.application.Application

suspend fun retryPermissionsRevoked(application: Application) {
    application.showPermissionsRevokedModal()
}
