package com.torneren.android.feature_search.ui.recycler

import androidx.recyclerview.widget.DiffUtil
import com.torneren.android.feature_search.domain.model.SearchResultItem

/**
 * Diff of two search result pages: a hit is the same item when its content id matches.
 */
class SearchResultsDiffCallback(
    private val oldList: List<SearchResultItem>,
    private val newList: List<SearchResultItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].coid == newList[newItemPosition].coid

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
