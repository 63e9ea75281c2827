/*
 * Binds one related-content entry to a list row: the row's image, play overlay and title are
 * filled from the item, and tapping the row opens that item's detail screen. setupView stores the
 * item first and then fills the views from it, so the click listener set once at construction
 * reads whichever item was bound last. The navigator is injected through Koin, and the activity
 * passed to create is the one it starts the detail screen from.
 */
package com.torneren.android.feature_article_details.ui.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.databinding.ArticleDetailRelatedBinding
import com.torneren.android.feature_article_details.domain.model.ArticleRelatedContent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RelatedViewHolder(private val binding: ArticleDetailRelatedBinding, private val activity: HTVActivity
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Must be set by setupView before any click, since reading an uninitialized lateinit throws.
     */
    private lateinit var currentItem: ArticleRelatedContent

    private val navigator: INavigator by inject()

    init {
        binding.articleRelatedLayout.setOnClickListener {
            currentItem.let {
                val contentType = currentItem.contentType
                navigator.startBrowseDetailActivity(activity, contentType, currentItem.coid, null)
            }
        }
    }

    /**
     * Method to setup the view objects in the Article Related View
     */
    fun setupView(content: ArticleRelatedContent) {
        // Assigned before the helpers run, because each of them reads currentItem rather than
        // taking the content as a parameter.
        currentItem = content
        setupRelatedImage()
        checkArticleTypeToShowMoreDetails()
        setupRelatedTitle()
    }


    private fun setupRelatedImage() {
        ImageUtils.setImage(binding.articleRelatedImage, currentItem.imageStub)
    }

    private fun checkArticleTypeToShowMoreDetails() {
        binding.articleRelatedImageOverlayPlayBg.setVisible(currentItem.showPlayIcon)
        binding.articleRelatedImageOverlayPlayButton.setVisible(currentItem.showPlayIcon)
    }

    private fun setupRelatedTitle() {
        binding.articleRelatedTitle.text = currentItem.title
    }

    companion object {
        fun create(parent: ViewGroup, activity: HTVActivity): RelatedViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToParent is false so that the RecyclerView adds the row itself.
            val itemBinding = ArticleDetailRelatedBinding.inflate(layoutInflater, parent, false)
            return RelatedViewHolder(itemBinding, activity)
        }
    }
}
