/*
 * Binds a tab unit row in a feed list by building one child view per media stub of the unit. It
 * optionally shows a headline, applies fixed padding and colours, and fills the child container.
 * Each child is made by TabUnitItemViewHolder. Child views that are SizeChangeListenerLayout also
 * get a relayout callback and a click handler that logs a feed-specific event and opens the browse
 * detail screen. setupView clears old children first, so a recycled holder can be bound again
 * safely.
 */
package com.torneren.android.app.feed.views.tab

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.unit.TabUnit
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.customview.sizechangedlistener.SizeChangeListenerLayout
import com.torneren.android.app.databinding.UnitTabBinding
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.utils.support.setOnFeedClickListener
import torneren.android.feature_common.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TabViewHolder(private val binding: UnitTabBinding) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {
    private var feedType = ""
    private var feedDistance = 0
    private val navigator: Lazy<INavigator> = inject()

    /**
     * Called on every bind; each call rebuilds the whole child list from the unit passed in.
     */
    fun setupView(unit: TabUnit, activity: HTVActivity, showHeadline: Boolean, feedType: String, feedDistance: Int){
        this.feedDistance = feedDistance
        this.feedType = feedType
        with(binding){
            // The title shows only when showHeadline is true and the title is non-empty. The top
            // divider below follows showHeadline alone, so it can be visible while the title is
            // hidden.
            if (showHeadline && !unit.title.isNullOrEmpty()){
                tabUnitHeadlineDivider.visibility = View.VISIBLE
                tabUnitTitle.visibility = View.VISIBLE
                tabUnitTitle.text = unit.title
            }else{
                tabUnitTitle.visibility = View.GONE
                tabUnitHeadlineDivider.visibility = View.GONE
            }
            tabUnitTopDivider.setVisible(showHeadline)

            val photoMargin =
                itemView.context.resources.getDimension(R.dimen.feed_unit_margin).toInt()
            val photoMarginBottom =
                itemView.context.resources.getDimension(R.dimen.feed_unit_margin_bottom).toInt()

            tabUnitContainer.setPadding(photoMargin, 0, photoMargin, photoMarginBottom)

            val bgColor = ContextCompat.getColor(itemView.context, R.color.section_bg_color)
            val headlineBgColor = ContextCompat.getColor(itemView.context, R.color.tab_headline_border_color)

            tabUnitTitle.setBackgroundColor(bgColor)
            childTabsContainer.setBackgroundColor(bgColor)
            tabUnitHeadlineDivider.setBackgroundColor(headlineBgColor)

            // Recycled holders still hold the previous unit's children, and without this they
            // would pile up on each bind.
            binding.childTabsContainer.removeAllViews()

            // Null entries are dropped and a null list gives no children, so indexes refer to the
            // filtered array. For example, [a, null, b] becomes [a, b] and b gets index 1.
            val media: Array<MediaStub> = unit.media?.filterNotNull()?.toTypedArray() ?: emptyArray()

            media.forEachIndexed { index, mediaStub ->
                val childViewHolder =
                    TabUnitItemViewHolder.create(binding.childTabsContainer)

                childViewHolder.setup(mediaStub, unit, index, media, feedType, feedDistance, activity)

                val childItemView = childViewHolder.itemView
                // Only SizeChangeListenerLayout children get the resize callback and the click
                // handler; other child views are added without them.
                if (childItemView is SizeChangeListenerLayout) {
                    // A child changing size asks this row to lay out again so the list re-measures
                    // it.
                    childItemView.setSizeChangeCallback { itemView.requestLayout() }
                    // feedType "main" logs the home list event and "weather" logs the weather list
                    // event; any other value passes a null event.
                    childItemView.setOnFeedClickListener(
                        when (feedType) {
                            "main" -> FirebaseEvent.UserClickedHomeListCell()
                            "weather" -> FirebaseEvent.UserClickedWeatherListCell()
                            else -> null
                        }, feedDistance, activity.meta, {
                            // The navigator is resolved from Koin lazily, on the first click.
                            navigator.value.startBrowseDetailActivity(activity, mediaStub)
                        }
                    )
                }
                binding.childTabsContainer.addView(childItemView, index)
            }
        }
    }

    companion object {
        /**
         * Inflates with the parent's layout params but does not attach, because RecyclerView
         * attaches item views itself.
         */
        fun create(parent: ViewGroup):
            TabViewHolder {
            val binding =
                UnitTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TabViewHolder(binding)
        }

        /**
         * Inflates with no parent, so the root's XML layout params are not applied.
         */
        fun create(context: Context):
            TabViewHolder {
            val binding = UnitTabBinding.inflate(LayoutInflater.from(context))
            return TabViewHolder(binding)
        }
    }
}
