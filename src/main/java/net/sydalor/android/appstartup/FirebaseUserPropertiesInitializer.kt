/*
 * Runs the Firebase user properties coordinator's startup initialization and suspends until it
 * returns.
 */
package net.sydalor.android.appstartup

import com.torneren.android.app.application.Application

suspend fun Application.initializeFirebaseUserProperties() {
    firebaseUserPropertiesCoordinator.initializeAtStartup()
}
