/*
 * Binds one weather alert row and switches it between collapsed and expanded. setup copies the
 * alert's type, text and optional issue and expiry times into the row, then applies the item's
 * stored expanded flag through updateExpanded. A tap on the row flips that flag. The state lives
 * in the AlertInfo shared with the adapter rather than in the view, so a recycled holder shows the
 * right state when it is rebound.
 */
package com.torneren.android.feature_weather_alerts.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_weather_alerts.databinding.RowAlertBinding

class AlertViewHolder(val binding: RowAlertBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned only in setup and read by the click listener, so a tap before the first setup would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var currentItem: AlertsAdapter.AlertInfo
    val context: Context = binding.root.context

    init {
        binding.root.setOnClickListener {
            updateExpanded(!currentItem.expanded)
        }
    }

    /**
     * Sets the arrow icon and the details visibility together, then writes the flag back into the
     * item so a later rebind restores the same state.
     */
    fun updateExpanded(expanded: Boolean) {
        if (expanded) {
            binding.alertDownArrowTV.text =
                context.resources.getString(torneren.android.feature_common.R.string.icon_up_arrow)
            binding.alertDetailsRow.visibility = View.VISIBLE
        } else {
            binding.alertDownArrowTV.text =
                context.resources.getString(torneren.android.feature_common.R.string.icon_down_arrow)
            binding.alertDetailsRow.visibility = View.GONE
        }
        currentItem.expanded = expanded
    }

    fun setup(alertInfo: AlertsAdapter.AlertInfo) {
        currentItem = alertInfo

        binding.alertArrowTitleTv.text = alertInfo.alert.type
        binding.alertBodyTv.text = currentItem.alert.text

        val startTimeUtc = currentItem.alert.startTimeUtc
        // An empty time hides the line with GONE, so it takes no space in the row.
        if (startTimeUtc.isEmpty()) {
            binding.alertIssuedTextTv.visibility = View.GONE
        } else {
            binding.alertIssuedTextTv.text = boldLabel("Issued at: $startTimeUtc")
            binding.alertIssuedTextTv.visibility = View.VISIBLE
        }

        val endTimeUtc = currentItem.alert.endTimeUtc
        if (endTimeUtc.isEmpty()) {
            binding.alertExpiresTextTv.visibility = View.GONE
        } else {
            binding.alertExpiresTextTv.text = boldLabel("Expires at: $endTimeUtc")
            binding.alertExpiresTextTv.visibility = View.VISIBLE
        }

        updateExpanded(currentItem.expanded)
    }

    companion object {
        fun create(parentView: ViewGroup): AlertViewHolder {
            val inflater = LayoutInflater.from(parentView.context)
            val binding = RowAlertBinding.inflate(inflater, parentView, false)
            return AlertViewHolder(binding)
        }

        /**
         * Bolds the text up to, but not including, the first colon: "Issued at: 10:00" bolds
         * "Issued at". With no colon the index falls back to 0, so the span is empty and nothing
         * is bold.
         */
        private fun boldLabel(s: String): SpannableString {
            val index =
                s.indexOf(':').takeIf { it >= 0 }
                    ?: 0
            val rs = SpannableString(s)
            rs.setSpan(StyleSpan(Typeface.BOLD), 0, index, 0)
            return rs
        }
    }
}
