/*
 * Returns the vicini section of the current app config, or null when appConfig is null.
 */
package com.torneren.android.app.feed.views.utilitymap

import com.elnefen.magnumapi.network.model.config.ViciniConfig
import com.torneren.android.app.application.appconfig.AppConfigManager

class GetViciniConfig(
    private val appConfigManager: AppConfigManager
) {
    fun execute(): ViciniConfig? = appConfigManager.appConfig?.vicini
}
