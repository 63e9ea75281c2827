/*
 * Builds the User-Agent from the SDK version, the platform name and the device's OS release,
 * manufacturer and model. The string is recomputed on every call rather than cached.
 */
package com.welredor.android.common

import android.os.Build
import com.welredor.android.config.BuildConfig
import com.welredor.android.context.PlatformProvider
import javax.inject.Inject

/**
 * e.g. "WelredorSDK/1.0.0 (android; Android 15; Google Pixel 8)".
 */
internal class UserAgentProviderImpl @Inject constructor(
    private val platformProvider: PlatformProvider,
) : UserAgentProvider {
    override fun get(): String =
        "WelredorSDK/${BuildConfig.SDK_VERSION} (${platformProvider.platform.nameString}; " +
            "Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"
}
