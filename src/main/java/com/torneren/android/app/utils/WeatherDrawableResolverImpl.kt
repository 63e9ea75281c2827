/*
 * Maps weather-condition values from the API model and the app's background groups to Android
 * resource IDs: a background drawable, an icon vector drawable and an accessibility string. Each
 * of the three methods is a single stateless when-expression, so calls can come in any order and
 * be repeated freely. Any value not listed, and a null icon type, falls through to an
 * unknown-weather resource, so callers always get a usable ID. Most resources come from this app
 * module's R class, while the clear icon and every accessibility string come from the
 * feature_common module's R class.
 */
package com.torneren.android.app.utils

import com.elnefen.magnumapi.network.model.type.WeatherIconType
import com.torneren.android.app.R
import com.torneren.android.app.support.WeatherBg.WeatherBgGroup

class WeatherDrawableResolverImpl : WeatherDrawableResolver {
    /**
     * Twelve groups have their own background; any other WeatherBgGroup value reaches the else
     * branch and gets bg_weather_unknown. A new WeatherBgGroup value therefore compiles without a
     * change here but shows the unknown background until a branch is added for it.
     */
    override fun getWeatherBgResId(group: WeatherBgGroup): Int =
        when (group) {
            WeatherBgGroup.sunny -> R.drawable.bg_weather_sunny
            WeatherBgGroup.sunset -> R.drawable.bg_weather_sunset
            WeatherBgGroup.snow -> R.drawable.bg_weather_snow
            WeatherBgGroup.snowchances -> R.drawable.bg_weather_snowchances
            WeatherBgGroup.fog -> R.drawable.bg_weather_fog
            WeatherBgGroup.cloudy -> R.drawable.bg_weather_cloudy
            WeatherBgGroup.partly_cloudy -> R.drawable.bg_weather_partly_cloudy
            WeatherBgGroup.thunderstorm -> R.drawable.bg_weather_thunderstorm
            WeatherBgGroup.rain -> R.drawable.bg_weather_rain
            WeatherBgGroup.clear -> R.drawable.bg_weather_clear
            WeatherBgGroup.clearnight -> R.drawable.bg_weather_clearnight
            WeatherBgGroup.nt_cloudy -> R.drawable.bg_weather_nt_cloudy
            else -> R.drawable.bg_weather_unknown
        }

    /**
     * The parameter is nullable; null matches no branch and returns nt_unknown, as does any type
     * not listed. Night variants (nt_ prefix) map to their own nt_ drawables, and wind has
     * separate day and night icons.
     */
    override fun getWeatherIconDrawableResId(type: WeatherIconType?): Int =
        when (type) {
            WeatherIconType.nt_chanceflurries -> R.drawable.vector_weather_nt_chanceflurries
            WeatherIconType.nt_chancesleet -> R.drawable.vector_weather_nt_chancesleet
            WeatherIconType.nt_chancerain -> R.drawable.vector_weather_nt_chancerain
            WeatherIconType.nt_chancetstorms -> R.drawable.vector_weather_nt_chancetstorms
            WeatherIconType.nt_chancesnow -> R.drawable.vector_weather_nt_chancesnow
            WeatherIconType.nt_clear -> R.drawable.vector_weather_nt_clear
            WeatherIconType.nt_cloudy -> R.drawable.vector_weather_nt_cloudy
            WeatherIconType.nt_mostlycloudy -> R.drawable.vector_weather_nt_mostly_cloudy
            WeatherIconType.nt_flurries -> R.drawable.vector_weather_nt_flurries
            WeatherIconType.nt_hazy -> R.drawable.vector_weather_nt_haze
            WeatherIconType.nt_fog -> R.drawable.vector_weather_nt_fog
            WeatherIconType.nt_rain -> R.drawable.vector_weather_nt_rain
            WeatherIconType.nt_sleet -> R.drawable.vector_weather_nt_sleet
            WeatherIconType.nt_snow -> R.drawable.vector_weather_nt_snow
            WeatherIconType.nt_tstorms -> R.drawable.vector_weather_nt_tstorms
            WeatherIconType.nt_wind -> R.drawable.vector_weather_nt_wind
            WeatherIconType.wind -> R.drawable.vector_weather_wind
            // Unlike its neighbours, this drawable is taken from the feature_common module's
            // resources, so the clear icon must stay available in that module.
            WeatherIconType.clear -> torneren.android.feature_common.R.drawable.vector_weather_clear
            WeatherIconType.rain -> R.drawable.vector_weather_rain
            WeatherIconType.cloudy -> R.drawable.vector_weather_cloudy
            WeatherIconType.fog -> R.drawable.vector_weather_fog
            WeatherIconType.flurries -> R.drawable.vector_weather_flurries
            WeatherIconType.hazy -> R.drawable.vector_weather_hazy
            WeatherIconType.sleet -> R.drawable.vector_weather_sleet
            WeatherIconType.snow -> R.drawable.vector_weather_snow
            WeatherIconType.sunny -> R.drawable.vector_weather_sunny
            WeatherIconType.tstorms -> R.drawable.vector_weather_tstorms
            WeatherIconType.chancesleet -> R.drawable.vector_weather_chancesleet
            WeatherIconType.chancerain -> R.drawable.vector_weather_chancerain
            WeatherIconType.chancesnow -> R.drawable.vector_weather_chancesnow
            WeatherIconType.chancetstorms -> R.drawable.vector_weather_chancetstorms
            WeatherIconType.chanceflurries -> R.drawable.vector_weather_chanceflurries
            // Three types share one drawable: mostlycloudy here and partlysunny below both return
            // vector_weather_partlycloudy, the same as partlycloudy, so those conditions look
            // identical on screen.
            WeatherIconType.mostlycloudy -> R.drawable.vector_weather_partlycloudy
            WeatherIconType.mostlysunny -> R.drawable.vector_weather_mostlysunny
            WeatherIconType.partlycloudy -> R.drawable.vector_weather_partlycloudy
            WeatherIconType.partlysunny -> R.drawable.vector_weather_partlycloudy
            else -> R.drawable.nt_unknown
        }

    /**
     * Day and night variants of one condition share a single string, so for example both rain and
     * nt_rain give weather_rain. Null and any type not named on a branch return weather_unknown.
     */
    override fun getWeatherIconAccessibilityText(type: WeatherIconType?): Int =
        when (type) {
            WeatherIconType.clear, WeatherIconType.nt_clear -> torneren.android.feature_common.R.string.weather_clear
            WeatherIconType.rain, WeatherIconType.nt_rain -> torneren.android.feature_common.R.string.weather_rain
            WeatherIconType.cloudy, WeatherIconType.nt_cloudy -> torneren.android.feature_common.R.string.weather_cloudy
            WeatherIconType.fog, WeatherIconType.nt_fog -> torneren.android.feature_common.R.string.weather_fog
            WeatherIconType.flurries, WeatherIconType.nt_flurries -> torneren.android.feature_common.R.string.weather_flurries
            WeatherIconType.hazy, WeatherIconType.nt_hazy -> torneren.android.feature_common.R.string.weather_haze
            WeatherIconType.sleet, WeatherIconType.nt_sleet -> torneren.android.feature_common.R.string.weather_sleet
            WeatherIconType.snow, WeatherIconType.nt_snow -> torneren.android.feature_common.R.string.weather_snow
            // sunny has a branch with no night partner, unlike clear, which is paired with
            // nt_clear above.
            WeatherIconType.sunny -> torneren.android.feature_common.R.string.weather_sunny
            WeatherIconType.tstorms, WeatherIconType.nt_tstorms -> torneren.android.feature_common.R.string.weather_thunderstorms
            WeatherIconType.chancesleet, WeatherIconType.nt_chancesleet -> torneren.android.feature_common.R.string.weather_chancesleet
            WeatherIconType.chancerain, WeatherIconType.nt_chancerain -> torneren.android.feature_common.R.string.weather_chancerain
            WeatherIconType.chancesnow, WeatherIconType.nt_chancesnow -> torneren.android.feature_common.R.string.weather_chancesnow
            WeatherIconType.chancetstorms, WeatherIconType.nt_chancetstorms -> torneren.android.feature_common.R.string.weather_chancetstorms
            WeatherIconType.chanceflurries, WeatherIconType.nt_chanceflurries -> torneren.android.feature_common.R.string.weather_chanceflurries
            // Unlike the icon lookup, mostlycloudy gets its own string here rather than the
            // partly-cloudy one, so the spoken text can differ from what the icon shows.
            WeatherIconType.mostlycloudy, WeatherIconType.nt_mostlycloudy -> torneren.android.feature_common.R.string.weather_mostlycloudy
            WeatherIconType.mostlysunny -> torneren.android.feature_common.R.string.weather_mostlysunny
            WeatherIconType.partlycloudy -> torneren.android.feature_common.R.string.weather_partlycloudy
            WeatherIconType.partlysunny -> torneren.android.feature_common.R.string.weather_partlysunny
            WeatherIconType.nt_wind, WeatherIconType.wind -> torneren.android.feature_common.R.string.weather_wind
            else -> torneren.android.feature_common.R.string.weather_unknown
        }
}
