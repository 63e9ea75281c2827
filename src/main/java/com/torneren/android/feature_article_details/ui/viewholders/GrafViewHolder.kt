/*
 * Binds one article paragraph to a text view. When a link is present, the text is wrapped in an
 * anchor, and the view is hidden when the resulting string is blank.
 */
package com.torneren.android.feature_article_details.ui.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.setStringWithHrefs
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_article_details.databinding.ArticleDetailGrafBinding
import com.torneren.android.feature_article_details.domain.model.ArticleParagraph

class GrafViewHolder(val binding: ArticleDetailGrafBinding, val activity: HTVActivity)
    : RecyclerView.ViewHolder(binding.root) {

    fun setupView(content: ArticleParagraph) {
        // prep graf text according to link
        val inputString = content.run {
            // A null or blank href leaves the text as it is. Otherwise, text "More" with href "x"
            // becomes <a href="x">More</a>.
            if (textHref == null || textHref.isBlank())
                text
            else
                "<a href=\"${textHref}\">${text}</a>"
        }

        // set graf html text, set visibility based on block being empty or not
        binding.grafTv.run {
            // With a non-blank href the anchor markup itself is not blank, so the view stays
            // visible even when the text is empty.
            setVisible(!inputString.isBlank())
            setStringWithHrefs(activity, inputString, this)
        }
    }

    companion object {
        fun create(parent: ViewGroup, activity: HTVActivity): GrafViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ArticleDetailGrafBinding.inflate(inflater, parent, false)
            return GrafViewHolder(binding, activity)
        }
    }

}
