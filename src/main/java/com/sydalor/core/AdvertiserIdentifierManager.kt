package com.sydalor.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdvertiserIdentifierManager {
    /**
     * The device's advertising id, read off the main thread; null without an application context,
     * when Play services can't give it, or when the user limits ad tracking.
     */
    suspend fun getAdvertiserId(): String? = withContext(Dispatchers.IO) {
        val context = CoreUtil.appContext ?: return@withContext null
        val info = AdvertisingIdClient.getAdvertisingInfo(context) ?: return@withContext null
        if (info.isLimitAdTrackingEnabled) null else info.id
    }
}
