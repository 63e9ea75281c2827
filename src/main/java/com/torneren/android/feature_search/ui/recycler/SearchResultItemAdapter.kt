/*
 * Holds the search hits shown in a RecyclerView, creates rows that share one click callback, and
 * updates them through DiffUtil. setItems diffs a snapshot of the old contents against the new
 * list, swaps the backing list, then dispatches the changes. The diff strategy is an injectable
 * interface whose default uses SearchResultsDiffCallback.
 */
package com.torneren.android.feature_search.ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_search.databinding.SearchhitRowBinding
import com.torneren.android.feature_search.domain.model.SearchResultItem

class SearchResultItemAdapter(
    private val onItemClicked: (searchResultItem : SearchResultItem) -> Unit,
    private val diffUtilCalculator: DiffUtilCalculator = DefaultDiffUtilCalculator()
): RecyclerView.Adapter<SearchHitsViewHolder>() {

    /**
     * Changed only through setItems; positions given to onBindViewHolder index directly into this
     * list.
     */
    @VisibleForTesting
    internal val items : ArrayList<SearchResultItem> = ArrayList()
    override fun onBindViewHolder(holder: SearchHitsViewHolder, position: Int) {
        holder.setupView(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHitsViewHolder {
        return SearchHitsViewHolder(
            binding = SearchhitRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onItemClicked = onItemClicked
        )
    }

    override fun getItemCount(): Int = items.size

    fun setItems(newItems : List<SearchResultItem>) {
        // The diff is computed against a snapshot of the old contents and dispatched after items is
        // replaced.
        val diffResult = diffUtilCalculator.calculateDiff(oldItems = ArrayList(items), newItems = newItems)
        items.clear()
        items.addAll(newItems)
        // Notifying after the swap means getItemCount and rebinding already see the new list when
        // RecyclerView reacts to each change.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Supplied through the constructor so the way a DiffResult is produced can be replaced.
     */
    interface DiffUtilCalculator {
        fun calculateDiff(
            oldItems : List<SearchResultItem>,
            newItems: List<SearchResultItem>
        ) : DiffUtil.DiffResult
    }

    class DefaultDiffUtilCalculator : DiffUtilCalculator {
        override fun calculateDiff(
            oldItems: List<SearchResultItem>,
            newItems: List<SearchResultItem>
        ): DiffUtil.DiffResult {
            // DiffUtil.calculateDiff runs synchronously, so the diff is computed on whichever
            // thread calls setItems.
            return DiffUtil.calculateDiff(
                SearchResultsDiffCallback(
                    oldList = oldItems,
                    newList = newItems
                )
            )
        }
    }
}
