/*
 * Decides, for a given time, whether to offer an update; null means none.
 */
package com.torneren.android.feature_app_update.domain

import com.google.android.play.core.appupdate.AppUpdateInfo
import java.time.LocalDateTime

interface CheckAppUpdate {
    suspend fun execute(currentDate: LocalDateTime): AppUpdateInfo?
}
