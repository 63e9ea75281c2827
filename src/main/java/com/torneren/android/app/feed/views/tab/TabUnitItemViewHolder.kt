/*
 * Renders one story row inside a tab unit and makes a tap open the story detail screen. setup
 * builds the title, adding a red "BREAKING: " label in front for breaking news, made bold when the
 * font loads. It shows branding text except under a tab titled sponsored content. It uses the tab
 * unit's flags to set the divider, thumbnail and ranking number. It also attaches a click listener
 * that carries a Firebase event chosen by feed type. Because rows are recycled, each optional
 * view's visibility is set on both branches.
 */
package com.torneren.android.app.feed.views.tab

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.unit.TabUnit
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.StoryRowBinding
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.kotlinextensions.setVisible
import net.sydalor.sdk.utils.CustomTypefaceSpan
import com.torneren.android.utils.support.setOnFeedClickListener
import torneren.android.feature_common.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class TabUnitItemViewHolder(
    val binding: StoryRowBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Lazy, so Koin resolves the navigator on the first tap, not when the holder is built.
     */
    private val navigator: Lazy<INavigator> = inject()

    companion object {
        fun create(parent: ViewGroup): TabUnitItemViewHolder {
            val binding = StoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TabUnitItemViewHolder(binding)
        }
    }

    fun setup(
        item: MediaStub,
        parentTabUnit: TabUnit,
        index: Int,
        mediaList: Array<MediaStub>,
        feedType: String,
        feedDistance: Int,
        inActivity: HTVActivity,
    ) {

        // A null title becomes empty, so a breaking item still shows its label.
        val title = item.title.orEmpty()

        if (item.is_breaking_news) {
            val breakingNews = SpannableStringBuilder()
            val redColor = ContextCompat.getColor(context, R.color.breaking_news_gradient_end)

            val typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)

            // getFont can return null; then only the red color span is applied, and the label
            // still shows, just without the bold font.
            if (typeface != null) {
                val nativoSpan = arrayOf(
                    ForegroundColorSpan(redColor),
                    CustomTypefaceSpan(typeface)
                )
                breakingNews.inSpans(*nativoSpan) {
                    append("BREAKING: ")
                }
            } else {
                val selectSpan = ForegroundColorSpan(redColor)
                breakingNews.inSpans(selectSpan) {
                    append("BREAKING: ")
                }
            }

            breakingNews.append(title)
            // The builder is copied into an immutable SpannedString before it becomes the title
            // text.
            val spannedText = SpannedString(breakingNews)
            binding.tabItemTitleTV.text = spannedText
        } else {
            binding.tabItemTitleTV.text = title
        }
        val branding = item.branding
        val brandingText = branding?.text
        // Branding shows only when its text is non-empty and the tab title is not "sponsored
        // content" in any letter case, so a tab titled "Sponsored Content" hides it.
        if (branding != null &&
            brandingText?.isNotEmpty() == true &&
            !"sponsored content".equals(parentTabUnit.title, ignoreCase = true)
        ) {
            binding.tabItemBrandingTV.visibility = View.VISIBLE
            binding.tabItemBrandingTV.text = brandingText
            binding.tabItemBrandingTV.contentDescription =
                if (brandingText.isNullOrBlank()) "" else context.getString(R.string.story_branding_desc, brandingText)
        } else {
            binding.tabItemBrandingTV.visibility = View.GONE
        }

        binding.tabItemTitleTV.setTextColor(
            ContextCompat.getColorStateList(context, com.torneren.android.app.R.color.unit_story_title_color)
        )

        // Hides the divider only on the last row: with 5 items, index 4 hides it and indexes 0 to
        // 3 show it.
        binding.tabItemDivider.setVisible(index != mediaList.size - 1)

        binding.tabItemDivider.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.list_divider
            )
        )
        if (parentTabUnit.show_thumbs_right && item.img != null) {
            binding.tabItemImageIV.visibility = View.VISIBLE
            ImageUtils.setImage(binding.tabItemImageIV, item.img, true)
        } else {
            // Without a thumbnail, the title is widened to fill the row.
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val params = binding.tabItemTitleTV.layoutParams
            params.width = width
            binding.tabItemTitleTV.layoutParams = params
            binding.tabItemImageIV.visibility = View.GONE
        }
        if (parentTabUnit.show_numbers) {
            binding.tabItemNumberTV.visibility = View.VISIBLE
            // Numbers are one-based, so index 0 shows 1.
            binding.tabItemNumberTV.text = (index + 1).toString()
        } else {
            binding.tabItemNumberTV.visibility = View.GONE
        }

        // Only the "main" and "weather" feeds get an event; any other feedType passes null to the
        // click listener.
        var UserClickedListCell: FirebaseEvent? = null
        if (feedType == "main") {
            UserClickedListCell = FirebaseEvent.UserClickedHomeListCell()
        } else if (feedType == "weather") {
            UserClickedListCell = FirebaseEvent.UserClickedWeatherListCell()
        }

        binding.storyRowRoot.setOnFeedClickListener(
            UserClickedListCell,
            feedDistance,
            inActivity.meta
        ) {
            // The detail screen is started from the hosting activity and receives the tapped item.
            navigator.value.startBrowseDetailActivity(inActivity, item)
        }
    }

    /**
     * Read from itemView on each access, so it is the context the row was inflated with.
     */
    private val context: Context
        get() = itemView.context
}
