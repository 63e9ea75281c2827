/*
 * Each getter returns a fixed id from this build's R class. Which texts and drawables those ids
 * hold depends on the station's resources compiled in.
 */
package com.torneren.android.app.utils

import com.torneren.android.app.R

/** The resources of this build's station. */
class StationResourceResolverImpl : StationResourceResolver {
    override fun getApiStationResId(): Int = R.string.api_station
    override fun getAppNameResId(): Int = R.string.app_name
    override fun getStationBrandNameResId(): Int = R.string.station_brand_name
    override fun getAppbarLogoDrawableResId(): Int = R.drawable.station_logo
    override fun getAppbarUpIndicatorDrawableResId(): Int = R.drawable.logo_up_indicator
    override fun getLauncherIconResId(): Int = R.drawable.ic_launcher
    override fun getSiteKeyResId(): Int = R.string.analytics_sitekey
    /**
     * The website URL comes from the app link desktop address string.
     */
    override fun getStationWebsiteUrlResId(): Int = R.string.applink_www_desktop_url
    override fun getTWCSiteCodeResId(): Int = R.string.twc_sitecode
}
