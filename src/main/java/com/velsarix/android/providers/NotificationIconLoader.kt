/*
 * Extension helpers on AppConfigProvider that fetch the config's small notification icon in the
 * background. They scale it to the screen density, save it and record its filename in the settings
 * store.
 */
package com.velsarix.android.providers

import android.graphics.Bitmap
import com.velsarix.android.PushLogHolder
import com.velsarix.android.enums.PNSettingsKey
import com.velsarix.android.models.PNApplicationConfig

internal object NotificationIconLoader {

    private fun AppConfigProvider.saveIconPath(filePath: String) {
        PushLogHolder.logger.verbose("[${AppConfigProvider::class.java}] Assigning notification icon path: $filePath")
        settingsManager.store.put(PNSettingsKey.NOTIFICATION_ICON_PATH.key, filePath)
    }

    fun AppConfigProvider.downloadSmallIcon(
        completion: (PNApplicationConfig) -> Unit,
        appConfig: PNApplicationConfig
    ) {
        val smallIconUrl = appConfig.smallIconUrl
        if (smallIconUrl != null) {
            // The download runs on its own thread, and its result is only logged.
            ImageDownloader.downloadAsync(
                context,
                smallIconUrl,
                { saveIconPath(it) },
                { scaleIcon(it) },
                { logIconDownloaded(it) }
            )
        }
        // Called right away without waiting for the icon, and also when the config has no icon
        // URL.
        completion.invoke(appConfig)
    }

    private fun logIconDownloaded(icon: Bitmap?) {
        // A failed download delivers null and logs nothing here.
        if (icon != null) {
            PushLogHolder.logger.verbose("[${AppConfigProvider::class.java}] Notification icon downloaded: $icon")
        }
    }

    private fun AppConfigProvider.scaleIcon(icon: Bitmap): Bitmap {
        return BitmapScaler.scaleBitmapToDensity(context, icon)
    }
}
