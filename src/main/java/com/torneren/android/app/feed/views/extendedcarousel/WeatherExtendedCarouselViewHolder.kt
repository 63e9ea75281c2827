/*
 * Builds the tabs of the extended weather carousel feed item. The base FeedTabbedUnitViewHolder
 * reads tabHost, viewPager and the title/view pairs from getTabTitleViewPairs. This class answers
 * with views from its binding and with two tab views filled from the unit's extendedTab and
 * textTab data. When the text tab collapses, the feed adapter scrolls back to the unit that
 * matches a predicate built from this carousel unit.
 */
package com.torneren.android.app.feed.views.extendedcarousel

import net.sydalor.android.dispatch6.DispatchingFunction1
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.elnefen.magnumapi.network.model.unit.FeedUnit
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselUnit
import com.torneren.android.app.customview.HeightWrappingViewPager
import com.torneren.android.app.databinding.FeedTabLayoutBinding
import com.torneren.android.app.feed.FeedListAdapter
import com.torneren.android.app.feed.views.FeedTabbedUnitViewHolder
import com.torneren.android.app.feed.views.extendedcarousel.extended.ExtendedTabView
import com.torneren.android.app.feed.views.extendedcarousel.text.TextTabView
import torneren.android.feature_common.R

class WeatherExtendedCarouselViewHolder(
    binding: FeedTabLayoutBinding,
    private val feedAdapter: FeedListAdapter
) : FeedTabbedUnitViewHolder(binding.root) {

    private val tabLayout: TabLayout = binding.tabLayout
    private val tabPager: HeightWrappingViewPager = binding.tabPager

    /**
     * Exposes the bound views so the base class can connect tabs and pages.
     */
    override val tabHost: TabLayout
        get() = tabLayout

    override val viewPager: ViewPager
        get() = tabPager

    /**
     * The cast throws ClassCastException if this holder is ever bound to a unit of another type.
     */
    override fun getTabTitleViewPairs(feedUnit: FeedUnit): List<Pair<String, ViewGroup>> {
        val weatherExtendedCarouselUnit = feedUnit as WeatherExtendedCarouselUnit

        val textTabTitle = itemView.context.getString(R.string.weather_extended_carousel_tab_text)
        val textTabView = TextTabView(itemView.context).apply {
            setItems(weatherExtendedCarouselUnit.textTab)
            // Only a collapse triggers the scroll. The comparison with true treats a null or false
            // result as no match.
            onToggleExpanded = { expanded ->
                if (!expanded) {
                    feedAdapter.scrollToUnit { DispatchingFunction1(weatherExtendedCarouselUnit, 28).invoke(it) == true }
                }
            }
        }

        val extendedTabTitle =
            itemView.context.getString(R.string.weather_extended_carousel_tab_extended)
        val extendedTabView = ExtendedTabView(itemView.context).apply {
            setItems(weatherExtendedCarouselUnit.extendedTab)
        }

        // This list order is the order of the pairs the base class receives: extended comes first,
        // even though the text tab is built first.
        return listOf(
            extendedTabTitle to extendedTabView,
            textTabTitle to textTabView
        )
    }

    companion object {
        /**
         * JvmStatic lets Java callers call create on the class directly, without going through
         * Companion.
         */
        @JvmStatic
        fun create(parent: ViewGroup, feedAdapter: FeedListAdapter):
                WeatherExtendedCarouselViewHolder {
            val binding =
                FeedTabLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WeatherExtendedCarouselViewHolder(binding, feedAdapter)
        }
    }
}
