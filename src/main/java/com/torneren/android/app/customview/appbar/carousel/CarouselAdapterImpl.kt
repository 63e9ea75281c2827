package com.torneren.android.app.customview.appbar.carousel

import androidx.viewpager2.widget.ViewPager2

// CarouselAdapterImpl: Implements the Carousel.Adapter interface to manage the ViewPager2 operations.
class CarouselAdapterImpl(
    private val viewPager: ViewPager2
) : Carousel.Adapter {
    /**
     * Reads and writes go straight to the pager, so setting this triggers a page change.
     */
    override var currentItem: Int
        get() = viewPager.currentItem
        set(value) {
            viewPager.currentItem = value
        }

    /**
     * Reports 0 while the pager has no adapter attached.
     */
    override val itemCount: Int
        get() = viewPager.adapter?.itemCount ?: 0
}
