package com.torneren.android.app.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager whose height follows the current page instead of filling its parent.
 */
class HeightWrappingViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    init {
        addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Pages can differ in height, so a new selection forces a re-measure.
                requestLayout()
            }
        })
    }

    public override fun onMeasure(widthMeasureSpec: Int, hMeasureSpec: Int) {
        // Only wrap-content style specs get resized; an exact height is passed through unchanged.
        val mode = MeasureSpec.getMode(hMeasureSpec)
        val heightMeasureSpec =
            if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
                // super has to be called in the beginning so the child views can be initialized.
                super.onMeasure(widthMeasureSpec, hMeasureSpec)
                // Finds the current page by a tag equal to its position, so each page view must be
                // tagged with its index.
                val view = findViewWithTag<View>(currentItem)
                if (view == null) {
                    hMeasureSpec
                } else {
                    // Unspecified height lets the page report its full natural height.
                    view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                    // super has to be called again so the new specs are treated as exact measurements
                    MeasureSpec.makeMeasureSpec(view.measuredHeight, MeasureSpec.EXACTLY)
                }

            } else {
                hMeasureSpec
            }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
