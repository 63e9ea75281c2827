/*
 * Routes a click to the view holder. Actions 0 and 1 both open the shop link. Any other action
 * enlarges the current item's crops, copied into a mutable list, through the holder's navigator.
 */
package net.sydalor.android.gallery

import android.view.View
import com.torneren.android.feature_article_details.ui.viewholders.EmbeddedImageViewHolder

class EmbeddedImageClickListener(
    val holder: EmbeddedImageViewHolder, val action: Int
) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        when (action) {
            0 -> {
                holder.openShopLink()
            }

            1 -> {
                holder.openShopLink()
            }

            else -> {
                holder.navigator.enlargeImage(
                    holder.itemView.context,
                    holder.currentItem.crops.toMutableList()
                )
            }
        }
    }
}
