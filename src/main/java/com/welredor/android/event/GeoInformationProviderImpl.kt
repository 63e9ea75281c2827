/*
 * Serves the device's geo and ISP data from the event API, reusing a successful answer for under
 * an hour by the injected clock; a failed fetch is not cached.
 */
package com.welredor.android.event

import com.welredor.android.event.api.EventApi
import com.welredor.android.event.api.model.GeoIspInformation
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Asks the server once and keeps the answer for an hour.
 */
@Singleton
internal class GeoInformationProviderImpl @Inject constructor(
    private val api: EventApi,
    private val timeProvider: () -> Long,
) : GeoInformationProvider {
    private var cached: Pair<Long, GeoIspInformation>? = null

    override fun getGeoInformation(): Single<GeoIspInformation> = Single.defer {
        val now = timeProvider()
        // Example: cached at 1,000 ms, a call at 3,600,999 hits, while one at 3,601,000 fetches
        // again.
        val hit = cached?.takeIf { now - it.first < CACHE_MILLIS }
        if (hit != null) Single.just(hit.second)
        else api.geoInformation().doOnSuccess { cached = now to it }
    }

    private companion object {
        const val CACHE_MILLIS = 60L * 60 * 1000
    }
}
