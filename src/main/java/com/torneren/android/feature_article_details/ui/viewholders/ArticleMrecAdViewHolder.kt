/*
 * Binds an article's rectangular ad item into the shared MREC ad holder. It reads the identifier,
 * metadata and page type from the item's parent header and passes them to the base class setup
 * along with a page type string.
 */
package com.torneren.android.feature_article_details.ui.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import com.torneren.android.app.ads_analytics.MrecAdViewHolder
import com.torneren.android.app.ads_analytics.getPgTypeForContentType
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.ViewCache
import com.torneren.android.feature_article_details.domain.model.ArticleRectangularAd

import torneren.android.feature_common.databinding.MrecAdBinding

class ArticleMrecAdViewHolder(binding: MrecAdBinding,
                              activity: HTVActivity,
                              adCache: ViewCache<Int>?): MrecAdViewHolder(binding, true, activity, adCache){
  fun setup(position: Int, item: ArticleRectangularAd){
    val coid = item.parentHeader.coid
    val meta = item.parentHeader.meta
    val pageType = item.parentHeader.type
    // Falls back to "article" when getPgTypeForContentType returns null for the header's type.
    val pgType = getPgTypeForContentType(pageType) ?: "article"

    setup(position, coid, meta, "5" , pgType)
  }

  companion object {
    fun create(parent: ViewGroup, activity: HTVActivity, adCache: ViewCache<Int>): ArticleMrecAdViewHolder {
      // The view is inflated without attaching it to the parent, because RecyclerView adds the
      // item view itself.
      val binding = MrecAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return ArticleMrecAdViewHolder(binding, activity, adCache)
    }
  }
}
