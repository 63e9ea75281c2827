/*
 * Unregisters the application's alert manager from nearby-lightning alerts, inside a suspend
 * function.
 */
package net.sydalor.android.appstartup

import com.torneren.android.app.application.Application

suspend fun unregisterLightningAlert(application: Application) {
    val lami = application.twcAlertManager
    lami.unregisterForNearbyLightning()
}
