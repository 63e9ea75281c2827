/*
 * Shows locations in a RecyclerView, each row with its formatted name and, when showIcon is set, a
 * pin icon. The view holder reports taps by position, and onItemClick maps that position back to
 * the item in items for the caller's callback.
 */
package com.torneren.android.feature_search_location.ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation

internal class LocationsListAdapter(
    private val showIcon: Boolean,
    private val onListItemClick: (locationInfo: ZipAndFormattedNameLocation) -> Unit
) : RecyclerView.Adapter<LocationsListViewHolder>() {

    private val items: ArrayList<ZipAndFormattedNameLocation> = ArrayList()

    override fun onBindViewHolder(holder: LocationsListViewHolder, position: Int) =
        holder.setupView(items[position], showIcon)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LocationsListViewHolder.create(parent, ::onItemClick)

    /**
     * Looks up items at tap time, so the callback gets the item shown at that row right now.
     */
    internal fun onItemClick(position: Int) = onListItemClick.invoke(items[position])

    override fun getItemCount() = items.count()

    fun updateList(newList: List<ZipAndFormattedNameLocation>) {
        // The diff is computed against a snapshot of the old items and dispatched after items is
        // replaced.
        val diffResult = DiffUtil.calculateDiff(LocationsListDiffCallback(ArrayList(items), newList))
        items.clear()
        items.addAll(newList)
        // Dispatch must come after the swap, because the rows it notifies are rebound from items.
        diffResult.dispatchUpdatesTo(this)
    }
}
