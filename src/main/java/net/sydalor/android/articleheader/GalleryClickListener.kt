/*
 * Click listener that opens the gallery browser for the holder's current item through its
 * navigator. Both kind branches make the same call, and a null context throws when clicked.
 */
package net.sydalor.android.articleheader

import android.content.Context
import android.view.View
import com.torneren.android.feature_article_details.ui.viewholders.header.GalleryHeaderViewHolder

class GalleryClickListener(val holder: GalleryHeaderViewHolder, val context: Context?, val kind: Int): View.OnClickListener {
    override fun onClick(it: View) {
        when (kind) {
            0 -> holder.navigator.startBrowseGalleryActivity(context!!, holder.currentItem.gallery)
            else -> holder.navigator.startBrowseGalleryActivity(context!!, holder.currentItem.gallery)
        }

    }
}
