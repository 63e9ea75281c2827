/*
 * Shows one institution row with name, location and status, plus a detail view that a tap on the
 * row shows or hides. No expanded flag is kept: the click handler reads the state back from the
 * detail view's visibility, and setDetailsExpanded keeps the arrow glyph and its spoken
 * description in step with it. setupView always collapses the row, so a recycled holder starts
 * each bind closed.
 */
package com.torneren.android.feature_closings.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_closings.R
import com.torneren.android.feature_closings.databinding.ClosingInstitutionListItemBinding
import com.torneren.android.feature_closings.domain.models.ClosingsListItem

class ClosingInstitutionViewHolder(
    internal val binding: ClosingInstitutionListItemBinding
    )
    :RecyclerView.ViewHolder(binding.root)
{
    /**
     * Taken once from the root view and used to resolve the arrow strings.
     */
    private val context = binding.root.context
    init{
        binding.root.setOnClickListener{
            val expanded: Boolean = binding.institutionDetailTV.isVisible //show and hide view toggle based on it currently shown/hidden
            setDetailsExpanded(!expanded)
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a collapsed row gives up the detail's space; the arrow
     * text comes from the common module's icon strings and the descriptions from this module's.
     */
    fun setDetailsExpanded(expanded: Boolean)
    {
        if(expanded) {
            binding.institutionDetailTV.visibility = View.VISIBLE
            binding.detailsArrowIcon.text = context.resources.getString(torneren.android.feature_common.R.string.icon_up_arrow)
            binding.detailsArrowIcon.contentDescription = context.resources.getString(R.string.closing_arrow_up_desc)
        }
        else {
            binding.institutionDetailTV.visibility = View.GONE
            binding.detailsArrowIcon.text = context.resources.getString(torneren.android.feature_common.R.string.icon_down_arrow)
            binding.detailsArrowIcon.contentDescription = context.resources.getString(R.string.closing_arrow_down_desc)
        }
    }

    fun setupView(institutionDetail: ClosingsListItem.InstitutionDetail)
    {
        binding.apply {
            institutionNameTV.text = institutionDetail.name
            institutionLocTV.text = institutionDetail.location
            institutionStatusTV.text = institutionDetail.status
        }
        setDetailsExpanded(false)
    }

    companion object {
        fun create(parentView: ViewGroup): ClosingInstitutionViewHolder {
            val inflater = LayoutInflater.from(parentView.context)
            val viewBinding = ClosingInstitutionListItemBinding.inflate(inflater, parentView, false)
            return ClosingInstitutionViewHolder(viewBinding)
        }
    }

}
