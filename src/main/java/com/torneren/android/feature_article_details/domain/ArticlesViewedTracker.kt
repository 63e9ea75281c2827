/*
 * Times how long each article is open. Only one article is tracked at a time, held in current.
 * Starting a different coid first stops the previous view. Stopping stamps the end time, clears
 * current and saves a valid record through the repository in a background coroutine. The caller
 * never waits for the save.
 */
package com.torneren.android.feature_article_details.domain

import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_article_details.domain.model.ArticleHeader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

internal class ArticlesViewedTracker(
    internal val dispatchers: CoroutineDispatcherProvider,
    internal val articlesViewedRepository: ArticlesViewedRepository,
) : CoroutineScope {

    /**
     * SupervisorJob keeps one failed save from cancelling the scope, so later saves still launch
     * on the bg dispatcher.
     */
    override val coroutineContext: CoroutineContext by lazy { SupervisorJob() + dispatchers.bg }

    /**
     * This is the view in progress, with end time -1, or null when nothing is tracked.
     */
    var current: ArticleViewedInfo? = null

    fun startTrackingArticleView(header: ArticleHeader) {
        // Opening the same coid again keeps the original start time instead of restarting the
        // count.
        if (header.coid == current?.coid) {
            Timber.tag(LOG_TAG).d("already tracking ${header.coid}.")
            return
        }

        Timber.tag(LOG_TAG).d("startTrackingArticleView: ${header.coid}")
        // This closes and saves the previous article before it is replaced; skipping it would lose
        // that view.
        stopTrackingArticleView()

        current = ArticleViewedInfo(
            coid = header.coid,
            viewStartTimestamp = System.currentTimeMillis(),
            viewEndTimestamp = -1L,
        )
    }

    fun stopTrackingArticleView() {
        val viewedInfo = current
            ?.copy(viewEndTimestamp = System.currentTimeMillis())
        // current is cleared before the launch, so a second stop call finds null and saves nothing
        // twice.
        current = null

        // A null or invalid record is dropped without saving. For example, a start at 10000 and a
        // stop at 12500 save a 2500 ms view.
        if (viewedInfo?.isValid() == true) {
            Timber.tag(LOG_TAG).d("stopTrackingArticleView. coid: ${viewedInfo.coid}, duration: ${viewedInfo.viewDuration}ms")
            launch { articlesViewedRepository.storeArticleViewedRecord(viewedInfo) }
        }
    }
}
