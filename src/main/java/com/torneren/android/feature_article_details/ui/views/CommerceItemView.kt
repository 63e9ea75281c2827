/*
 * A ConstraintLayout that inflates a commerce item layout into itself and fills its title and
 * image from an ArticleCommerce.Item passed to setup.
 */
package com.torneren.android.feature_article_details.ui.views

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.torneren.android.app.utils.kotlinextensions.setImage
import com.torneren.android.feature_article_details.databinding.CommerceItemBinding
import com.torneren.android.feature_article_details.domain.model.ArticleCommerce

class CommerceItemView: ConstraintLayout {

    private val binding = CommerceItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * A null item or null fields give an empty title and an empty URL passed to setImage. The
     * calls still happen, so no earlier title is left in place.
     */
    fun setup(item: ArticleCommerce.Item?) {
        binding.apply {
            commerceItemTitleTV.text = item?.title.orEmpty()
            commerceItemImage.setImage(Uri.parse(item?.imageUrl.orEmpty()))
        }
    }
}
