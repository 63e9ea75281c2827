/*
 * Tells DiffUtil how two message lists relate: messages match by id, and a matched pair counts as
 * unchanged only when equals holds.
 */
package com.torneren.android.feature_df_onboarding.ui.recycler

import androidx.recyclerview.widget.DiffUtil

import com.torneren.android.feature_df_onboarding.presentation.ChatMessage

class DiffCallback(
    private val listBefore: List<ChatMessage>,
    private val listAfter: List<ChatMessage>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return listBefore.size
    }

    override fun getNewListSize(): Int {
        return listAfter.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return listBefore[oldItemPosition].id == listAfter[newItemPosition].id
    }

    /**
     * DiffUtil asks this only for pairs already matched by id; for example, the same id with
     * different content yields a change event rather than a remove and an insert.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return listBefore[oldItemPosition] == listAfter[newItemPosition]
    }
}
