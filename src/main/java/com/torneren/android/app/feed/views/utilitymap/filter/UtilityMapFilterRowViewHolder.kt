/*
 * Binds one UtilityMapCategory to a filter row, showing its name, its checkbox state and a tinted
 * icon loaded from its URL. The checkbox writes back into the bound category's checked flag, so
 * toggling a row changes the caller's category object itself.
 */
package com.torneren.android.app.feed.views.utilitymap.filter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.databinding.RowUtilityMapFilterBinding
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapCategory
import com.torneren.android.app.utils.ImageUtils

class UtilityMapFilterRowViewHolder(private val binding: RowUtilityMapFilterBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): UtilityMapFilterRowViewHolder = RowUtilityMapFilterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let {
            UtilityMapFilterRowViewHolder(it)
        }
    }

    lateinit var category: UtilityMapCategory

    /**
     * The listener is set once per holder and reads the category property each time it fires, so
     * after recycling it updates the newly bound category. Because category is lateinit, setup
     * must run before the first toggle.
     */
    init {
        binding.utilityMapFilterCheckbox.setOnCheckedChangeListener { _, isChecked ->
            category.checked = isChecked
        }
    }

    fun setup(category: UtilityMapCategory) {
        this.category = category

        binding.utilityMapFilterDisplayName.text = category.displayName

        // Setting isChecked can fire the listener. Assigning category first means that write goes
        // to the new category and just stores its own value again.
        binding.utilityMapFilterCheckbox.isChecked = category.checked

        // An empty hex gives a null tint list, which clears any tint left over from a recycled
        // row.
        val iconBackgroundColor = category.categoryIcon.iconBackgroundHex.takeIf { it.isNotEmpty() }?.toColorInt()
        binding.utilityMapFilterIcon.apply {
            contentDescription = "Icon for ${category.displayName}"

            setColorFilter(Color.WHITE)
            backgroundTintList = iconBackgroundColor?.let { ColorStateList.valueOf(it) }
        }

        // A null icon URL is passed on as an empty Uri.
        ImageUtils.setImage(binding.utilityMapFilterIcon, category.categoryIcon.iconUrl.orEmpty().toUri(), true)
    }
}
