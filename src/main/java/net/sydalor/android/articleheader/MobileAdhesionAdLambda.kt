/*
 * Yields once so other coroutines may run, then has the holder set its mobile adhesion ad at the
 * given position.
 */
package net.sydalor.android.articleheader

import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import com.torneren.android.feature_article_details.ui.viewholders.header.HeaderViewHolder

suspend inline fun mobileAdhesionAdLambda(holder: HeaderViewHolder<ArticleHeader>, position: Int) {
    kotlinx.coroutines.yield()
    holder.setMobileAdhesionAd(holder.activity, holder.currentItem, position)
}
