/*
 * Binds a slideshow header: it shows the top image, a "slideshow" overlay with an image count, and
 * tap targets that open the gallery browser. setupView calls HeaderViewHolder first and then reads
 * currentItem, screenWidthPx and navigator from the base class rather than using the content
 * argument directly. Both the image container and the overlay icon start the same gallery
 * activity. The divider under the author block is shown for this header type.
 */
package com.torneren.android.feature_article_details.ui.viewholders.header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torneren.android.feature_article_details.databinding.ArticleDetailHeaderBinding
import com.torneren.android.feature_article_details.domain.model.GalleryHeader
import com.torneren.android.feature_article_details.ui.ArticleAdapter
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import torneren.android.feature_common.R

class GalleryHeaderViewHolder(
    binding: ArticleDetailHeaderBinding,
    articleAdapter: ArticleAdapter,
    activity: ArticleDetailActivity
) :
    HeaderViewHolder<GalleryHeader>(binding, articleAdapter, activity) {

    override fun setupView(content: GalleryHeader) {
        super.setupView(content)
        binding.apply {
            val context = root.context

            // The Boolean result is not checked here, so the overlay text, icon and click handlers
            // below are set up whether or not the image ended up visible.
            setImageAndAdjustVisibility(
                context,
                detailHeaderTopHeader.topImage,
                currentItem.topImage,
                screenWidthPx,
            )

            // A null image list counts as zero. For example, 12 images put 12 into the
            // preview-count string, and a null list puts 0.
            val slideshowSize: Int = currentItem.gallery.images?.size ?: 0
            detailHeaderTopHeader.headerOverlaySubtitleTv.text =
                context.getString(R.string.slideshow_preview_count, slideshowSize)
            detailHeaderTopHeader.headerOverlayTitleTv.text =
                context.getString(R.string.header_slideshow)
            detailHeaderTopHeader.headerOverlayIconImg.setImageResource(R.drawable.vector_slideshow)
            detailHeaderTopHeader.headerOverlayIconImg.contentDescription =
                context.getString(R.string.article_gallery_open_bt_desc)

            detailHeaderTopHeader.headerOverlaySubtitleTv.isVisible = true
            detailHeaderTopHeader.headerOverlayContainer.isVisible = true

            // The lambdas read currentItem when the tap happens, so they open the gallery of
            // whatever item is bound at that moment, even after the holder has been rebound.
            topImageContainer.setOnClickListener {
                navigator.startBrowseGalleryActivity(context, currentItem.gallery)
            }

            detailHeaderTopHeader.headerOverlayIconImg.setOnClickListener {
                navigator.startBrowseGalleryActivity(context, currentItem.gallery)
            }

            // Set to visible explicitly, so the divider shows even if an earlier state of this
            // holder had hidden it.
            authorBottomDivider.isVisible = true
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            articleAdapter: ArticleAdapter,
            activity: ArticleDetailActivity
        ): GalleryHeaderViewHolder =
            GalleryHeaderViewHolder(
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
