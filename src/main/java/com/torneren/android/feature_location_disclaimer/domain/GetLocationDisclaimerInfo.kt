/*
 * Produces the disclaimer text and version to show, preferring values from the remote app config
 * and falling back to a bundled string.
 */
package com.torneren.android.feature_location_disclaimer.domain

import android.content.Context
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.feature_location_disclaimer.R

class GetLocationDisclaimerInfo(
    private val appContext: Context,
    private val appConfigManager: AppConfigManager
) {

    fun execute(): LocationDisclaimerData {

        val config = appConfigManager.appConfig

        // A missing config or a null disclaimer field both use the bundled resource text.
        val disclaimer = if (config?.location_disclaimer != null) config.location_disclaimer
        else appContext.getString(R.string.location_disclaimer_body_text)

        // With no config or no version, -1 is the version later recorded on acceptance.
        val version = config?.location_disclaimer_version ?: -1

        return LocationDisclaimerData(version, disclaimer)
    }
}
