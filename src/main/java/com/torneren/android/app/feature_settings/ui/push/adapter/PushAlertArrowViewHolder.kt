/*
 * Binds a push subscription item into a row that shows the item's name and, when it is non-empty,
 * its description, and passes clicks on the row to a supplied callback. create inflates the row
 * without attaching it and stores the holder in the root view's tag, so a reused view can be
 * mapped back to its holder. setup then rebinds that holder for each position.
 */
package com.torneren.android.app.feature_settings.ui.push.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torneren.android.app.feature_settings.databinding.RowPushAlertArrowBinding
import com.torneren.android.app.push.PushSubscriptionItem
import com.torneren.android.app.utils.kotlinextensions.setVisible

class PushAlertArrowViewHolder(
    private val binding: RowPushAlertArrowBinding,
    internal val onItemClicked: (PushSubscriptionItem) -> Unit
) {

    internal var currentItem: PushSubscriptionItem? = null

    fun getRoot(): ViewGroup {
        return binding.root
    }

    fun setup(item: PushSubscriptionItem) {
        currentItem = item

        binding.alertArrowTitleTv.text = item.alertsStandardItem.name
        binding.alertArrowDescriptionTv.setVisible(
            item.alertsStandardItem.description?.isNotEmpty() == true
        )
        // A null description becomes an empty string, so a reused row never keeps the previous
        // item's text.
        binding.alertArrowDescriptionTv.text = item.alertsStandardItem.description ?: ""

        binding.root.setOnClickListener {
            // currentItem is read when the click happens, so the callback always gets the item the
            // row was last bound to.
            currentItem?.let(onItemClicked)
        }
    }

    companion object {
        fun create(
            parentView: ViewGroup,
            onItemClicked: (PushSubscriptionItem) -> Unit
        ): PushAlertArrowViewHolder {
            val binding = RowPushAlertArrowBinding.inflate(
                LayoutInflater.from(parentView.context), parentView, false
            )
            return PushAlertArrowViewHolder(binding, onItemClicked).apply {
                binding.root.tag = this
            }
        }
    }
}
