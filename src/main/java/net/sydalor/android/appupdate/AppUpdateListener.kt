/*
 * Routes Play Core install-state changes to the shared helper: download progress is only logged, a
 * finished download sets helper.updateReady to true, and INSTALLED or FAILED both end in
 * helper.cleanUp().
 */
package net.sydalor.android.appupdate

import android.annotation.SuppressLint
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.elnefen.android.hub.LOG_TAG
import com.torneren.android.feature_app_update.platform.AppUpdateHelper

class AppUpdateListener(val helper: AppUpdateHelper) : InstallStateUpdatedListener {
    /**
     * Needed because only four statuses are named; every other status falls to the logging else
     * branch.
     */
    @SuppressLint("SwitchIntDef")
    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADING -> {
                val bytesDownloaded = state.bytesDownloaded()
                val totalBytesToDownload = state.totalBytesToDownload()
                // A non-positive total means the size is unknown, and skipping the division avoids
                // dividing by zero.
                if (totalBytesToDownload > 0) {
                    // Multiplying before dividing keeps whole percents in Long arithmetic:
                    // 2,500,000 of 10,000,000 bytes gives 25, where dividing first would give 0.
                    val progress = (bytesDownloaded * 100 / totalBytesToDownload).toInt()
                    println(helper.LOG_TAG + " D: " + "Download progress: $progress%")
                } else {
                    println(helper.LOG_TAG + " D: Download in progress (size unknown)")
                }
            }
            InstallStatus.DOWNLOADED -> {
                helper.updateReady.postValue(true)
            }
            InstallStatus.INSTALLED -> {
                println(helper.LOG_TAG + " D: Update installed successfully")
                helper.cleanUp()
            }
            InstallStatus.FAILED -> {
                println(helper.LOG_TAG + " D: " + "Update failed with error: ${state.installErrorCode()}")
                helper.cleanUp()
            }
            else -> {
                println(helper.LOG_TAG + " D: " + "Update state: ${state.installStatus()}")
            }
        }
    }
}
