/*
 * Reuses the MREC layout and its mrecAd view, but asks FeedListAdapter to fill it through
 * setupOlympicRecAd instead of setupMrecAd.
 */
package com.torneren.android.app.feed.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.databinding.UnitMrecBinding
import com.torneren.android.app.feed.FeedListAdapter

class OlympicRecUnitViewHolder private constructor(
    private val binding: UnitMrecBinding,
    val adapter: FeedListAdapter
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup, adapter: FeedListAdapter): OlympicRecUnitViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return OlympicRecUnitViewHolder(
                UnitMrecBinding.inflate(inflater, parent, false),
                adapter
            )
        }
    }

    /**
     * The position parameter is the position at bind time. The lambda lets the adapter read
     * bindingAdapterPosition later, after items may have moved.
     */
    fun setupView(position: Int) {
        adapter.setupOlympicRecAd(
            position,
            binding.mrecAd,
            { bindingAdapterPosition }
        )
    }
}
