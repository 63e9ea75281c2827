/*
 * Suspending extension that runs the manager's initAppConfig step on each call.
 */
package net.sydalor.android.appconfig

import com.torneren.android.app.application.appconfig.AppConfigManagerImpl

internal suspend fun AppConfigManagerImpl.runAppConfigInit() {
    initAppConfig()
}
