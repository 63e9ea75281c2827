/*
 * Loads the details for one article on the background dispatcher. It fetches the content from
 * ContentRepository, then combines it with an eligibility result from GetViciniElegibility through
 * ArticleDetailMapper. The whole chain returns an Either, and a failure is logged with its coid.
 */
package com.torneren.android.feature_article_details.domain

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.map
import com.elnefen.android.hub.onFailure
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.domain.GetViciniElegibility
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_article_details.data.ArticleDetailMapper
import com.torneren.android.feature_article_details.domain.model.ContentDetails
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class GetDetailContent(
    private val dispatchers: CoroutineDispatcherProvider,
    internal val contentRepository: ContentRepository,
    internal val getViciniElegibility: GetViciniElegibility,
    internal val mapper: ArticleDetailMapper,
) {
    suspend fun execute(coid: Int): Either<Throwable, ContentDetails> {
        // Runs the repository and eligibility calls off the caller's dispatcher, so callers can
        // invoke this from the main thread.
        return withContext(dispatchers.bg) {
            contentRepository.getContentDetails(coid)
                .map { content ->
                    mapper.map(content, getViciniElegibility.execute(coid))
                }.onFailure { cause ->
                    Timber
                        .tag(LOG_TAG)
                        .e(cause, "error getContentDetail for $coid")
                }
        }
    }
}
