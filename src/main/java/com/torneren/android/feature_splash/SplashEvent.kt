package com.torneren.android.feature_splash

import com.google.android.play.core.appupdate.AppUpdateInfo

/** Where the splash screen goes next (handled by MultiLambda kind 28). */
sealed class SplashEvent {
    object ShowMain : SplashEvent()
    data class ShowInAppUpdate(val appUpdateInfo: AppUpdateInfo) : SplashEvent()
    object ShowSunset : SplashEvent()
}
