/*
 * Decides whether a flexible in-app update should be offered at a given time. It needs the remote
 * app config to be loaded, asks Play for update info, and then combines update availability with
 * two config thresholds: how many days the installed version must be stale, and how many days must
 * pass after the last recorded request before asking again. The last request date comes from
 * AppUpdatePreferencesStore, and SaveUpdateRequested writes it there. Every failure is logged and
 * returns null, so callers get either an info to act on or nothing.
 */
package com.torneren.android.feature_app_update.domain

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.elnefen.android.hub.LOG_TAG
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.feature_app_update.data.AppUpdatePreferencesStore
import kotlinx.coroutines.tasks.await
import java.time.LocalDateTime

class CheckAppUpdateImpl(
    private val appUpdatePreferencesStore: AppUpdatePreferencesStore,
    private val appUpdateFactory: AppUpdateManager,
    private val appConfigManager: AppConfigManager
) : CheckAppUpdate {
    override suspend fun execute(currentDate: LocalDateTime): AppUpdateInfo? {
        // Returns early, before calling Play, so no update is offered until the config has loaded.
        val config = appConfigManager.appConfig ?: run{
            println("$LOG_TAG I: Config not retrieved yet")
            return null
        }
        // Errors from the Play task are rethrown by await and end up here.
        val appUpdateInfo = try {
            appUpdateFactory.appUpdateInfo.await()
        }catch (ignore: Throwable) {
            println("$LOG_TAG W: Error checking for update")
            ignore.printStackTrace()
            return null
        }

        try {
            if (appUpdateInfo == null) return null

            val isUpdateAvailable =
                (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE))

            // A value of -1 disables the update request
            val isUpdateRequestDue = config.core_android_days_until_request?.takeIf { it != -1 }?.let { updateRequestDays ->
                    val updateReRequestDays = config.core_android_days_until_re_request ?: 0

                    val daysStale = appUpdateInfo.clientVersionStalenessDays() ?: 0

                    // With no stored request, MIN lets any time qualify. For example, with a last
                    // request at noon on day 0 and 7 re-request days, the request is due only
                    // after noon on day 7, because isAfter is strict.
                    val requestDate = appUpdatePreferencesStore.getLastUpdateRequestDate()?.plusDays(
                        updateReRequestDays.toLong()
                    ) ?: LocalDateTime.MIN

                    // For example, staleness 5 against a threshold of 3 passes, and staleness 2
                    // fails; a null staleness counts as 0. A null or -1 threshold skips this block
                    // and gives false.
                    daysStale >= updateRequestDays && currentDate.isAfter(
                        requestDate
                    )
                } ?: false
            return if (isUpdateAvailable && isUpdateRequestDue) {
                appUpdateInfo
            } else {
                null
            }
        }catch (ignore: Throwable) {
            println("$LOG_TAG W: Error checking for update")
            ignore.printStackTrace()
            return null
        }
    }

    companion object
}
