/*
 * Feeds a list of WeatherAlert into the RecyclerView, wrapping each alert in an AlertInfo whose
 * expanded flag AlertViewHolder reads and toggles. setItems replaces the whole list and redraws
 * every row. A single alert starts expanded; otherwise every row starts collapsed.
 */
package com.torneren.android.feature_weather_alerts.ui

import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_weather_alerts.domain.models.WeatherAlert

class AlertsAdapter : RecyclerView.Adapter<AlertViewHolder>() {

    @VisibleForTesting
    internal val items: ArrayList<AlertInfo> = ArrayList()

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        holder.setup(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        return AlertViewHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(newItems: List<WeatherAlert>) {
        updateItemsList(newItems)
        notifyDataSetChanged()
    }

    @VisibleForTesting
    internal fun updateItemsList(newItems: List<WeatherAlert>) {
        // New AlertInfo objects are created here, so any expanded state from the previous list is
        // lost on each setItems.
        val listOfNewItems = newItems.map { AlertInfo(it, false) }
        items.clear()
        items.addAll(listOfNewItems)

        // If there is only one alert, it should be expanded
        if (items.size == 1) {
            items.firstOrNull()?.expanded = true
        }
    }

    /**
     * expanded is mutable because AlertViewHolder changes it on each tap.
     */
    data class AlertInfo(
        val alert: WeatherAlert,
        var expanded: Boolean
    )
}
