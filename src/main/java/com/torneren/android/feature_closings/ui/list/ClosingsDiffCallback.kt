package com.torneren.android.feature_closings.ui.list

import androidx.recyclerview.widget.DiffUtil
import com.torneren.android.feature_closings.domain.models.ClosingsListItem

/**
 * Diffs two closings lists using item equality alone.
 */
class ClosingsDiffCallback(
    private val oldList: List<ClosingsListItem>,
    private val newList: List<ClosingsListItem>
): DiffUtil.Callback(){

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    // The 2 objects at the old and new positions are just compared with an equals check
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
        = oldList[oldItemPosition] == newList[newItemPosition]


    /**
     * Same check as areItemsTheSame, so an item whose content changed is seen as removed and
     * reinserted, never as changed in place.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
        = oldList[oldItemPosition] == newList[newItemPosition]

}
