package com.welredor.android.event

import io.reactivex.Single

/**
 * Where the device is, as the server sees its address.
 */
internal interface GeoInformationProvider {
    fun getGeoInformation(): Single<GeoIspInformation>
}

/**
 * The country, region and internet provider of the device's address.
 */
data class GeoIspInformation(
    val country: String? = null,
    val region: String? = null,
    val city: String? = null,
    val isp: String? = null,
)
