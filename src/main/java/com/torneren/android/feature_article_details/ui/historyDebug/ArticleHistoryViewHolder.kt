/*
 * Binds one ArticleViewedInfo into a row as four text lines: content id, view duration in
 * milliseconds, and formatted start and end times. create inflates the row without attaching it,
 * leaving that to RecyclerView.
 */
package com.torneren.android.feature_article_details.ui.historyDebug

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_article_details.databinding.ArticleHistoryItemBinding
import com.torneren.android.feature_article_details.domain.ArticleViewedInfo
import java.text.SimpleDateFormat
import java.util.Date

class ArticleHistoryViewHolder(private val binding: ArticleHistoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parentView: ViewGroup): ArticleHistoryViewHolder {
            return ArticleHistoryViewHolder(
                ArticleHistoryItemBinding.inflate(
                    LayoutInflater.from(parentView.context),
                    parentView,
                    false
                )
            )
        }
    }

    /**
     * Month/day/two-digit year, then 24-hour time, in the device's default time zone; each holder
     * keeps its own formatter.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("MM/dd/yy   HH:mm:ss")

    fun setup(item: ArticleViewedInfo) {
        binding.coidTV.text = "COID: ${item.coid}"
        binding.durationTV.text = "Duration: ${item.viewDuration} ms"

        // The timestamps are passed to Date as epoch milliseconds.
        binding.startTimeTV.text = "Start time: " + dateFormat.format(Date(item.viewStartTimestamp))

        binding.endTimeTV.text = "End time: " + dateFormat.format(Date(item.viewEndTimestamp))
    }
}
