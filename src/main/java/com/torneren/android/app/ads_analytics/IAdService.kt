/*
 * Exposes the advertising id, its limit-tracking flag and a context-based site value.
 */
package com.torneren.android.app.ads_analytics

import android.content.Context

interface IAdService {
    val isLimitAdTrackingEnabled : Boolean
    val adId : String
    fun getArgSite(context: Context) : String
}
