/*
 * Runs a flexible update once one is offered. It starts the Play update flow, watches for the
 * download to finish, and signals readiness through updateReady, so the UI can call completeUpdate
 * to install it. checkPendingUpdate catches a download that finished earlier by asking Play
 * directly. The listener is registered at most once until cleanUp removes it; a later startUpdate
 * registers it again.
 */
package com.torneren.android.feature_app_update.platform

import android.accounts.AccountManager
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.elnefen.android.hub.androidutils.livedata.SingleLiveEvent
import kotlinx.coroutines.tasks.await

class AppUpdateHelper(
    private val context: Context,
    private val appUpdateManager: AppUpdateManager
) {
    /**
     * Only ever carries true. It uses postValue, so it can be set from the install listener or
     * from a coroutine off the main thread.
     */
    val updateReady = SingleLiveEvent<Boolean>()

    /**
     * Stops the listener from being registered twice or unregistered when it was never registered.
     */
    private var updateListenerRegistered: Boolean = false

    private val updateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            updateReady.postValue(true)
        }
    }

    suspend fun checkPendingUpdate() {
        if(isPendingInstall()) {
            updateReady.postValue(true)
        }
    }
    fun cleanUp() {
        if(updateListenerRegistered)  {
            appUpdateManager.unregisterListener(updateListener)
            updateListenerRegistered = false
        }
    }
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    /**
     * Returns false without asking Play when Play services are unavailable or the device has no
     * Google account. If the Play task fails, await rethrows, so callers see the exception.
     */
    suspend fun isPendingInstall(): Boolean {
        val playServicesAvailability = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context)
        AccountManager.get(context).accounts
        if (playServicesAvailability != ConnectionResult.SUCCESS) return false
        val googleAccounts = AccountManager.get(context).getAccountsByType("com.google")
        if (googleAccounts.isEmpty()) return false
        return appUpdateManager.appUpdateInfo.await()
            ?.installStatus() == InstallStatus.DOWNLOADED
    }

    fun startUpdate(startForResult: ActivityResultLauncher<IntentSenderRequest>,
                    appUpdateInfo: AppUpdateInfo) {
        if(!updateListenerRegistered) {
            appUpdateManager.registerListener(updateListener)
            updateListenerRegistered = true
        }
        // The user's choice comes back through startForResult, and download progress reaches
        // updateListener.
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            startForResult,
            AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
        )
    }

    companion object
}
