/*
 * Binds one checkbox row to a CheckboxState, writes each user toggle back into that same state
 * object and then reports the object through onChecked.
 */
package com.torneren.android.feature_df_onboarding.ui.recycler.viewholder.alertsobject

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_df_onboarding.databinding.ChatCheckboxBinding
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage

internal class CheckboxViewHolder(
    private val binding: ChatCheckboxBinding,
    private val onChecked: (ChatMessage.AlertsObject.CheckboxState) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onChecked: (ChatMessage.AlertsObject.CheckboxState) -> Unit
        ): CheckboxViewHolder {
            return CheckboxViewHolder(
                ChatCheckboxBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onChecked
            )
        }
    }

    private lateinit var currentItem: ChatMessage.AlertsObject.CheckboxState

    /**
     * The shared state is changed first, so the callback sees the new value on the item it
     * receives.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        currentItem.isChecked = isChecked
        onChecked(currentItem)
    }

    fun setup(newItem: ChatMessage.AlertsObject.CheckboxState, shouldAllowInteraction: Boolean) {
        currentItem = newItem
        binding.chatCheckbox.apply {
            // The listener is detached while the fields are assigned, so setting isChecked during
            // a rebind reports no toggle and starts no further redraw.
            setOnCheckedChangeListener(null)
            text = currentItem.text
            isChecked = currentItem.isChecked
            // A greyed-out row is shown as not activated, and shouldAllowInteraction disables the
            // checkbox entirely.
            isActivated = !currentItem.isGreyedOut
            isEnabled = shouldAllowInteraction
            setOnCheckedChangeListener(onCheckedChangeListener)
        }
    }

}
