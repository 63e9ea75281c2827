package com.torneren.android.feature_gallery.ui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.Image
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.customview.setupHeaderVideoOverlayUI
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.setStringWithHrefs
import com.torneren.android.app.utils.content.CropSelectionUtils
import com.torneren.android.app.utils.display.getDisplayDimensions
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_gallery.databinding.GallerySlideBinding
import com.torneren.android.feature_gallery.presentation.GallerySlide
import torneren.android.feature_common.R

/**
 * The constructor is internal, so code outside the module gets holders through create; navigator
 * serves both the video and browser launches.
 */
class GalleryImageSlideViewHolder internal constructor(
    private val binding: GallerySlideBinding,
    val navigator : INavigator,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup,
            navigator : INavigator,
        ) : GalleryImageSlideViewHolder {

            val inflater =
                LayoutInflater.from(parent.context)
            val binding =
                GallerySlideBinding.inflate(inflater, parent, false)

            return GalleryImageSlideViewHolder(binding, navigator)
        }
    }

    fun setupView(
        activity: HTVActivity,
        item: GallerySlide,
        galleryItemCount: Int,
    ) {
        // A DetailContent contributes its inner image; any other kind gives null, so the slide
        // gets no crop.
        val image = when (item.image) {
            is Image -> item.image
            is DetailContent -> item.image.image
            else -> null
        }
        val (bestCrop, aspectRatio) =  when {
            // With no crops the pair is (null, 0f). Otherwise the crop best suited to the display
            // width is chosen, and a missing aspect ratio also gives 0f, which the header then
            // replaces with 16:9.
            image?.crops.isNullOrEmpty() -> null to 0f
            else -> {
                val widthPx  =  activity.getDisplayDimensions().width
                val bestCrop = image?.let { CropSelectionUtils.getBestCrop(it, widthPx) }
                bestCrop to (bestCrop?.aspectRatio ?: 0f)
            }
        }

        // Deal with the top-image
        binding.gallerySlideTopHeader.topImage.setAspectRatio(
            if(aspectRatio > 0f) aspectRatio else 16f / 9f)
        // The progress bar is shown only when there is a crop to load.
        binding.progressBar.isInvisible  = bestCrop == null
        ImageUtils.setImage(binding.gallerySlideTopHeader.topImage, bestCrop, true)
        // Builds one listener for both header views. A plain Image yields null, which also clears
        // a video listener left from an earlier bind.
        val clickListener = when(item.image) {
            is Image -> {
                binding.gallerySlideTopHeader.headerOverlayContainer.isGone = true
                null
            }
            is DetailContent -> {
                setupHeaderVideoOverlayUI(
                    activity,
                    item.image,
                    binding.gallerySlideTopHeader.topImage,
                    headerOverlayTitle = binding.gallerySlideTopHeader.headerOverlayTitleTv,
                    headerOverlaySubtitle = null,
                    headerOverlayIcon = binding.gallerySlideTopHeader.headerOverlayIconImg,
                )
                binding.gallerySlideTopHeader.headerOverlayContainer.isVisible = true
                val content = item.image
                // Captures this slide's content, so a tap opens the video bound now.
                View.OnClickListener {
                    navigator.startFullScreenVideo(activity, content)
                }
            }
            else -> {
                null
            }
        }
        binding.gallerySlideTopHeader.topImage.setOnClickListener(clickListener)
        binding.gallerySlideTopHeader.headerOverlayContainer.setOnClickListener(clickListener)

        // Updated the title.
        val title = item.image.headline.orEmpty()
        binding.slideTitle.text = title
        // A blank headline hides the title. The counter below shows index + 1 against the slide
        // total; for example, index 2 with 12 slides gives 3 and 12.
        binding.slideTitle.setVisible(title.isNotBlank())

        // updates the count
        binding.slideCount.text = activity.getString(
            R.string.slideshow_item_count,
            item.index + 1,
            galleryItemCount
        )

        // deal with the actionable button, if exists
        val actionableContent = when(item.image) {
            is Image -> item.image
            is DetailContent -> item.image.image
            else -> null
        }
        // Link fields come from the same underlying image as the crop; missing values become empty
        // strings.
        val slideImageLinkTitle = actionableContent?.slide_image_link_title.orEmpty()
        val slideImageLink = actionableContent?.slide_image_link.orEmpty()

        // The button is made visible only when both the label and the URL are non-blank.
        binding.slideButton.setVisible (
            slideImageLinkTitle.isNotBlank() && slideImageLink.isNotBlank()
        )
        binding.slideButton.text = slideImageLinkTitle
        binding.slideButton.setOnClickListener { view ->
            navigator.launchBrowser(view.context, slideImageLink)
        }

        // Set the caption
        val caption = item.image.caption.orEmpty()
        // A blank caption hides the view; the text goes through setStringWithHrefs rather than a
        // direct assignment.
        binding.slideCaption.setVisible ( caption.isNotBlank() )
        setStringWithHrefs(activity, caption, binding.slideCaption)

        // Setup the copyright
        val copyright = (item.image as? Image)?.copyright
        binding.slideCopyright.setVisible (
            !copyright.isNullOrBlank()
        )
        binding.slideCopyright.text = copyright.orEmpty()

    }


}
