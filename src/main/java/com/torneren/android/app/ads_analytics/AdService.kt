/*
 * Holds the device advertising id and limit-ad-tracking flag, which AdvertisingIdFetcher fills in
 * asynchronously on this class's own IO coroutine scope, with a first fetch started at
 * construction. Reading adId returns whatever is cached, possibly empty, and may start another
 * fetch. It also maps the stored API mode to a site argument.
 */
package com.torneren.android.app.ads_analytics

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.torneren.android.app.R
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.preferences.ApiModePreferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import net.sydalor.android.ads2.AdvertisingIdFetcher
import timber.log.Timber

class AdService(
    internal val appContext: Context,
    dispatchers: CoroutineDispatcherProvider,
    private val apiModePreferences: ApiModePreferences
) : IAdService, CoroutineScope {

    private var currentAdId = ""

    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope; work runs on the IO
     * dispatcher.
     */
    private val scopeContext: CoroutineContext = SupervisorJob() + dispatchers.io

    /**
     * Starts true, so adId only refetches after something outside this class sets it to false.
     */
    internal var adIdRequested = true

    private var limitAdTracking = false

    init {
        // Fetch the Advertising Id
        launch { with(AdvertisingIdFetcher) { fetch(this@AdService) } }
    }

    override val isLimitAdTrackingEnabled: Boolean
        get() {
            return limitAdTracking
        }

    fun setLimitAdTrackingEnabled(limitAdTracking: Boolean) {
        this.limitAdTracking = limitAdTracking
    }

    internal fun handleAdIdObtained(adInfo: AdvertisingIdClient.Info) {
        val message = "AdService getting adInfo id = " + adInfo.id
        Timber.tag(LOG_TAG)
        Timber.d(message)
        // A null id from the platform is stored as empty.
        currentAdId = adInfo.id ?: ""
        setLimitAdTrackingEnabled(adInfo.isLimitAdTrackingEnabled)
    }

    override fun getArgSite(context: Context): String {
        val apiMode = apiModePreferences.apiMode
        val apiStation = context.getString(R.string.api_station)
        // "prod" uses the station resource string; any other mode is returned as the site itself,
        // e.g. mode "staging" gives "staging".
        return when (apiMode) {
            "prod" -> apiStation
            else -> apiMode
        }
    }

    override val adId: String
        get() {
            // The flag is set before launching, so repeated reads while no id is cached start at
            // most one fetch.
            if (currentAdId.isEmpty() && !adIdRequested) {
                adIdRequested = true
                launch { with(AdvertisingIdFetcher) { fetch(this@AdService) } }
            }
            return currentAdId
        }

    override val coroutineContext: CoroutineContext
        get() = scopeContext
}
