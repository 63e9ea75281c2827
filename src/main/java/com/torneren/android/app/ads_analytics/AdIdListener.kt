/*
 * Callbacks reporting an advertising-ID lookup as started, obtained (possibly null) or failed.
 */
package com.torneren.android.app.ads_analytics

import com.google.android.gms.ads.identifier.AdvertisingIdClient

interface AdIdListener {
    fun onAdIdObtained(adInfo: AdvertisingIdClient.Info?)
    fun onFailedToGetAdId()
    fun onGettingAdId()
}
