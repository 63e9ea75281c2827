/*
 * Binds one hourly-carousel feed unit by turning its inner RecyclerView into a horizontal list of
 * hours. The holder is made through create, then setupView is called with each unit. setupView
 * builds a fresh WeatherHourlyCarouselAdapter over that unit's hours, which creates one
 * WeatherHourlyItemViewHolder per hour.
 */
package com.torneren.android.app.feed.views.hourlycarousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.WeatherHourlyCarouselUnit
import com.torneren.android.app.R
import com.torneren.android.app.customview.SimpleDividerItemDecoration
import com.torneren.android.app.databinding.UnitWeatherHourlyCarouselBinding

class WeatherHourlyCarouselViewHolder(private val binding: UnitWeatherHourlyCarouselBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): WeatherHourlyCarouselViewHolder {
            val binding = UnitWeatherHourlyCarouselBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return WeatherHourlyCarouselViewHolder(binding)
        }
    }

    /**
     * The divider decoration is added only once to the RecyclerView, so rebinding a recycled
     * holder keeps a single divider; the layout manager and adapter are replaced each time.
     */
    fun setupView(hourlyUnit: WeatherHourlyCarouselUnit) {
        binding.weatherHourlyRecycler.apply {
            // Horizontal and not reversed, so the first hour sits at the start edge.
            layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            if (itemDecorationCount == 0) {
                addItemDecoration(SimpleDividerItemDecoration(itemView.context, 0, R.drawable.divider_light_gray))
            }
            // Setting a new adapter drops the rows of the unit bound before.
            adapter = WeatherHourlyCarouselAdapter(hourlyUnit.hours)
        }
    }
}
