/*
 * Shows the application's permissions-revoked modal from a suspend function, with no other work.
 */
package net.sydalor.android.appstartup

import com.torneren.android.app.application.Application

suspend fun showPermissionsRevoked(application: Application) {
    application.showPermissionsRevokedModal()
}
