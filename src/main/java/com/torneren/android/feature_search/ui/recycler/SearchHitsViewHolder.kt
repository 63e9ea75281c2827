/*
 * Binds one search hit to a row: the title, a heading built from optional date and time plus the
 * capitalized type name, and a body rendered from HTML with a list tag handler. The bound item is
 * stored so the single click listener set in init always reports whichever item the recycled
 * holder currently shows.
 */
package com.torneren.android.feature_search.ui.recycler

import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.utils.kotlinextensions.HtmlListTagHandler
import com.torneren.android.app.utils.kotlinextensions.replaceBrokenHtmlListTags
import com.torneren.android.feature_search.databinding.SearchhitRowBinding
import com.torneren.android.feature_search.domain.model.SearchResultItem
import java.util.Locale

const val SPACER = " | "
class SearchHitsViewHolder(
    private val binding : SearchhitRowBinding,
    internal val onItemClicked: (searchResultItem: SearchResultItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root){

    internal var item : SearchResultItem? = null

    init {
        binding.root.setOnClickListener {
            // item stays null until setupView runs, so a click on an unbound row does nothing.
            item?.let { onItemClicked(it) }
        }
    }

    fun setupView(searchResultItem: SearchResultItem) {
        item = searchResultItem
        binding.hitTitleTv.text = searchResultItem.title
        val formattedType = searchResultItem.type.name.replaceFirstChar { it.uppercase(
            Locale.US) }
        // For example, date "1 May", blank time and a type named NEWS produce "1 May | News";
        // blank parts and their separators are left out.
        binding.hitHeadingTv.text = StringBuilder().apply {
            if(searchResultItem.date.isNotBlank()) append(searchResultItem.date).append(SPACER)
            if(searchResultItem.time.isNotBlank()) append(searchResultItem.time).append(SPACER)
            append(formattedType)
        }.toString()
        // Newlines become <br /> before parsing because HTML would otherwise collapse them, and
        // null text renders as empty.
        binding.hitTextTv.text = Html.fromHtml(
            searchResultItem.text?.replace("\n","<br />").orEmpty().replaceBrokenHtmlListTags(),
            Html.FROM_HTML_MODE_LEGACY,
            null,
            HtmlListTagHandler()
        )
    }
}
