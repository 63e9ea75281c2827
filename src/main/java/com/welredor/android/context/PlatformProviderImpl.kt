/*
 * Classifies the device into a Platform once, when the property is initialised, from the build
 * manufacturer and model, a package feature flag and the UI mode type.
 */
package com.welredor.android.context

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration.UI_MODE_TYPE_TELEVISION
import android.os.Build
import javax.inject.Inject

internal class PlatformProviderImpl @Inject constructor(
    val context: Context
) : PlatformProvider {

    override val platform: Platform =
        with(context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager) {
            val model = Build.MODEL
            val manufacturer = Build.MANUFACTURER

            // Checks run in order and the first match wins, so an AFT model from that manufacturer
            // becomes FIRE_TV before the KF test could make it FIRE.
            when {
                manufacturer.contains("Amazon") && model.contains("AFT") -> Platform.FIRE_TV
                context.packageManager.hasSystemFeature("amazon.hardware.fire_tv") -> Platform.FIRE_TV
                manufacturer.contains("Amazon") && model.contains("KF") -> Platform.FIRE
                currentModeType == UI_MODE_TYPE_TELEVISION -> Platform.ANDROID_TV
                else -> Platform.ANDROID
            }
        }
}
