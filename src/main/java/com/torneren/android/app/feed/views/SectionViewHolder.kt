/*
 * Binds a section header unit to its layout. create() inflates the binding for a RecyclerView
 * parent. setupView() sets the title, picks the title and divider colors from the unit's style,
 * and shows the container only when there is a title.
 */
package com.torneren.android.app.feed.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.type.SectionStyle
import com.elnefen.magnumapi.network.model.unit.SectionUnit
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.UnitSectionBinding
import com.torneren.android.app.utils.kotlinextensions.setVisible
import torneren.android.feature_common.R

class SectionViewHolder(val binding: UnitSectionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun setupView(unit: SectionUnit, activity: HTVActivity) {
        // Weather-style sections get a white title and divider. Every other style, including a
        // null one, gets the gray pair.
        val (textColor, dividerColor) =
            if (unit.style == SectionStyle.weather) {
                R.color.white to R.color.white
            } else {
                R.color.gray_text_section to R.color.gray_divider_section
            }
        val title: String = unit.title ?: ""
        binding.apply {
            sectionTitleTV.text = title
            sectionTitleTV.setTextColor(
                ContextCompat.getColor(activity, textColor)
            )

            sectionDivider.setBackgroundColor(
                ContextCompat.getColor(activity, dividerColor)
            )

            // A null title became an empty string above, so both null and empty titles hide the
            // container; a title of only spaces still shows it.
            sectionContainer.setVisible(title.isNotEmpty())
        }
    }

    companion object {
        fun create(parent: ViewGroup): SectionViewHolder{
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val binding = UnitSectionBinding.inflate(inflater,parent,false)
            return SectionViewHolder(binding)
        }
    }
}
