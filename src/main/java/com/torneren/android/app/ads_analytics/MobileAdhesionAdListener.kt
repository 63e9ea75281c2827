package com.torneren.android.app.ads_analytics

import android.view.View
import android.view.ViewGroup

/**
 * Subscribers will receive notification of completion of ad loading.
 */
interface MobileAdhesionAdListener {
    /**
     * adView may be null when loading failed or the view was already released in onStop.
     */
    fun onMobileAdhesionAdFinishedLoading(success: Boolean, adContainer: ViewGroup, adView: View?)
}
