package com.torneren.android.feature_article_details.ui.viewholders.header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.databinding.ArticleDetailHeaderBinding
import com.torneren.android.feature_article_details.domain.model.ImageHeader
import com.torneren.android.feature_article_details.ui.ArticleAdapter
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import torneren.android.feature_common.R

class ImageHeaderViewHolder(
    binding: ArticleDetailHeaderBinding,
    articleAdapter: ArticleAdapter,
    activity: ArticleDetailActivity
) :
    HeaderViewHolder<ImageHeader>(binding, articleAdapter, activity) {

    override fun setupView(content: ImageHeader) {
        super.setupView(content)
        binding.apply {
            val isVisible =
                setImageAndAdjustVisibility(
                    root.context,
                    detailHeaderTopHeader.topImage,
                    currentItem.topImage,
                    screenWidthPx,
                )
            topImageContainer.setVisible(isVisible)

            if (isVisible) {
                // Read from currentItem, which the base class provides, not from the content
                // parameter.
                val copyRight = currentItem.topImageCopyright
                // Blank text such as "" or "   " is skipped, so no empty caption is shown.
                if (copyRight.isNotBlank()) {
                    val contentDescription =
                        String.format(
                            root.context.getString(R.string.image_copyright_desc),
                            copyRight
                        )
                    detailHeaderTopHeader.imageCopyrightTv.apply {
                        text = copyRight
                        this.contentDescription = contentDescription
                        this.isVisible = true
                    }
                }
            }
            authorBottomDivider.isVisible = true
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            articleAdapter: ArticleAdapter,
            activity: ArticleDetailActivity
        ): ImageHeaderViewHolder =
            ImageHeaderViewHolder(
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
