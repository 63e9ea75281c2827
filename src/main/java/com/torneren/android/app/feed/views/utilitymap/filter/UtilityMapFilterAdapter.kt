/*
 * Keeps its own list of filter categories and binds each one to a checkbox row. setItems replaces
 * the whole list and redraws every row.
 */
package com.torneren.android.app.feed.views.utilitymap.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapCategory

class UtilityMapFilterAdapter : RecyclerView.Adapter<UtilityMapFilterRowViewHolder>() {
    private val items = ArrayList<UtilityMapCategory>()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: UtilityMapFilterRowViewHolder, position: Int) {
        items[position].also { category ->
            holder.setup(category)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = UtilityMapFilterRowViewHolder.create(parent)

    /**
     * Only the list is copied. The category objects are shared with the caller, and the rows
     * change their checked flags directly.
     */
    fun setItems(newItems: List<UtilityMapCategory>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

}
