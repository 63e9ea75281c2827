/*
 * Binds a RevContent footer ad row: create() inflates the row layout into a holder, and setup()
 * hands the ad's base URL to the widget in that row.
 */
package com.torneren.android.feature_article_details.ui.revcontent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_article_details.databinding.ArticleDetailRevcontentAdBinding
import com.torneren.android.feature_article_details.domain.model.ArticleRevContentAd

/**
 * Footer ad row of an article when RevContent is enabled in the app config.
 */
class RevContentViewHolder(val binding: ArticleDetailRevcontentAdBinding) : RecyclerView.ViewHolder(binding.root) {

    fun setup(content: ArticleRevContentAd) {
        // Only the base URL is passed on; the widget keeps it as its baseUrl.
        binding.revContentWidget.load(content.baseUrl)
    }

    companion object {
        /**
         * Inflated with attachToRoot false because RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup): RevContentViewHolder =
            RevContentViewHolder(ArticleDetailRevcontentAdBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
