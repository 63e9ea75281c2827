/*
 * Opens the link in a browser through the holder's navigator when a touch is released. Returning
 * false leaves the event unconsumed, so the view's own touch handling still runs.
 */
package net.sydalor.android.gallery

import android.view.MotionEvent
import android.view.View
import com.torneren.android.feature_article_details.ui.viewholders.ListicleViewHolder

class ListicleLinkTouchListener(
    val holder: ListicleViewHolder,
    val link: String
) : View.OnTouchListener {
    override fun onTouch(clickedView: View, event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_UP) {
            holder.navigator.launchBrowser(clickedView.context, link)
        }
        return false
    }
}
