package com.torneren.android.app.utils;

/**
 * The station's own resources (names, logos, keys), resolved to resource ids so that one code
 * base serves each station build.
 */
public interface StationResourceResolver {
    int getApiStationResId();
    int getAppNameResId();
    int getStationBrandNameResId();
    int getAppbarLogoDrawableResId();
    int getAppbarUpIndicatorDrawableResId();
    int getLauncherIconResId();
    int getSiteKeyResId();
    int getStationWebsiteUrlResId();
    int getTWCSiteCodeResId();
}
