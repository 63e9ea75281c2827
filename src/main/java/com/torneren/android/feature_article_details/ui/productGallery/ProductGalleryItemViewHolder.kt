/*
 * Displays one product in the gallery list and passes taps back as the product URL. Three click
 * listeners are set once in init and read the item field only when tapped. A recycled holder
 * therefore reports the product most recently given to setupView. A tap before setupView has run
 * throws, because item is lateinit. The create method inflates the binding without attaching it to
 * the parent, because RecyclerView attaches holder views itself.
 */
package com.torneren.android.feature_article_details.ui.productGallery

import android.graphics.Paint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.databinding.ProductGalleryItemBinding
import com.torneren.android.feature_article_details.domain.model.ArticleProductGallery.ProductItem

class ProductGalleryItemViewHolder(
    private val binding: ProductGalleryItemBinding,
    private val onItemClick: (productLink: String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Tapping the button, the image or the vendor link invokes onItemClick with the same
        // productUrl.
        binding.shopNowButton.setOnClickListener { item.productUrl.let { onItemClick(it) } }
        binding.productImageView.setOnClickListener { item.productUrl.let { onItemClick(it) } }
        binding.vendorLink.setOnClickListener { item.productUrl.let { onItemClick(it) } }

        // The strike-through flag is set once here and keeps applying across rebinds, because
        // setupView never clears it.
        binding.originalPriceText.paintFlags =
            binding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Declared after init, but init only captures item inside lambdas, so the field is not read
     * before setupView assigns it.
     */
    private lateinit var item: ProductItem

    fun setupView(item: ProductItem) {
        this.item = item
        binding.productGalleryItemTitle.text = item.title
        binding.vendorLink.text = item.vendorUrl
        val originalPrice = item.originalPrice

        // Equal prices hide the struck-through original price. For example, if the two prices
        // differ, the original price shows as "$" followed by its value, with a matching content
        // description.
        if (originalPrice == item.price) {
            binding.originalPriceText.setVisible(false)
        } else {
            // The backslash escapes the dollar sign, so it is printed literally rather than
            // starting a string template.
            val originalPriceText: String = "\$" + originalPrice
            binding.originalPriceText.text = originalPriceText
            binding.originalPriceText.contentDescription =
                "Original price: " + originalPriceText
            binding.originalPriceText.setVisible(true)
        }

        val newPriceText: String = "\$" + item.price
        binding.newPriceText.text = newPriceText
        binding.newPriceText.contentDescription = "Sale Price: " + newPriceText

        // The elvis operator gives Uri.parse a non-null string when the item has no image.
        ImageUtils.setImage(binding.productImageView, Uri.parse(item.image ?: ""), true)
    }

    companion object {
        fun create(parentView: ViewGroup, onItemClick: (productLink: String) -> Unit): ProductGalleryItemViewHolder {
            val binding = ProductGalleryItemBinding.inflate(
                LayoutInflater.from(parentView.context),
                parentView,
                false
            )
            return ProductGalleryItemViewHolder(binding, onItemClick)
        }
    }

}
