/*
 * Unregisters the application's alert manager from storm-approaching alerts, inside a suspend
 * function.
 */
package net.sydalor.android.appstartup

import com.torneren.android.app.application.Application

suspend fun unregisterStormAlert(application: Application) {
    val sami = application.twcAlertManager
    sami.unregisterForStormApproaching()
}
