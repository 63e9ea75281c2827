package com.torneren.android.feature_article_details.ui.productGallery

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_article_details.domain.model.ArticleProductGallery.ProductItem

class ProductGalleryAdapter(
    private val onListItemClick: (productLink: String) -> Unit
): RecyclerView.Adapter<ProductGalleryItemViewHolder>() {

    private val items = mutableListOf<ProductItem>()

    override fun onBindViewHolder(holder: ProductGalleryItemViewHolder, position: Int) {
        holder.setupView(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGalleryItemViewHolder {
        return ProductGalleryItemViewHolder.create(parent, ::onItemClick)
    }

    private fun onItemClick(productLink: String) {
        onListItemClick(productLink)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The diff is computed against a snapshot of the old items and dispatched after they are
     * replaced, so the change notifications match the list the adapter then holds.
     */
    fun updateList(newList: List<ProductItem>) {
        val result = DiffUtil.calculateDiff(
            ProductGalleryDiffCallback(items.toList(), newList)
        )
        // Replaced in place so the list reference the adapter holds stays the same.
        items.clear()
        items.addAll(newList)
        result.dispatchUpdatesTo(this)

    }

}
