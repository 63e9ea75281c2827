package com.welredor.android.event

import com.welredor.android.event.api.model.GeoIspInformation
import io.reactivex.Single

/**
 * Where the device is, as the server sees its address.
 */
internal interface GeoInformationProvider {
    fun getGeoInformation(): Single<GeoIspInformation>
}
