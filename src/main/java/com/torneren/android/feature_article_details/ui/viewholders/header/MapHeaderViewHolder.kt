/*
 * Binds a header that shows an interactive map instead of an image. It pairs a setup step on bind
 * with a teardown step on recycle. setupView calls HeaderViewHolder, makes the map view visible,
 * initializes it and then configures it with the current item's geoMap. onViewRecycled clears and
 * destroys the map view. Each bind therefore starts from a freshly initialized map view, and each
 * recycle releases it.
 */
package com.torneren.android.feature_article_details.ui.viewholders.header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torneren.android.feature_article_details.databinding.ArticleDetailHeaderBinding
import com.torneren.android.feature_article_details.domain.model.MapHeader
import com.torneren.android.feature_article_details.ui.ArticleAdapter
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity

class MapHeaderViewHolder(
    binding: ArticleDetailHeaderBinding,
    articleAdapter: ArticleAdapter,
    activity: ArticleDetailActivity
) :
    HeaderViewHolder<MapHeader>(binding, articleAdapter, activity) {

    override fun setupView(content: MapHeader) {
        super.setupView(content)
        binding.htvMapView.apply {
            isVisible = true
            // Initialization must happen before configure is given the map data.
            initialize()
            configure(currentItem.geoMap)
        }
    }

    /**
     * Runs when the base class's recycle hook fires. The super call comes first, then the map view
     * is cleared and destroyed, so the next setupView has to initialize it again.
     */
    override fun onViewRecycled() {
        super.onViewRecycled()
        binding.htvMapView.apply {
            clear()
            destroy()
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            articleAdapter: ArticleAdapter,
            activity: ArticleDetailActivity
        ): MapHeaderViewHolder =
            MapHeaderViewHolder(
                ArticleDetailHeaderBinding.inflate(
                    (LayoutInflater.from(
                        parent.context
                    )),
                    parent,
                    false
                ),
                articleAdapter,
                activity
            )
    }
}
