/*
 * Inflates the MREC layout and hands its ad view to the shared FeedListAdapter, which fills the
 * slot through setupMrecAd.
 */
package com.torneren.android.app.feed.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.databinding.UnitMrecBinding
import com.torneren.android.app.feed.FeedListAdapter

class MrecUnitViewHolder private constructor(
    private val binding: UnitMrecBinding,
    val adapter: FeedListAdapter
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The layout is inflated with attach set to false, because RecyclerView attaches the
         * holder's root itself.
         */
        fun create(parent: ViewGroup, adapter: FeedListAdapter): MrecUnitViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return MrecUnitViewHolder(
                UnitMrecBinding.inflate(inflater, parent, false),
                adapter
            )
        }
    }

    fun setupView(position: Int) {
        adapter.setupMrecAd(
            position,
            binding.mrecAd,
            { bindingAdapterPosition }
        )
    }
}
