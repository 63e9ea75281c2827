/*
 * Holds the carousel's list of map items and binds each one into a row view holder, passing on the
 * controller and listener that rows call back into. setItems diffs the previous list against the
 * new one and dispatches the result, so RecyclerView updates only the rows that changed.
 */
package com.torneren.android.app.feed.views.utilitymap.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import net.sydalor.android.carousel2.ListDiffCallback

internal class CarouselAdapter(
    private val controller: CarouselController,
    private val interactionListener: CarouselInteractionListener
) :
    RecyclerView.Adapter<CarouselItemViewholder>() {
    private val items = ArrayList<UtilityMapItem>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = CarouselItemViewholder.create(parent, controller, interactionListener)

    override fun onBindViewHolder(
        holder: CarouselItemViewholder,
        position: Int
    ) {
        getItem(position)?.let { item -> holder.setupView(item) }
    }

    /**
     * Returns null for an out-of-range position instead of throwing; binding and the pager's
     * selection callback both rely on this.
     */
    fun getItem(position: Int) = items.getOrNull(position)

    override fun getItemCount() = items.size

    fun getItemPosition(mapItem: UtilityMapItem) = items.indexOf(mapItem)

    fun setItems(newItems: List<UtilityMapItem>) {
        // The current list is copied before it is cleared, so the diff still sees the old
        // contents.
        val diffUtil = ListDiffCallback(newItems, ArrayList<Any?>(items))
        val diffResult = DiffUtil.calculateDiff(diffUtil)
        items.clear()
        items.addAll(newItems)
        // Dispatching after the swap lets RecyclerView read the new item count while applying the
        // changes.
        diffResult.dispatchUpdatesTo(this)
    }
}
