package com.torneren.android.feature_article_details.ui.viewholders.header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import com.torneren.android.feature_article_details.databinding.ArticleDetailHeaderBinding
import com.torneren.android.feature_article_details.domain.model.DatavizHeader
import com.torneren.android.feature_article_details.ui.ArticleAdapter
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity

class DatavizHeaderViewHolder(
    binding: ArticleDetailHeaderBinding,
    articleAdapter: ArticleAdapter,
    activity: ArticleDetailActivity
) :
    HeaderViewHolder<DatavizHeader>(binding, articleAdapter, activity) {

    /**
     * The hiding comes after super.setupView, so whatever the base call set for these views, they
     * end this bind as gone.
     */
    override fun setupView(content: DatavizHeader) {
        super.setupView(content)
        binding.apply {
            articleTitleTv.isGone = true
            articleSubtitleTv.isGone = true
            articleAuthorContainer.isGone = true
            articleDateTv.isGone = true
            detailBrandingImg.isGone = true
            detailBrandingTv.isGone = true
            detailHeaderTopHeader.imageCopyrightTv.isGone = true
            // Hiding the container removes the whole top image area, including anything the base
            // class put into it.
            topImageContainer.isGone = true
            authorBottomDivider.isGone = true
            nextStoryLabel.isGone = true
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            articleAdapter: ArticleAdapter,
            activity: ArticleDetailActivity
        ): DatavizHeaderViewHolder =
            DatavizHeaderViewHolder(
                ArticleDetailHeaderBinding.inflate(
                    (LayoutInflater.from(
                        parent.context
                    )),
                    parent,
                    false
                ),
                articleAdapter, activity
            )
    }
}
