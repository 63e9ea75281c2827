package com.torneren.android.feature_article_details.ui.viewholders

import android.app.Activity
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnefen.android.hub.LOG_TAG
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.getURLWithProtocol
import com.torneren.android.app.utils.content.CropSelectionUtils
import com.torneren.android.app.utils.display.getDisplayDimensions
import com.torneren.android.app.utils.kotlinextensions.HtmlListTagHandler
import com.torneren.android.app.utils.kotlinextensions.replaceBrokenHtmlListTags
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.databinding.EmbeddedImageBinding
import com.torneren.android.feature_article_details.domain.model.ArticleImage
import net.sydalor.android.gallery.EmbeddedImageClickListener
import torneren.android.feature_common.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds one embedded article image, where the frame and the shop button lead to the shop link and
 * the enlarge button opens the image zoomed.
 */
class EmbeddedImageViewHolder(private val binding: EmbeddedImageBinding, val activity: Activity): RecyclerView.ViewHolder(binding.root), KoinComponent {

    internal val navigator: INavigator by inject()

    internal lateinit var currentItem: ArticleImage

    /**
     * These are read from the freshly inflated layout before any bind mutates them. They serve as
     * the baseline to restore on rebinds.
     */
    private val defaultCaptionGravity = binding.embeddedImageCaptionTv.gravity
    private val defaultButtonTopMargin = (binding.embeddedImgButton.layoutParams as ViewGroup.MarginLayoutParams).topMargin

    companion object {
        fun create(parent: ViewGroup, activity: Activity): EmbeddedImageViewHolder {
            val itemBinding = EmbeddedImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EmbeddedImageViewHolder(itemBinding, activity)
        }
    }

    init {
        binding.embeddedImgFL.setOnClickListener(EmbeddedImageClickListener(this, 0))
        binding.embeddedImgButton.setOnClickListener(EmbeddedImageClickListener(this, 1))
        binding.enlargeButton.setOnClickListener(EmbeddedImageClickListener(this, 2))
    }

    internal fun openShopLink(){
        // The link is normalised by getURLWithProtocol first. The browser opens only when that
        // result is non-empty.
        getURLWithProtocol(currentItem.shopNowLink).apply {
            if (this.isNotEmpty()) {
                navigator.launchBrowser(itemView.context, this@apply)
            }
        }
    }

    fun setupView(embeddedImage: ArticleImage) {
        // currentItem is assigned before anything else, and the rest of this method reads it
        // rather than the parameter.
        this.currentItem = embeddedImage

        // Only the frame's clickability follows the raw link; the shop button relies on the empty
        // check in openShopLink.
        binding.embeddedImgFL.isClickable = embeddedImage.shopNowLink.isNotEmpty()
        // The screen width in pixels is the target width for crop selection. A full-width image
        // therefore gets the crop closest to the display.
        val screenWidth = activity.getDisplayDimensions().width

        val bestCrop = CropSelectionUtils.getBestCrop(currentItem.crops, screenWidth)
        println("$LOG_TAG D: best crop: $bestCrop")
        ImageUtils.setImage(binding.embeddedImg, bestCrop, true)
        // setImage still receives a null crop. With no crop, both the image and the enlarge button
        // are hidden, so zooming is unavailable.
        var imgCropExists = bestCrop != null
        binding.embeddedImg.setVisible(imgCropExists)
        binding.enlargeButton.setVisible(imgCropExists)

        // A null or blank alt text, such as "  ", falls back to the default image description
        // string.
        binding.embeddedImgFL.contentDescription = if (currentItem.altText.isNullOrBlank()) itemView.context.getString(R.string.default_image_desc) else currentItem.altText

        // An empty caption only hides the view. Its old text, its gravity and the button margin
        // keep whatever the previous bind set.
        if(currentItem.caption.isEmpty()){
            binding.embeddedImageCaptionTv.setVisible(false)
        }
        else {
            binding.embeddedImageCaptionTv.setVisible(true)
            if (ImageUtils.doesCaptionHaveHTags(currentItem.caption)) {
                binding.embeddedImageCaptionTv.gravity = Gravity.CENTER
                (binding.embeddedImgButton.layoutParams as ViewGroup.MarginLayoutParams).topMargin = defaultButtonTopMargin
            } else {
                binding.embeddedImageCaptionTv.gravity = defaultCaptionGravity
                // 10dp top margin, or 25px when display metrics are unavailable
                val density = itemView.context.resources?.displayMetrics?.density
                // At density 2.0 the margin is 20px. At 2.625 it is 26.25, truncated to 26.
                val scaledMargin = density?.times(10)?.toInt()
                val margin = scaledMargin ?: 25
                val layoutParams =
                    binding.embeddedImgButton.layoutParams as ViewGroup.MarginLayoutParams
                // This margin is set only on this branch; the heading branch restores the default.
                layoutParams.topMargin = margin
            }

            // Raw newlines would collapse in HTML, so they become <br /> tags first. Broken list
            // tags are repaired before parsing, and HtmlListTagHandler receives any tags the
            // framework parser does not handle itself.
            binding.embeddedImageCaptionTv.text =
                Html.fromHtml(currentItem.caption.replace("\n", "<br />").replaceBrokenHtmlListTags(), Html.FROM_HTML_MODE_LEGACY, null, HtmlListTagHandler())
        }

        // Visibility uses the normalised link, and the title must also be non-empty for the button
        // to show.
        val shopNowLink = getURLWithProtocol(currentItem.shopNowLink)
        binding.embeddedImgButton.apply {
            text = currentItem.shopNowTitle
            setVisible(shopNowLink.isNotEmpty() && currentItem.shopNowTitle.isNotEmpty())
        }

        val copyRight = currentItem.copyright
        binding.embeddedImgCopyrightTv.text = copyRight
        binding.embeddedImgCopyrightTv.setVisible(copyRight.isNotEmpty())
    }
}
