/*
 * Shows one embedded video or photo gallery entry in an article list: an HTML-rendered title with
 * a colored type prefix, a thumbnail crop sized to a share of the screen width, and an overlay
 * icon that depends on the type. Holders are built through create. The tap handler is attached
 * once in init and reads currentItem, so setup must run before the view can be tapped. Navigation
 * goes through the navigator injected by Koin.
 */
package com.torneren.android.feature_article_details.ui.viewholders

import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.content.CropSelectionUtils
import com.torneren.android.app.utils.display.getDisplayDimensions
import com.torneren.android.app.utils.kotlinextensions.HtmlListTagHandler
import com.torneren.android.app.utils.kotlinextensions.replaceBrokenHtmlListTags
import com.torneren.android.feature_article_details.R
import com.torneren.android.feature_article_details.databinding.EmbeddedMediaBinding
import com.torneren.android.feature_article_details.domain.model.ArticleEmbeddedMedia
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EmbeddedMediaViewHolder(val binding : EmbeddedMediaBinding, val activity: HTVActivity) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Kept as a field so the single click listener from init always opens the item bound most
     * recently; a recycled holder picks up each new item here.
     */
    internal lateinit var currentItem : ArticleEmbeddedMedia
    internal val navigator: INavigator by inject()

    init {
        // open the embedded gallery or video when the item is tapped
        binding.root.setOnClickListener {
            navigator.startBrowseDetailActivity(activity, currentItem.magnumContent)
        }
    }

    fun setup(item : ArticleEmbeddedMedia) {

        currentItem = item

        // The when covers both media types, and %s is replaced by the title. For example, a video
        // titled "Trip\nDay" becomes "<font color='blue'>Watch:</font> Trip<br />Day" before
        // parsing, because HTML parsing treats a raw newline as plain whitespace.
        val preFormat = when (currentItem.type) {
            ArticleEmbeddedMedia.EmbeddedMediaType.VIDEO -> "<font color='blue'>Watch:</font> %s"
            ArticleEmbeddedMedia.EmbeddedMediaType.GALLERY -> "<font color='blue'>Photos:</font> %s"
        }

        // concat the prefix and the media string
        val text: Spanned = Html.fromHtml(
            preFormat.format(
                currentItem.title
            ).replace("\n", "<br />").replaceBrokenHtmlListTags(),
            Html.FROM_HTML_MODE_LEGACY,
            null,
            HtmlListTagHandler()
        )
        binding.embeddedMediaTextTv.text = text

        // SETUP IMAGE CROP
        // get the image crop that fits most accurately for the container width
        val dispSz = activity.getDisplayDimensions()
        // Target width is the fraction from the dimen resource times the display width. For
        // example, 0.3 on a 1080-pixel display gives 324.0, which toInt truncates to 324 for the
        // crop lookup.
        val sz = ResourcesCompat.getFloat(itemView.resources, R.dimen.embed_image_screen_width_portion) * dispSz.width
        val bestCrop = CropSelectionUtils.getBestCrop(currentItem.image, sz.toInt())

        // get the url to use for this crop
        val imgUrl = bestCrop?.url ?: ""

        // The chosen crop's URL is wrapped in an ImageStub so ImageUtils can load it into the
        // thumbnail.
        ImageUtils.setImage(binding.embeddedMediaImg, ImageStub(imgUrl), true)

        // The icon is set on every bind, so it replaces the one left by an item of the other type.
        when (currentItem.type) {
            ArticleEmbeddedMedia.EmbeddedMediaType.VIDEO -> binding.embeddedMediaOverlayImg.setImageResource(torneren.android.feature_common.R.drawable.vector_play_clickable)
            ArticleEmbeddedMedia.EmbeddedMediaType.GALLERY  -> binding.embeddedMediaOverlayImg.setImageResource(torneren.android.feature_common.R.drawable.vector_slideshow_clickable)
        }
    }

    companion object {
        /**
         * Lets Java callers use EmbeddedMediaViewHolder.create without going through the Companion
         * instance.
         */
        @JvmStatic
        fun create(parent: ViewGroup, activity: HTVActivity): EmbeddedMediaViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The parent supplies layout params, but attachToRoot stays false because RecyclerView
            // attaches item views itself.
            val binding = EmbeddedMediaBinding.inflate(inflater, parent, false)
            return EmbeddedMediaViewHolder(binding, activity)
        }
    }

}
