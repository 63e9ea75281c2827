/*
 * Passes the chosen article header to the view model, suspending until it loads that article's
 * content as the next content.
 */
package net.sydalor.android.articlecoroutines

import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import com.torneren.android.feature_article_details.presentation.ArticleDetailViewModel

internal suspend fun OpenArticleLambda(
    model: ArticleDetailViewModel,
    header: ArticleHeader
) {
    model.loadNextContent(header)
}
