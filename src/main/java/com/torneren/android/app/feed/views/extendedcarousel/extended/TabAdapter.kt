/*
 * Holds the extended forecast items and binds each position to an ItemViewHolder. set copies the
 * given list into the adapter's own list and refreshes all rows at once.
 */
package com.torneren.android.app.feed.views.extendedcarousel.extended

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselExtendedItem

class TabAdapter : RecyclerView.Adapter<ItemViewHolder>() {

    private val items = ArrayList<WeatherExtendedCarouselExtendedItem>()

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setupView(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder.create(parent)

    override fun getItemCount() = items.size

    /**
     * Passing an empty list clears all rows.
     */
    fun set(newItems: List<WeatherExtendedCarouselExtendedItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
