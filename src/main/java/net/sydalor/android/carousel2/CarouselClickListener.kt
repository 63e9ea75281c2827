/*
 * Routes a carousel item click to the holder's interaction listener: variants 0 and 1 report a
 * plain click on the current item, and any other value reports a share click.
 */
package net.sydalor.android.carousel2

import android.view.View
import com.torneren.android.app.feed.views.utilitymap.carousel.CarouselItemViewholder

internal class CarouselClickListener(val viewholder: CarouselItemViewholder, val variant: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(variant) {
            0 -> viewholder.interactionListener.onCarouselItemClicked(viewholder.currentItem)
            1 -> viewholder.interactionListener.onCarouselItemClicked(viewholder.currentItem)
            else -> viewholder.interactionListener.onCarouselItemShareClicked(viewholder.currentItem)
        }
    }
}
