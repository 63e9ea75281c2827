/*
 * Shows a chat bubble with a list of alert checkboxes, one "no alerts" checkbox and a done button,
 * and keeps those choices consistent with each other. setup stores the AlertsObject message and
 * passes its checkbox state objects to a CheckboxesAdapter. The adapter's rows write isChecked
 * back onto those same objects and then call onItemChecked. onItemChecked applies the exclusion
 * rules to the sibling states in currentItem.checkboxStates, recomputes the grey-out flags and
 * rebinds every row. The done button hands the message, with its states changed in place, to
 * onAlertsObjectAnswered.
 */
package com.torneren.android.feature_df_onboarding.ui.recycler.viewholder.alertsobject

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.torneren.android.feature_df_onboarding.databinding.ChatMultiSelectItemBinding
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage
import com.torneren.android.feature_df_onboarding.ui.recycler.viewholder.ChatBubbleViewHolder

class AlertsObjectViewHolder(
    private val binding: ChatMultiSelectItemBinding,
    private val onAlertsObjectAnswered: (ChatMessage.AlertsObject) -> Unit,
) : ChatBubbleViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            onAlertsObjectAnswered: (ChatMessage.AlertsObject) -> Unit
        ): AlertsObjectViewHolder {
            return AlertsObjectViewHolder(
                ChatMultiSelectItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onAlertsObjectAnswered
            )
        }
    }

    /**
     * Set only by setup, and read by the done button and by every checkbox callback, so setup must
     * run before any click.
     */
    private lateinit var currentItem: ChatMessage.AlertsObject
    /**
     * Rows report toggles through onItemChecked and pass back the same state instances that
     * currentItem.checkboxStates holds.
     */
    private val checkboxesAdapter = CheckboxesAdapter(::onItemChecked)

    init {
        initializeConstraints()
        binding.chatMultiSelectOptionsRecycler.apply {
            layoutManager = LinearLayoutManager(itemView.context)
            adapter = checkboxesAdapter
            // Item animations are turned off, so the full rebind after each toggle redraws the
            // rows in place.
            itemAnimator = null
        }
        binding.chatMultiSelectDoneBT.setOnClickListener {
            onAlertsObjectAnswered(currentItem)
        }
    }

    override fun getRootConstraintLayout(): ConstraintLayout = binding.chatMultiSelectRoot
    override fun getBubbleView(): View = binding.chatMultiSelectBubble

    override fun setup(msg: ChatMessage) {
        // A message of any other type still reaches the base setup but leaves currentItem and the
        // checkbox list unchanged.
        super.setup(msg)
        (msg as? ChatMessage.AlertsObject)?.let { multiSelectObject ->
            currentItem = multiSelectObject
            updateButton()
            redrawAllCheckboxes()
        }
    }

    private fun updateButton() {
        binding.chatMultiSelectDoneBT.text = currentItem.doneButtonText
        binding.chatMultiSelectDoneBT.isEnabled = currentItem.shouldAllowInteraction
    }

    private fun redrawAllCheckboxes() {
        updateGreyOutForAllItems()
        // Grey-out is computed first, so the rows bound here already carry the updated flag.
        checkboxesAdapter.setCheckboxStates(currentItem.checkboxStates, currentItem.shouldAllowInteraction)
    }

    /**
     * Whichever side is inactive is greyed: with "no alerts" checked, every alert row is greyed;
     * otherwise only the "no alerts" row is.
     */
    private fun updateGreyOutForAllItems() {
        val noAlertsSelected = getNoAlertsCheckBoxState().isChecked
        currentItem.checkboxStates.filterIsInstance<ChatMessage.AlertsObject.AlertCheckboxState>()
            .forEach { it.isGreyedOut = noAlertsSelected }
        currentItem.checkboxStates.filterIsInstance<ChatMessage.AlertsObject.NoAlertsCheckboxState>()
            .forEach { it.isGreyedOut = !noAlertsSelected }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    internal fun onItemChecked(item: ChatMessage.AlertsObject.CheckboxState) {
        if (item is ChatMessage.AlertsObject.NoAlertsCheckboxState) {
            onToggledNoAlertsItem(item)
        } else if (item is ChatMessage.AlertsObject.AlertCheckboxState) {
            onToggledAlertItem(item)
        }
        // Sibling states were changed in place, so every row is rebound, not just the toggled one.
        redrawAllCheckboxes()
    }

    private fun onToggledNoAlertsItem(item: ChatMessage.AlertsObject.NoAlertsCheckboxState) {
        val alertCheckboxStates = currentItem.checkboxStates.filterIsInstance<ChatMessage.AlertsObject.AlertCheckboxState>()
        // Checking "no alerts" clears every alert.
        if (item.isChecked) {
            alertCheckboxStates.forEach { it.isChecked = false }
        } else {
            // Unchecking it restores each alert to its shouldStartChecked value. If no alert
            // starts checked, the item is forced back on so that nothing is left unchecked. For
            // example, defaults A=true and B=false give A on and B off.
            val checkedByDefault = alertCheckboxStates.firstOrNull { it.shouldStartChecked }
            checkedByDefault?.run {
                alertCheckboxStates.forEach { it.isChecked = it.shouldStartChecked }
            } ?: run {
                item.isChecked = true
            }
        }
    }

    private fun onToggledAlertItem(item: ChatMessage.AlertsObject.AlertCheckboxState) {
        val noAlertsCheckBoxState = getNoAlertsCheckBoxState()
        // Checking an alert clears "no alerts", and unchecking the last checked alert turns "no
        // alerts" back on.
        if (item.isChecked) {
            noAlertsCheckBoxState.isChecked = false
        } else {
            if (!currentItem.checkboxStates.filterIsInstance<ChatMessage.AlertsObject.AlertCheckboxState>().any { it.isChecked }) {
                noAlertsCheckBoxState.isChecked = true
            }
        }
    }

    /**
     * The list must contain a NoAlertsCheckboxState; with none, firstOrNull gives null and the
     * cast to a non-null type throws.
     */
    private fun getNoAlertsCheckBoxState(): ChatMessage.AlertsObject.NoAlertsCheckboxState =
        currentItem.checkboxStates.firstOrNull { it is ChatMessage.AlertsObject.NoAlertsCheckboxState }
            as ChatMessage.AlertsObject.NoAlertsCheckboxState
}
