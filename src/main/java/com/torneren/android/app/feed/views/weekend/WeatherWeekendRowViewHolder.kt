/*
 * Binds one weekend day part to a row: the title and description go straight into the text views,
 * and the icon key is turned into a drawable resource id.
 */
package com.torneren.android.app.feed.views.weekend

import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.WeatherWeekendDayPart
import com.torneren.android.app.databinding.RowWeatherWeekendBinding
import com.torneren.android.app.utils.WeatherDrawableResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WeatherWeekendRowViewHolder(private val binding: RowWeatherWeekendBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Resolved through Koin on first access, so binding needs a WeatherDrawableResolver registered
     * in the Koin graph.
     */
    private val weatherDrawableResolver: WeatherDrawableResolver by inject()

    fun setupView(weatherWeekendDayPart: WeatherWeekendDayPart) {
        binding.weekendRowTitleTv.text = weatherWeekendDayPart.title
        binding.weekendRowDescriptionTv.text = weatherWeekendDayPart.description
        binding.weekendRowImg.setImageResource(
            weatherDrawableResolver.getWeatherIconDrawableResId(
                weatherWeekendDayPart.icon
            )
        )
    }
}
