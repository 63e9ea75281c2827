/*
 * Binds one article gallery entry into a RecyclerView row: an image, a title, a linked caption, an
 * optional shop button and an optional top divider. create inflates the row without attaching it
 * to the parent, and the adapter then calls setup on every bind. setup stores the item in
 * currentItem, which both click listeners later read through openShopLink. So setup must run
 * before any click reaches the row, or the lateinit property throws.
 */
package com.torneren.android.feature_article_details.ui.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.setStringWithHrefs
import com.torneren.android.app.utils.content.CropSelectionUtils
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.databinding.EmbeddedGalleryListItemBinding
import com.torneren.android.feature_article_details.domain.model.ArticleGalleryItem
import torneren.android.feature_common.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EmbeddedGalleryListItemViewHolder(val htvActivity: HTVActivity, val binding: EmbeddedGalleryListItemBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

     /**
      * Koin resolves this lazily on first access, so the first click pays for the lookup.
      */
     private val navigator: INavigator by inject()

    /**
     * Listeners are attached once per holder, not per bind, so they act on whatever item is bound
     * when the click happens.
     */
    init {
        binding.embeddedGalleryItemBt.setOnClickListener{
            openShopLink()
        }

        binding.embeddedGalleryItemIV.setOnClickListener{
            openShopLink()
        }
    }

    /**
     * The item from the latest setup call. A recycled holder overwrites it, so clicks always use
     * the row's current content.
     */
    private lateinit var currentItem : ArticleGalleryItem

    companion object {
         fun create(parent: ViewGroup, htvActivity: HTVActivity): EmbeddedGalleryListItemViewHolder {
            val itemBinding = EmbeddedGalleryListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return EmbeddedGalleryListItemViewHolder(htvActivity, itemBinding)
        }
    }

    fun setup(item: ArticleGalleryItem, shouldShowTopDivider: Boolean) {
        this.currentItem = item

        binding.embeddedGalleryItemTopDivider.setVisible(shouldShowTopDivider)

        // The dimension comes back in pixels as a Float and is truncated to Int for crop
        // selection. For example, 180.7 becomes 180.
        val listImgWidth = binding.root.resources.getDimension(R.dimen.embedded_gallery_list_img_width)
        // When getBestCrop returns null, the URL falls back to an empty string and an ImageStub is
        // still passed to setImage.
        val bestCrop = CropSelectionUtils.getBestCrop(item.crops, listImgWidth.toInt())?.url ?: ""
        val bestCropStub = ImageStub(bestCrop)
        ImageUtils.setImage(binding.embeddedGalleryItemIV, bestCropStub, true)

        binding.embeddedGalleryItemTitleTV.text = this.currentItem.title

        binding.embeddedGalleryItemBt.apply {
            text = this@EmbeddedGalleryListItemViewHolder.currentItem.shopNowTitle
            // The button appears only when both the title and the link are non-empty. A title of
            // "Buy" with an empty link leaves it hidden.
            setVisible(this@EmbeddedGalleryListItemViewHolder.currentItem.shopNowTitle.isNotEmpty() && this@EmbeddedGalleryListItemViewHolder.currentItem.shopNowLink.isNotEmpty())
        }

        binding.embeddedGalleryItemCaptionTV.setStringWithHrefs(htvActivity, this.currentItem.caption)
    }

    fun openShopLink(){
        // The image forwards clicks here even when the button is hidden, so this empty check is
        // the only guard against launching the browser with no link.
        if(currentItem.shopNowLink.isNotEmpty())
            navigator.launchBrowser(binding.root.context, currentItem.shopNowLink)
    }
}
