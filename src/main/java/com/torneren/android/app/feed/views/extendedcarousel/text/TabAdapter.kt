/*
 * Binds text forecast entries to rows but exposes only the first itemsLimit of them. Limit changes
 * are reported to the RecyclerView as range insertions or removals, so rows animate in and out.
 * The adapter also keeps the RecyclerView it is attached to, so callers can look up its rows.
 */
package com.torneren.android.app.feed.views.extendedcarousel.text

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselTextDayPartItem
import kotlin.math.min

class TabAdapter : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * Non-null only between attach and detach.
     */
    var recyclerView: RecyclerView? = null
    private val items = ArrayList<WeatherExtendedCarouselTextDayPartItem>()
    private var itemsLimit = ITEMS_LIMIT_EXPANDED

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.setup(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder.create(parent)

    /**
     * A view over the stored list, cut off at the limit, so a list shorter than the limit shows
     * every item.
     */
    private fun getVisibleItems() = items.subList(0, min(itemsLimit, items.size))

    override fun getItemCount() = getVisibleItems().size

    /**
     * Example: with 10 items, collapsing from 1000 to 4 removes the range starting at 4 with count
     * 6, and expanding back inserts the same range. With 3 items both counts stay 3, so nothing is
     * notified.
     */
    fun limitNumberOfItems(limit : Int) {
        val initialVisibleItemsCount = getVisibleItems().size
        itemsLimit = limit
        val newVisibleItemsCount = getVisibleItems().size
        if (initialVisibleItemsCount > newVisibleItemsCount) {
            notifyItemRangeRemoved(
                newVisibleItemsCount,
                initialVisibleItemsCount - newVisibleItemsCount
            )
        } else if (initialVisibleItemsCount < newVisibleItemsCount) {
            notifyItemRangeInserted(
                initialVisibleItemsCount,
                newVisibleItemsCount - initialVisibleItemsCount
            )
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun set(newItems: List<WeatherExtendedCarouselTextDayPartItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

}
