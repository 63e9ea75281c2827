/*
 * Shifts each pager page against its offset: position 1 moves it 90 pixels left.
 */
package net.sydalor.android.carousel2

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ParallaxPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = position * -90
    }
}
