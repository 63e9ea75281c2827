/*
 * Calls loadFirstContent on the view model, exactly as the first-load wrapper does.
 */
package net.sydalor.android.articlecoroutines

import com.torneren.android.feature_article_details.presentation.ArticleDetailViewModel

internal suspend fun ReloadFirstContentLambda(
    model: ArticleDetailViewModel
) {
    model.loadFirstContent()
}
