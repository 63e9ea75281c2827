package net.sydalor.android.functions

import com.elnefen.magnumapi.network.model.unit.FeedUnit
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselUnit
import com.elnefen.magnumapi.network.model.unit.WeatherHourlyCarouselUnit
import com.elnefen.magnumapi.network.model.unit.WeatherWeekendUnit

/**
 * The feed-unit matchers the weather lead's hourly (26), ten-day (27) and weekend (28) buttons
 * scroll to (WeatherLeadScrollAction).
 */
class StateBodyFactory(private val mode: Int) : (FeedUnit) -> Boolean {
    override fun invoke(unit: FeedUnit): Boolean = when (mode) {
        26 -> unit is WeatherHourlyCarouselUnit
        27 -> unit is WeatherExtendedCarouselUnit
        else -> unit is WeatherWeekendUnit
    }
}
