/*
 * Holds one header row of the closings list and writes a single letter into its text view. Holders
 * are built through create, which inflates the row layout against the parent.
 */
package com.torneren.android.feature_closings.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_closings.databinding.ClosingHeaderListItemBinding

class ClosingHeaderViewHolder(private val binding: ClosingHeaderListItemBinding)
    :RecyclerView.ViewHolder(binding.root)
{
    fun setupView(letter: String)
    {
        binding.apply{
            closingsHeaderLetterTV.text = letter
        }
    }

    companion object {
        fun create(parentView: ViewGroup): ClosingHeaderViewHolder {
            val inflater = LayoutInflater.from(parentView.context)
            // attachToParent is false because RecyclerView adds the row itself; the parent is
            // passed so the layout params resolve against it.
            val viewBinding = ClosingHeaderListItemBinding.inflate(inflater, parentView, false)
            return ClosingHeaderViewHolder(viewBinding)
        }
    }

}
