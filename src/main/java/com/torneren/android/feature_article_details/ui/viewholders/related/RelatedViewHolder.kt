/*
 * Shows one related-content row (image, optional play overlay, title) and handles taps on it.
 * setupView must run before any click, because the click handler reads the lateinit currentItem. A
 * tap opens the item's reporting link, if there is one, through the injected navigator. It then
 * logs a click event built by RelatedContentAnalytics. The navigator and both analytics
 * collaborators are resolved lazily through Koin.
 */
package com.torneren.android.feature_article_details.ui.viewholders.related

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.databinding.ArticleDetailRelatedBinding
import com.torneren.android.feature_article_details.domain.model.ArticleRelatedContent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RelatedViewHolder(
    private val binding: ArticleDetailRelatedBinding,
    private val activity: HTVActivity
) :
    RecyclerView.ViewHolder(binding.root),
    KoinComponent {
    private val navigator: INavigator by inject()
    private val relatedContentAnalytics: RelatedContentAnalytics by inject()
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager by inject()

    /**
     * This is replaced on every rebind, so a recycled holder always reports the item it currently
     * shows.
     */
    lateinit var currentItem: ArticleRelatedContent

    init {
        // The listener is attached once per holder and reads currentItem only when clicked, so it
        // does not need to be reset when the row is recycled.
        binding.articleRelatedLayout.setOnClickListener { onClick(it) }
    }

    fun setupView(content: ArticleRelatedContent) {
        currentItem = content
        ImageUtils.setImage(binding.articleRelatedImage, currentItem.imageStub)

        // The play background and the play button are toggled together from the same flag.
        binding.articleRelatedImageOverlayPlayBg.setVisible(currentItem.showPlayIcon)
        binding.articleRelatedImageOverlayPlayButton.setVisible(currentItem.showPlayIcon)
        binding.articleRelatedTitle.text = currentItem.title
    }

    private fun onClick(view: View) {
        // With no reporting link, navigation is skipped but the analytics event below is still
        // tracked.
        currentItem.recommendReportingLink?.let {
            navigator.handleUrl(it, activity, false)
        }

        val params = relatedContentAnalytics.createAnalyticsParams(currentItem)
        firebaseAnalyticsManager.trackEvent(params)
    }

    companion object {
        fun create(parent: ViewGroup, activity: HTVActivity): RelatedViewHolder {
            // attachToRoot is false because the RecyclerView adds the item view to the parent
            // itself.
            val binding = ArticleDetailRelatedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RelatedViewHolder(binding, activity)
        }
    }
}
