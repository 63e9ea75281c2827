/*
 * Supplies the rows of a horizontal hourly weather list. Each row is inflated from the item layout
 * and filled by WeatherHourlyItemViewHolder from the matching entry of the fixed hours list.
 */
package com.torneren.android.app.feed.views.hourlycarousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.WeatherHourlyCarouselItem
import com.torneren.android.app.databinding.UnitWeatherHourlyCarouselItemBinding

class WeatherHourlyCarouselAdapter(
    private val hours: List<WeatherHourlyCarouselItem>,
) : RecyclerView.Adapter<WeatherHourlyItemViewHolder>() {

    override fun onBindViewHolder(holder: WeatherHourlyItemViewHolder, position: Int) {
        holder.setupView(hours[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherHourlyItemViewHolder {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        val binding = UnitWeatherHourlyCarouselItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WeatherHourlyItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return hours.size
    }
}
