/*
 * Turns an array of media stubs into grid cells, with the GridBoxType deciding cell width and how
 * many stubs are shown.
 */
package com.torneren.android.app.feed.views.gridbox

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.feed.views.gridbox.GridBoxType.Hurricane
import com.torneren.android.app.utils.display.getDisplayDimensions

private const val COMMERCE_MAX_ITEM_COUNT = 4

class GridBoxAdapter(
    private val activity: HTVActivity,
    private val mediaStubs: Array<MediaStub>,
    private val feedDistance: Int,
    private val gridBoxType: GridBoxType,
    private val onItemClick: (GridBoxType, MediaStub) -> Unit,
) : RecyclerView.Adapter<GridBoxItemViewHolder>() {

    // Cell width: the display width divided by 2.5
    private val itemWidth =
        (activity.getDisplayDimensions().width / 2.5).toInt()

    /**
     * Every cell receives itemWidth for choosing an image crop. Only Hurricane cells also get it
     * as a fixed view width; the grid types keep the width of the inflated layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridBoxItemViewHolder =
        GridBoxItemViewHolder.create(parent, itemWidth, onItemClick).apply {
            if (gridBoxType == Hurricane) {
                itemView.layoutParams.width = itemWidth
            }
        }

    override fun onBindViewHolder(holder: GridBoxItemViewHolder, position: Int) =
        holder.setupView(activity, mediaStubs[position], feedDistance, gridBoxType)

    /**
     * Hurricane shows every stub. Details and Commerce show at most four, so seven stubs give four
     * cells and two stubs give two.
     */
    override fun getItemCount(): Int =
        mediaStubs.size.coerceIn(
            0,
            when (gridBoxType) {
                Hurricane -> mediaStubs.size
                else -> COMMERCE_MAX_ITEM_COUNT
            }
        )
}
