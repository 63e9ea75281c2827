/*
 * Stores the given time, and CheckAppUpdateImpl adds the re-request days to it before offering
 * again.
 */
package com.torneren.android.feature_app_update.domain

import com.torneren.android.feature_app_update.data.AppUpdatePreferencesStore
import java.time.LocalDateTime

class SaveUpdateRequestedImpl(private val appUpdatePreferencesStore: AppUpdatePreferencesStore) :
    SaveUpdateRequested {
    override fun execute(date: LocalDateTime) {
        appUpdatePreferencesStore.saveLastUpdateRequestDate(date)
    }
}
