/*
 * Feeds a mixed list of letter headers and institution details to a RecyclerView. The item's
 * subtype sets the view type, 1 for a header and 2 for a detail, and that number picks the holder
 * in onCreateViewHolder and the cast in onBindViewHolder. updateList swaps the backing list and
 * lets ClosingsDiffCallback produce the change notifications.
 */
package com.torneren.android.feature_closings.ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_closings.domain.models.ClosingsListItem

class ClosingsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>()
{

    private val items = ArrayList<ClosingsListItem>()

    override fun getItemCount(): Int  = items.count()

    /**
     * The when has no else branch, so a new ClosingsListItem subtype will not compile here until
     * it gets a view type.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position]){
            is ClosingsListItem.Header -> 1
            is ClosingsListItem.InstitutionDetail -> 2
        }
    }


    /**
     * The casts hold only because the holder was created for this position's view type; a mismatch
     * would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]

        when (holder){
            is ClosingHeaderViewHolder -> (item as ClosingsListItem.Header).let{holder.setupView(it.letter)}
            is ClosingInstitutionViewHolder -> (item as ClosingsListItem.InstitutionDetail).let{holder.setupView(it)}
        }
    }

    /**
     * Any view type other than 1 builds an institution holder, so these numbers must match
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType) {
            1 -> ClosingHeaderViewHolder.create(parent)
            else -> ClosingInstitutionViewHolder.create(parent)
        }

    fun updateList(newClosingsList:List<ClosingsListItem>)
    {
        // The diff runs against a snapshot of the old items and is dispatched after items is
        // replaced.
        val diffCallback = ClosingsDiffCallback(ArrayList(items), newClosingsList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(newClosingsList)
        diffResult.dispatchUpdatesTo(this)
    }

}
