/*
 * Fills one hourly row with the time label and a weather icon resolved from the item's icon value.
 * It also shows the sky text, the temperature and feels-like values in Fahrenheit, and the
 * precipitation chance.
 */
package com.torneren.android.app.feed.views.hourlycarousel

import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.WeatherHourlyCarouselItem
import com.torneren.android.app.databinding.UnitWeatherHourlyCarouselItemBinding
import com.torneren.android.app.utils.WeatherDrawableResolver
import com.torneren.android.app.utils.kotlinextensions.getFormattedChancePrecip
import com.torneren.android.app.utils.kotlinextensions.getFormattedTempInF
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WeatherHourlyItemViewHolder(val binding: UnitWeatherHourlyCarouselItemBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Koin resolves this lazily on first access, which happens the first time setupView runs on
     * this holder.
     */
    private val weatherDrawableResolver: WeatherDrawableResolver by inject()

    fun setupView(hourlyItem: WeatherHourlyCarouselItem) {

        binding.apply {
            hourlyItemTitle.text = hourlyItem.time
            val iconResId = weatherDrawableResolver.getWeatherIconDrawableResId(hourlyItem.icon)
            hourlyItemImg.setImageResource(iconResId)
            hourlyConditionTv.text = hourlyItem.sky
            // Both temperatures go through the same Fahrenheit formatter, so the two values show
            // in matching units.
            hourlyTemperatureTv.text = hourlyItem.temperature.getFormattedTempInF(itemView.context)
            hourlyFeelsLikeValueTv.text = hourlyItem.feelsLike.getFormattedTempInF(itemView.context)
            hourlyChancePrecipValueTv.text = hourlyItem.chanceOfPrecipitation.getFormattedChancePrecip(itemView.context)
        }

    }
}
