/*
 * Connects a ViewPager2 to the carousel adapter, acts as the controller that rows use to move the
 * pager, and reports each newly selected page's item to the interaction listener. setupViewPager
 * must run before any selection, getSelectedItem or setItems with an initial item, because those
 * read the late-initialised pager.
 */
package com.torneren.android.app.feed.views.utilitymap.carousel

import androidx.viewpager2.widget.ViewPager2
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapItem
import net.sydalor.android.carousel2.ParallaxPageTransformer

internal class CarouselHelper(private val interactionListener: CarouselInteractionListener) :
    CarouselController {
    private val adapter = CarouselAdapter(this, interactionListener)
    private lateinit var viewPager: ViewPager2

    override fun selectItem(index: Int) {
        viewPager.setCurrentItem(index, true)
    }

    override fun selectItem(mapItem: UtilityMapItem) {
        // indexOf yields -1 for an item not in the list, and such a request is ignored.
        adapter.getItemPosition(mapItem).takeIf { it >= 0 }?.let { index ->
            selectItem(index)
        }
    }

    /**
     * With an empty list the pager's current index is 0, so this returns null.
     */
    fun getSelectedItem() = viewPager.currentItem.let { index -> adapter.getItem(index) }

    fun setItems(newItems: List<UtilityMapItem>, initialItem: UtilityMapItem? = null) {
        adapter.setItems(newItems)
        initialItem?.let {
            // Posting delays the jump to a later pass of the message queue, after the list update
            // dispatched above.
            viewPager.post {
                selectItem(it)
            }
        }
    }

    fun setupViewPager(pager: ViewPager2) {
        viewPager = pager
        pager.clipToPadding = false
        pager.offscreenPageLimit = 2
        pager.setPageTransformer(ParallaxPageTransformer())
        pager.adapter = adapter

      viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                adapter.getItem(position)?.let {interactionListener.onCarouselItemSelected(it)}
            }
        })

    }
}
