/*
 * Binds a video header: a preview image with a video overlay that opens playback when tapped.
 * setupView calls HeaderViewHolder and loads the video's preview image. Only when that image is
 * shown does it turn on the overlay, fill it via setupHeaderVideoOverlayUI, attach one shared
 * click listener and report the header as displayed to the activity. The divider under the author
 * block is always hidden for video headers.
 */
package com.torneren.android.feature_article_details.ui.viewholders.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.torneren.android.app.customview.setupHeaderVideoOverlayUI
import com.torneren.android.feature_article_details.databinding.ArticleDetailHeaderBinding
import com.torneren.android.feature_article_details.domain.model.VideoHeader
import com.torneren.android.feature_article_details.ui.ArticleAdapter
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity

class VideoHeaderViewHolder(
    binding: ArticleDetailHeaderBinding,
    articleAdapter: ArticleAdapter,
    activity: ArticleDetailActivity
) :
    HeaderViewHolder<VideoHeader>(binding, articleAdapter, activity) {

    override fun setupView(content: VideoHeader) {
        super.setupView(content)
        binding.apply {
            val context = root.context
            val headerTopHeader = binding.detailHeaderTopHeader
            val videoContent = currentItem.videoContent

            // All overlay, click and display work depends on this result. If the image is not
            // shown, no listeners are set and onVideoHeaderDisplayed is not called.
            if (setImageAndAdjustVisibility(
                    context,
                    headerTopHeader.topImage,
                    videoContent.image,
                    screenWidthPx,
                )
            ) {
                detailHeaderTopHeader.headerOverlayContainer.isVisible = true

                setupHeaderVideoOverlayUI(
                    context,
                    videoContent,
                    headerTopHeader.topImage,
                    headerTopHeader.headerOverlayTitleTv,
                    headerTopHeader.headerOverlaySubtitleTv,
                    headerTopHeader.headerOverlayIconImg
                )

                // bindingAdapterPosition is read at tap time, not at bind time, so it reflects the
                // holder's current place in the adapter. RecyclerView returns NO_POSITION if the
                // holder is no longer bound.
                val openVideoClickListener = View.OnClickListener {
                    activity.onVideoHeaderClick(bindingAdapterPosition, currentItem)
                }
                // The icon and the image container share one listener, so both open the video the
                // same way.
                headerTopHeader.headerOverlayIconImg.setOnClickListener(openVideoClickListener)
                topImageContainer.setOnClickListener(openVideoClickListener)

                // Called on every bind where the image is shown, so rebinding the same item
                // reports it again.
                activity.onVideoHeaderDisplayed(currentItem)
            }
            // Hidden here, unlike the image and gallery headers, which make the divider visible.
            authorBottomDivider.isGone = true
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            articleAdapter: ArticleAdapter,
            activity: ArticleDetailActivity
        ): VideoHeaderViewHolder =
            VideoHeaderViewHolder(
                ArticleDetailHeaderBinding.inflate(
                    (LayoutInflater.from(
                        parent.context
                    )),
                    parent,
                    false
                ),
                articleAdapter, activity
            )
    }
}
