/*
 * Tells DiffUtil how an old and a new location list differ, comparing items by equals for both
 * identity and contents.
 */
package com.torneren.android.feature_search_location.ui.list

import androidx.recyclerview.widget.DiffUtil
import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation

internal class LocationsListDiffCallback(
    private val oldList: List<ZipAndFormattedNameLocation>,
    private val newList: List<ZipAndFormattedNameLocation>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Identity here is full equality, so a changed field makes DiffUtil treat the row as removed
     * and reinserted rather than updated.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]
}
