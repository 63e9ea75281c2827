package com.torneren.android.feature_article_details.ui.viewholders

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.customview.setupHeaderVideoOverlayUI
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.setStringWithHrefs
import com.torneren.android.app.utils.content.CropSelectionUtils
import com.torneren.android.app.utils.display.getDisplayDimensions
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.databinding.ArticleDetailListicleBinding
import com.torneren.android.feature_article_details.domain.model.ArticleListicleItem
import torneren.android.feature_common.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ListicleViewHolder(val activity: HTVActivity, val binding: ArticleDetailListicleBinding)
    : RecyclerView.ViewHolder(binding.root), KoinComponent {

    lateinit var currentItem : ArticleListicleItem
    internal val navigator: INavigator by inject()

    /**
     * Every view state is set on each bind, including listeners cleared to null, because the
     * holder is recycled across items.
     */
    fun setupView(item: ArticleListicleItem) {

        currentItem = item

        // get the available image crops for this item
        val ac = currentItem.crops

        // get the best crop to use for this screen width
        val bestCrop = CropSelectionUtils.getBestCrop(ac, activity.getDisplayDimensions().width)

        // Without a crop the header is hidden and its touch listener removed so a stale shop link
        // from a previous item cannot fire.
        if (bestCrop == null) {
              // No image, So Set GONE the Layout
              binding.topImageContainer.visibility = View.GONE
              binding.listicleTopHeader.topImage.setOnTouchListener(null)
        }else {

            binding.topImageContainer.visibility = View.VISIBLE

            // resize to the best aspect ratio for the selected image crop's ratio
            val cropAspectRatio = bestCrop?.aspectRatio?.toFloat() ?: 1f
            // Non-positive ratios fall back to 16:9; a missing ratio becomes 1 and is used as
            // square.
            binding.listicleTopHeader.topImage.setAspectRatio(
                if (cropAspectRatio > 0)
                    cropAspectRatio
                else
                    (16f / 9f)
            )

            // load the crop into the header image
            ImageUtils.setImage(binding.listicleTopHeader.topImage, bestCrop, true)

            val shopnowTitle = currentItem.shopNowTitle
            val shopnowLink = currentItem.shopNowLink

            // Both title and link must be non-empty, and the item must have no embedded video, for
            // the image to act as a shop link; the button below still offers the link.
            val headerListener = if (shopnowLink.isNotEmpty() && shopnowTitle.isNotEmpty() && currentItem.videoContent == null)
                View.OnTouchListener { _, event ->
                    // open the shop link when the image is tapped
                    if (event.action == MotionEvent.ACTION_UP) {
                        navigator.launchBrowser(activity, shopnowLink)
                    }
                    // Returning true consumes every touch, so the click listener set later for
                    // video never receives the tap while this touch listener is installed.
                    true
                }
            else null

            binding.listicleTopHeader.topImage.setOnTouchListener(headerListener)
        }

        // listicle item number
        // set text
        binding.itemNumberTv.text = currentItem.listicleItemNumber
        // set visible based on content
        binding.itemNumberTv.setVisible(!(currentItem.listicleItemNumber.isNullOrBlank()))


        // Shop Now Button
        binding.shopButton.text = currentItem.shopNowTitle
        // The button is hidden unless both fields are present; its click handler is still attached
        // but unreachable while hidden.
        binding.shopButton.setVisible((currentItem.shopNowLink.isNotEmpty() && currentItem.shopNowTitle.isNotEmpty()))
        binding.shopButton.setOnClickListener {
            currentItem.shopNowLink?.let { url ->
                navigator.launchBrowser(activity, url)
            }
        }

        // set the listicle item title
        setStringWithHrefs(activity, currentItem.title, binding.articleTitleTv)
        // photo source, if given
        binding.textCopyrightTv.text = binding.root.context.getString(R.string.listicle_img_source,
            currentItem.source)
        // set visible only when there is copyright by content
        binding.textCopyrightTv.setVisible(!(currentItem.source.isNullOrBlank()))
        // now the item's description

        setStringWithHrefs(activity, currentItem.description, binding.itemTextTv)

        // now the item's embedded video (if there is one)
        currentItem.videoContent?.let {
            // The video overlay wires clicks on both the image and the overlay container to the
            // same play action.
            setupHeaderVideoOverlayUI(
                activity,
                it,
                binding.listicleTopHeader.topImage,
                binding.listicleTopHeader.headerOverlayTitleTv,
                null,
                binding.listicleTopHeader.headerOverlayIconImg
            )
            binding.listicleTopHeader.headerOverlayContainer.visibility = View.VISIBLE
            val playVideoClick = View.OnClickListener { _ ->
                navigator.startFullScreenVideo(activity, it)
            }
            binding.listicleTopHeader.topImage.setOnClickListener(playVideoClick)
            binding.listicleTopHeader.headerOverlayContainer.setOnClickListener(playVideoClick)
        } ?: run {
            // Without video the overlay and both click listeners are cleared so a recycled holder
            // does not play an earlier item's video.
            binding.listicleTopHeader.headerOverlayContainer.visibility = View.GONE
            // remove what was set as a click listener for the image
            binding.listicleTopHeader.topImage.setOnClickListener(null)
            binding.listicleTopHeader.headerOverlayContainer.setOnClickListener(null)
        }
    }

    companion object {
        fun create(parent: ViewGroup, activity: HTVActivity): ListicleViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ArticleDetailListicleBinding.inflate(inflater, parent, false)
            return ListicleViewHolder(activity, binding)
        }
    }

}
