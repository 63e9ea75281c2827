/*
 * Suspends until the view model's loadFirstContent call finishes, adding no other work.
 */
package net.sydalor.android.articlecoroutines

import com.torneren.android.feature_article_details.presentation.ArticleDetailViewModel

internal suspend fun LoadFirstContentLambda(
    model: ArticleDetailViewModel
) {
    model.loadFirstContent()
}
