/*
 * Shows a tab unit's media as either a horizontal strip or a fixed grid, depending on the unit's
 * scrollable flag. setupView picks one GridBoxType first. That single value drives both the layout
 * manager and how GridBoxAdapter sizes, counts and fills cells, so the two always match. create
 * chooses between a weather layout and a standard layout, and both must contain a view with the id
 * recycler_view.
 */
package com.torneren.android.app.feed.views.filmstrip

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.unit.TabUnit
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.feed.views.gridbox.GridBoxAdapter
import com.torneren.android.app.feed.views.gridbox.GridBoxType
import com.torneren.android.app.feed.views.gridbox.GridBoxType.Details
import com.torneren.android.app.feed.views.gridbox.GridBoxType.Hurricane
import com.torneren.android.app.utils.kotlinextensions.inflate

class FilmstripModuleViewHolder private constructor(
    itemView: View,
    private val onItemClick: (GridBoxType, MediaStub) -> Unit,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The non-null assertion throws when the holder is built if the inflated layout lacks
     * recycler_view, so a missing id fails at creation rather than at bind time.
     */
    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.recycler_view)!!

    fun setupView(
        tabUnit: TabUnit,
        activity: HTVActivity,
        feedDistance: Int,
    ) {
        // Scrollable units become Hurricane cells in a horizontal row. All other units become
        // Details cells in a grid that shows at most four items.
        val gridBoxType =
            if (tabUnit.scrollable) Hurricane else Details

        val layoutManager = when (gridBoxType) {
            Hurricane -> LinearLayoutManager(
                itemView.context,
                HORIZONTAL,
                false
            )
            else -> GridLayoutManager(
                itemView.context,
                activity.resources.getInteger(R.integer.grid_box_column_number)
            )
        }
        recyclerView.layoutManager = layoutManager

        recyclerView.adapter =
            GridBoxAdapter(
                activity,
                tabUnit.media?.filterNotNull()?.toTypedArray() ?: emptyArray(),
                feedDistance,
                gridBoxType,
                onItemClick
            )
    }

    companion object {
        fun create(
            parent: ViewGroup,
            isWeatherStyle: Boolean,
            onItemClick: (GridBoxType, MediaStub) -> Unit,
        ) =
            FilmstripModuleViewHolder(
                parent.inflate(
                    if (isWeatherStyle) R.layout.unit_filmstrip_module_weather else R.layout.unit_filmstrip_module
                ),
                onItemClick
            )
    }
}
