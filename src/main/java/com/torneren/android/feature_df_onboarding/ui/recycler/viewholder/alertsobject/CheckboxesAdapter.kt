/*
 * Supplies a list of CheckboxState objects to CheckboxViewHolder rows. Each setCheckboxStates call
 * replaces the whole list and the interaction flag, then rebinds every row.
 */
package com.torneren.android.feature_df_onboarding.ui.recycler.viewholder.alertsobject

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage

internal class CheckboxesAdapter(
    private val onChecked: (item: ChatMessage.AlertsObject.CheckboxState) -> Unit
) : RecyclerView.Adapter<CheckboxViewHolder>() {

    /**
     * Holds the caller's state objects themselves, so edits made by a row reach the caller's list.
     */
    private val checkboxStates = mutableListOf<ChatMessage.AlertsObject.CheckboxState>()
    private var shouldAllowInteraction: Boolean = true

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckboxViewHolder {
        return CheckboxViewHolder.create(parent, onChecked)
    }

    override fun getItemCount(): Int = checkboxStates.size

    override fun onBindViewHolder(holder: CheckboxViewHolder, position: Int) {
        holder.setup(checkboxStates[position], shouldAllowInteraction)
    }

    fun setCheckboxStates(newStates: List<ChatMessage.AlertsObject.CheckboxState>, shouldAllowInteraction: Boolean) {
        this.shouldAllowInteraction = shouldAllowInteraction
        checkboxStates.clear()
        checkboxStates.addAll(newStates)
        // Every row is rebound each time, with no diffing.
        notifyDataSetChanged()
    }

    /**
     * Ids equal positions, which the stable-id mode set in init relies on; a row at the same index
     * keeps its id when the list is replaced.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
