package net.sydalor.android.articledetail

import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_article_details.domain.model.VideoHeader
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import timber.log.Timber

suspend fun CoroutineScope.playVideoCoroutine(
    activity: ArticleDetailActivity,
    clickedVideoPosition: Int,
    videoHeader: VideoHeader
) {
    /*
     * Wait briefly, then check whether the clicked video is still visible in the list.
     * Playing is skipped if it was scrolled away in the meantime.
     */
    delay(400L)

    // A null adapter counts as not visible, so nothing plays.
    if (activity.adapter?.positionIsVisible(clickedVideoPosition) == true) {
        Timber.tag(LOG_TAG).d("Video is still showing in the list. Playing now.")
        activity.onVideoHeaderClick(clickedVideoPosition, videoHeader)
    } else {
        Timber.tag(LOG_TAG).w(null as Throwable?, "Video is not showing in the list anymore. Cancelling play.")
    }
}
