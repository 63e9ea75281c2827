/*
 * Shows a vertical list of products inside one row of a larger RecyclerView, and opens a product's
 * URL in the browser when it is tapped. The constructor builds the nested list once: a vertical
 * LinearLayoutManager, a divider decoration and a single ProductGalleryAdapter. After that,
 * setupView only hands each new product list to that same adapter. A tap goes from the adapter
 * through onListItemClick to browse on the activity, so that activity must still be usable while
 * the holder is bound.
 */
package com.torneren.android.feature_article_details.ui.viewholders

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.utils.browse
import com.torneren.android.feature_article_details.databinding.ProductGalleryBinding
import com.torneren.android.feature_article_details.domain.model.ArticleProductGallery
import com.torneren.android.feature_article_details.ui.productGallery.ProductGalleryAdapter
import org.koin.core.component.KoinComponent

class ProductGalleryViewHolder(
    binding: ProductGalleryBinding,
    private val activity: Activity
) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Declared before the init block, so it already exists when init attaches it to the
     * RecyclerView.
     */
    private val galleryAdapter = ProductGalleryAdapter(this::onListItemClick)

    init {
        // Done once in init rather than in setupView, because addItemDecoration adds a new
        // decoration on every call and dividers would stack on each rebind.
        binding.productGalleryRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            addItemDecoration(
                DividerItemDecoration(
                    activity,
                    DividerItemDecoration.VERTICAL
                )
            )

            adapter = galleryAdapter
        }
    }

    /**
     * The adapter receives this as a bound reference, and the tapped URL goes to browse unchanged.
     */
    internal fun onListItemClick(url: String) {
        activity.browse(url)
    }

    fun setupView(content: ArticleProductGallery) {
        // Only the adapter's data changes here; the layout manager and decoration from init are
        // kept.
        galleryAdapter.updateList(content.products)
    }

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView attaches item views itself; the
         * parent only supplies context and layout params.
         */
        fun create(
            parent: ViewGroup,
            activity: Activity
        ): ProductGalleryViewHolder {
            return ProductGalleryViewHolder(
                ProductGalleryBinding.inflate(
                    (LayoutInflater.from(
                        parent.context
                    )),
                    parent,
                    false
                ), activity
            )
        }
    }
}
