/*
 * Tells DiffUtil how two product gallery lists differ: items are matched by id, and a matched item
 * is redrawn only when equals reports changed contents.
 */
package com.torneren.android.feature_article_details.ui.productGallery

import androidx.recyclerview.widget.DiffUtil
import com.torneren.android.feature_article_details.domain.model.ArticleProductGallery

class ProductGalleryDiffCallback(private val oldList: List<ArticleProductGallery.ProductItem>, private val newList: List<ArticleProductGallery.ProductItem>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is the id alone, so an item whose fields change keeps its place and gets a
        // change update.
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses the item's equals, so any field that equals compares marks the row as changed.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

}
