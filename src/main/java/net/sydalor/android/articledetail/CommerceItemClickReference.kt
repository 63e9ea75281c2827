/*
 * Adapts the adapter's commerce-item click handler to a one-argument Kotlin function type, so it
 * can be handed over as a click callback.
 */
package net.sydalor.android.articledetail

import com.torneren.android.feature_article_details.domain.model.ArticleCommerce
import com.torneren.android.feature_article_details.ui.ArticleAdapter

class CommerceItemClickReference(private val receiver: ArticleAdapter) :
    Function1<ArticleCommerce.Item, Unit> {


    /**
     * Forwards a clicked commerce item to [ArticleAdapter.onCommerceItemClicked].
     */
    override fun invoke(item: ArticleCommerce.Item) {
        receiver.onCommerceItemClicked(item)
    }
}
