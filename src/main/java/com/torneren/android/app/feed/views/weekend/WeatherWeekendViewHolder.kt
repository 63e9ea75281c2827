/*
 * Shows a weekend weather unit as a vertical list nested inside a feed row. Each bind gives the
 * inner RecyclerView a new linear layout manager and a new adapter over the unit's day parts. The
 * divider added on the first bind is kept for later binds. create inflates the layout against the
 * parent without attaching it.
 */
package com.torneren.android.app.feed.views.weekend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.WeatherWeekendUnit
import com.torneren.android.app.R
import com.torneren.android.app.customview.SimpleDividerItemDecoration
import com.torneren.android.app.databinding.UnitWeatherWeekendBinding

class WeatherWeekendViewHolder(private val binding: UnitWeatherWeekendBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setupView(weekendUnit: WeatherWeekendUnit) {
        binding.weekendRecycler.apply {
            // Set on every bind, replacing any earlier manager when the holder is reused.
            layoutManager = LinearLayoutManager(itemView.context)
            // Item decorations accumulate, so the divider decoration is added only once per holder.
            if (itemDecorationCount == 0) {
                addItemDecoration(SimpleDividerItemDecoration(itemView.context, LinearLayoutManager.VERTICAL, R.drawable.divider_light_gray))
            }
            // A new adapter on each bind, so a recycled holder shows only the latest unit's day
            // parts.
            adapter = WeatherWeekendAdapter(weekendUnit.dayParts)
        }
    }

    companion object {
        fun create(parent: ViewGroup): WeatherWeekendViewHolder {
            return WeatherWeekendViewHolder(
                UnitWeatherWeekendBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
