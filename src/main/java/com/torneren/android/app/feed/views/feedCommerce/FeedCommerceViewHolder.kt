/*
 * Binds a commerce feed unit to a nested grid. Each bind installs a fresh GridLayoutManager, whose
 * column count comes from the grid_box_column_number integer resource, and a fresh GridBoxAdapter
 * of type Commerce over the unit's media. The caller's click callback passes unchanged into the
 * adapter and on to each cell. create inflates the binding without attaching it to the parent,
 * because RecyclerView attaches item views itself.
 */
package com.torneren.android.app.feed.views.feedCommerce

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.unit.CommerceUnit
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.UnitCommerceBinding
import com.torneren.android.app.feed.views.gridbox.GridBoxAdapter
import com.torneren.android.app.feed.views.gridbox.GridBoxType

class FeedCommerceViewHolder(
    private val binding: UnitCommerceBinding,
    private val onItemClick: (GridBoxType, MediaStub) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun setupView(unit: CommerceUnit, feedDistance: Int, activity: HTVActivity) {
        binding.recyclerView.layoutManager =
            GridLayoutManager(
                itemView.context,
                activity.resources.getInteger(R.integer.grid_box_column_number)
            )

        // A null media array becomes an empty one, so the grid shows no cells. The adapter also
        // caps this grid at four items.
        binding.recyclerView.adapter =
            GridBoxAdapter(
                activity,
                unit.media ?: emptyArray(),
                feedDistance,
                GridBoxType.Commerce,
                onItemClick
            )
    }

    companion object {
        fun create(parent: ViewGroup, onItemClick: (GridBoxType, MediaStub) -> Unit) =
            FeedCommerceViewHolder(
                binding = UnitCommerceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onItemClick = onItemClick
            )
    }
}
