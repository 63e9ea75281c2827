/*
 * Declares the suspend operations a network client offers for app config, articles, authors,
 * feeds, search, OTT shows and frequency media, with each result wrapped in an ApiResult that
 * callers branch on as Success or Failure. The zip source is a function rather than a stored
 * value, and the base address is mutable, so both can change over the service's lifetime.
 */
package com.elnefen.magnumapi.network

import com.elnefen.magnumapi.network.dewy.ChapteringDataResponse
import com.elnefen.magnumapi.network.dewy.PoliciesDataResponse
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.elnefen.magnumapi.network.model.content.Author
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.data.ClosingsData
import com.elnefen.magnumapi.network.model.data.FeedData
import com.elnefen.magnumapi.network.model.data.HeaderAlertsData
import com.elnefen.magnumapi.network.model.data.SearchHitsData
import com.elnefen.magnumapi.network.model.data.StoriesData
import com.elnefen.magnumapi.network.model.data.WidgetData
import com.elnefen.magnumapi.network.model.frequency.FrequencyData
import com.elnefen.magnumapi.network.model.frequency.FrequencyOnDemandData
import com.elnefen.magnumapi.network.model.frequency.FrequencyPlaylistData
import com.elnefen.magnumapi.network.model.frequency.FrequencyVideoData
import com.elnefen.magnumapi.network.model.frequency.SearchFrequencyData
import com.elnefen.magnumapi.network.model.ott.PlaylistVodDataResponse
import com.elnefen.magnumapi.network.model.ott.SeasonsDataResponse
import com.elnefen.magnumapi.network.model.ott.ShowsDataResponse
import com.elnefen.magnumapi.network.model.ott.TabContentResponse
import com.elnefen.magnumapi.network.model.search.BrowseDataResponse

interface ApiService {
    /**
     * Because this is a function, each call can return the currently active zip instead of one
     * captured once.
     */
    val activeZipProvider: () -> String
    /**
     * Declared var, so the base address can be reassigned after the service is created, and
     * implementations decide when a change takes effect.
     */
    var baseUrl: String

    suspend fun browseShows(): ApiResult<BrowseDataResponse>
    suspend fun getAppConfig(): ApiResult<AppConfig>
    suspend fun getAuthor(uuid: String): ApiResult<Author>
    suspend fun getChapteringInfo(query: String): ApiResult<ChapteringDataResponse>
    suspend fun getClosings(): ApiResult<ClosingsData>
    /**
     * The only call whose success payload may be null, and its type is use-site covariant, so it
     * may return a subtype of Content.
     */
    suspend fun getContent(coid: Int): ApiResult<out Content?>
    /**
     * Params may be null, and the implementation decides how null differs from an empty map.
     */
    suspend fun getFeed(type: String, params: Map<String, String>?): ApiResult<FeedData>
    suspend fun getFrequencyMain(): ApiResult<FrequencyData>
    suspend fun getFrequencyOnDemand(): ApiResult<FrequencyOnDemandData>
    suspend fun getFrequencyPlaylist(playlistId: String): ApiResult<FrequencyPlaylistData>
    /**
     * A null pageSize leaves the page size up to the implementation.
     */
    suspend fun getFrequencySearch(query: String, pageSize: Int?): ApiResult<SearchFrequencyData>
    suspend fun getFrequencyVideo(videoId: String): ApiResult<FrequencyVideoData>
    suspend fun getHeader(): ApiResult<HeaderAlertsData>
    suspend fun getHomeTabContent(platform: String): ApiResult<TabContentResponse>
    suspend fun getNewsTabContent(platform: String): ApiResult<TabContentResponse>
    suspend fun getPlaylistPerTab(tab: String): ApiResult<PlaylistVodDataResponse>
    suspend fun getPolicies(type: String): ApiResult<PoliciesDataResponse>
    /**
     * Types defaults to null, so callers may pass only the query and page. Overriding
     * implementations inherit this default and cannot redeclare it.
     */
    suspend fun getSearchHits(q: String, page: Int, types: String? = null): ApiResult<SearchHitsData>
    suspend fun getSeasonByShowId(showId: String): ApiResult<SeasonsDataResponse>
    suspend fun getShowById(showId: String): ApiResult<ShowsDataResponse>
    suspend fun getStories(authorUuid: String): ApiResult<StoriesData>
    suspend fun getWidgetData(): ApiResult<WidgetData>
}
