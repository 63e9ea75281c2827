package com.torneren.android.app.utils

import com.elnefen.magnumapi.network.model.type.WeatherIconType
import com.torneren.android.app.support.WeatherBg

// Maps weather icon types to drawable, background and accessibility text resources
interface WeatherDrawableResolver {
    fun getWeatherIconDrawableResId(type: WeatherIconType?): Int
    fun getWeatherBgResId(group: WeatherBg.WeatherBgGroup): Int

    fun getWeatherIconAccessibilityText(type: WeatherIconType?): Int

    // match which background to use for an icon type
    //   EX - partly cloudy icon will use the background group where the above getWeatherBgResId() method returns
    //    the partly cloudy background
    fun findWeatherIconInWeatherIconGroup(iconType: WeatherIconType): Int {
        for (group in WeatherBg.WeatherBgGroup.entries) {
            if (group.iconTypeList.contains(iconType)) {
                return getWeatherBgResId(group)
            }
        }
        // 0 means no group contains the icon type, so no background resource.
        return 0
    }
}
