package com.welredor.android.event.api.model

/**
 * The country, region and internet provider of the device's address.
 */
data class GeoIspInformation(
    val country: String? = null,
    val region: String? = null,
    val city: String? = null,
    val isp: String? = null,
)
