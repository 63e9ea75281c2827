/*
 * Builds AppInformation from the app_name string resource and a version name fixed at 5.8.20 in
 * code, not read from package metadata.
 */
package com.torneren.android.app.application

import android.content.Context
import com.torneren.android.app.R

class GetAppInformationImpl(
    private val context: Context
) : GetAppInformation {

    override fun execute(): AppInformation {
        val appName = context.getString(R.string.app_name)
        val appVersion = "5.8.20"
        return AppInformation(appName = appName, appVersionName = appVersion)
    }
}
