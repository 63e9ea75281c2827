/*
 * Forwards each non-null config emission from the app's config manager to the drawer activity's
 * checkIfConfigChanged check.
 */
package net.sydalor.android.drawer

import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.drawer.MainDrawerActivity
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

class AppConfigCollectJob(private val activity: MainDrawerActivity) {
    suspend fun run() {
        Timber.tag(activity.LOG_TAG).d("Started collecting AppConfig updates (lifecycle STARTED)")
        // collect suspends here, so run returns only when the flow completes or the coroutine is
        // cancelled.
        activity.app.appConfigManager.appConfigFlow
            .filterNotNull()
            .collect { activity.checkIfConfigChanged(it) }
    }
}
