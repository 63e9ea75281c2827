/*
 * Turns remote recommendations into playlist items. It asks the content repository for a custom
 * feed of their coids, matches each returned feed unit back to a recommendation by coid, and maps
 * each pair through VideoRecommendationMapper. Only StoryUnit and TopStoryUnit carry a media stub,
 * so other units are skipped. The output follows the feed's order, not the recommendation list's,
 * and a failed feed request is passed through as its Left.
 */
package com.torneren.android.app.feature_cream

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.makeSafe
import com.elnefen.android.hub.map
import com.elnefen.magnumapi.network.model.unit.FeedUnit
import com.elnefen.magnumapi.network.model.unit.StoryUnit
import com.elnefen.magnumapi.network.model.unit.TopStoryUnit
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.cream_api.model.VideoRecommendation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class ProcessVideoRecommendations(
    private val dispatchers: CoroutineDispatcherProvider,
    private val contentRepository: ContentRepository,
    val mapper: VideoRecommendationMapper
) : CoroutineScope {
    /**
     * Supervisor job on the IO dispatcher, built on first access.
     */
    override val coroutineContext: CoroutineContext by lazy {
        SupervisorJob() + dispatchers.io
    }

    suspend fun execute(creamRecommendationData: List<VideoRecommendation>): Either<Throwable, List<PlaylistItem>> =
        contentRepository.getCustomFeed(creamRecommendationData.mapNotNull {
            // Recommendations without a coid are left out of the request and can never be matched.
            it.coid
        }).let { result ->
            result.map {
                it.units.map { feedUnit ->
                    feedUnit.extractCoid()?.let { coid ->
                        creamRecommendationData.firstOrNull { video ->
                            coid == video.coid
                        }?.let { match ->
                            // A feed unit carries only the media stub; the player fetches the full
                            // content (magnumData) when the item plays.
                            val media = feedUnit.mediaStub()
                            FullVideoRecommendationData(match, media?.share_url, media?.img)
                        }
                    }
                }.makeSafe().mapNotNull {
                    it?.let { data ->
                        mapper.map(data)
                    }
                }
            }
        }

    private fun FeedUnit.extractCoid(): Int? = mediaStub()?.coid

    private fun FeedUnit.mediaStub() = (this as? StoryUnit)?.media ?: (this as? TopStoryUnit)?.story
}
