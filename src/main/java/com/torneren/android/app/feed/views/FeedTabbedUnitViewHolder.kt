/*
 * Binds a feed unit as a ViewPager with linked tabs. Subclasses supply the pager, the tab strip
 * and the title/page pairs. setupView tags each page with its index, hands the pairs to an
 * adapter, links the tabs to the pager, and then clears every tab's tooltip.
 */
package com.torneren.android.app.feed.views

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.elnefen.magnumapi.network.model.unit.FeedUnit

abstract class FeedTabbedUnitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val initialTabIndex = 0
    }

    abstract val viewPager: ViewPager
    abstract val tabHost: TabLayout

    abstract fun getTabTitleViewPairs(feedUnit: FeedUnit): List<Pair<String, ViewGroup>>

    fun setupView(unit: FeedUnit) {
        val tabTitleViewPairs = getTabTitleViewPairs(unit)

        tabTitleViewPairs.forEachIndexed { index, pair ->
            pair.second.tag = index
        }

        viewPager.adapter = FeedTabbedUnitAdapter(tabTitleViewPairs)
        tabHost.setupWithViewPager(viewPager)

        val setupTab: (Int, TabLayout.Tab) -> Unit = { _, tab ->
            TooltipCompat.setTooltipText(tab.view, null)
        }
        // This loop must run after setupWithViewPager, because that call builds the tabs from the
        // adapter; before it, tabCount does not reflect these pages.
        for (index in 0 until tabHost.tabCount) {
            tabHost.getTabAt(index)?.let { tab -> setupTab(index, tab) }
        }
    }
}
