/*
 * In the contract that AnalyticsService implements, the four-argument sendScreenView takes an
 * explicit screen name and lets coid default to null.
 */
package com.torneren.android.app.ads_analytics

import com.elnefen.magnumapi.network.model.data.Meta

interface IAnalyticsService {
    var startTime: Long
    fun sendScreenView(meta: Meta?, dataType: String?, coid: String?)
    fun sendScreenView(meta: Meta?, screenName: String, dataType: String?, coid: String? = null)
    fun sendBannerRefreshEvent(meta: Meta?, dataType: String?, coid: String?)
}
