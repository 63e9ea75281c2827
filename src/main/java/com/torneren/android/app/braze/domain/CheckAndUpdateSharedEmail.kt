/*
 * Finds out whether the current Braze device has shared an email and records the answer as a
 * Firebase user property. execute reads the API mode to choose the proxy base URL from string
 * resources. It then builds a fresh API client and data source for that URL, queries with the
 * app's station and the Braze device id, and passes the Boolean to the properties coordinator. Any
 * exception along the way is logged and swallowed, so the property stays unchanged when a step
 * throws.
 */
package com.torneren.android.app.braze.domain

import android.content.Context

import com.braze.Braze
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.R
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.braze.data.remote.BrazeProxyApiFactory
import com.torneren.android.app.braze.data.remote.BrazeProxyRemoteDataSource
import com.torneren.android.app.data.ApiModeStore

import okhttp3.OkHttpClient

import timber.log.Timber

class CheckAndUpdateSharedEmail(
    private val apiModeStore: ApiModeStore,
    private val okHttpClient: OkHttpClient,
    private val firebaseUserPropertiesCoordinator: FirebaseUserPropertiesCoordinator,
    private val context: Context,
    private val braze: Braze,
) {
    private fun resolveBaseUrl(apiMode: String): String =
        when (apiMode) {
            "prod" -> context.getString(R.string.braze_proxy_api_prod)
            "stage" -> context.getString(R.string.braze_proxy_api_stage)
            else -> context.getString(R.string.braze_proxy_api_qa) // qa and any other mode
        }

    suspend fun execute() {
        try {
            val apiMode = apiModeStore.apiMode
            val baseUrl = resolveBaseUrl(apiMode)
            Timber.tag(LOG_TAG).d("CheckAndUpdateSharedEmail with Braze: Using base URL: $baseUrl")

            val station = context.getString(R.string.api_station)
            val brazeId = braze.deviceId
            Timber.tag(LOG_TAG).d("CheckAndUpdateSharedEmail with Braze: station=$station, deviceId=$brazeId")

            // The client is rebuilt on every run because the API mode is read again on each call,
            // so a changed mode takes effect on the next run.
            val brazeProxyApi = BrazeProxyApiFactory(okHttpClient, baseUrl).build()
            val remoteDataSource = BrazeProxyRemoteDataSource(brazeProxyApi)
            // When the data source reports a failure it returns false, and that false is still
            // written to Firebase.
            val isSharedEmail = remoteDataSource.getUserIsSharingEmail(station, brazeId)
            Timber.tag(LOG_TAG).d("CheckAndUpdateSharedEmail with Braze: User has shared email: $isSharedEmail")

            firebaseUserPropertiesCoordinator.updateSharedEmail(isSharedEmail)
            Timber.tag(LOG_TAG).d("CheckAndUpdateSharedEmail with Braze: Firebase user property updated")
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "CheckAndUpdateSharedEmail with Braze: Error executing")
        }
    }
}
