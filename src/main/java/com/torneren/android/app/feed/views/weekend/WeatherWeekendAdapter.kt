/*
 * Feeds a fixed list of weekend weather day parts into a RecyclerView, one row per day part; each
 * row is inflated from the weekend row layout and filled by its view holder.
 */
package com.torneren.android.app.feed.views.weekend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.WeatherWeekendDayPart
import com.torneren.android.app.databinding.RowWeatherWeekendBinding

class WeatherWeekendAdapter(private val dayParts: List<WeatherWeekendDayPart>) : RecyclerView.Adapter<WeatherWeekendRowViewHolder>() {

    override fun onBindViewHolder(holder: WeatherWeekendRowViewHolder, position: Int) {
        // position ranges from 0 to dayParts.size minus 1, as reported by getItemCount.
        holder.setupView(dayParts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherWeekendRowViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return WeatherWeekendRowViewHolder(
            RowWeatherWeekendBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = dayParts.size
}
