/*
 * Retrofit endpoint definitions for the content, search, feed, frequency, OTT and widget data used
 * by the app. Each relative path resolves against the Retrofit base URL. Each method returns a
 * Call that sends nothing until it is executed or enqueued. Every response is wrapped in
 * HTVServerResponse with a nullable payload type, so callers must handle a missing payload before
 * handing it to a mapper such as ContentMapper or HeaderMapper.
 */
package com.elnefen.magnumapi.network.magnum

import com.elnefen.magnumapi.network.dewy.ChapteringDataResponse
import com.elnefen.magnumapi.network.dewy.ClosingsDataResponse
import com.elnefen.magnumapi.network.dewy.ContentDataResponse
import com.elnefen.magnumapi.network.dewy.FeedDataResponse
import com.elnefen.magnumapi.network.dewy.FrequencyMainResponse
import com.elnefen.magnumapi.network.dewy.FrequencyOriginalsResponse
import com.elnefen.magnumapi.network.dewy.PoliciesDataResponse
import com.elnefen.magnumapi.network.dewy.ResponseData
import com.elnefen.magnumapi.network.dewy.SearchFrequencyDataResponse
import com.elnefen.magnumapi.network.dewy.SearchHitsDataResponse
import com.elnefen.magnumapi.network.dewy.StoriesDataResponse
import com.elnefen.magnumapi.network.entities.WidgetDataResponse
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.elnefen.magnumapi.network.model.frequency.FrequencyPlaylistData
import com.elnefen.magnumapi.network.model.frequency.FrequencyVideoData
import com.elnefen.magnumapi.network.model.ott.PlaylistVodDataResponse
import com.elnefen.magnumapi.network.model.ott.SeasonsDataResponse
import com.elnefen.magnumapi.network.model.ott.ShowsDataResponse
import com.elnefen.magnumapi.network.model.ott.TabContentResponse
import com.elnefen.magnumapi.network.model.search.BrowseDataResponse
import com.torneren.android.api_utils.HTVServerResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MagnumService {

    @GET("config")
    fun getAppConfig(): Call<HTVServerResponse<AppConfig?>>

    @GET("header")
    fun getHeader(): Call<HTVServerResponse<ResponseData?>>

    /**
     * The Int id is written into the path as text, so getContent(42) requests content/42.
     */
    @GET("content/{coid}")
    fun getContent(
        @Path("coid") coid: Int
    ): Call<HTVServerResponse<ContentDataResponse?>>

    /**
     * Author lookups decode into the same ContentDataResponse as content lookups, so ContentMapper
     * can turn either into a Content model.
     */
    @GET("author/{uuid}")
    fun getAuthor(
        @Path("uuid") uuid: String
    ): Call<HTVServerResponse<ContentDataResponse?>>

    /**
     * Retrofit leaves out any query whose value is null, so getSearchHits("storm", 2, null) sends
     * search?q=storm&page=2 with no types parameter.
     */
    @GET("search")
    fun getSearchHits(
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("types") types: String?,
    ): Call<HTVServerResponse<SearchHitsDataResponse?>>

    @GET("feed/{feedType}")
    fun getFeed(
        @Path("feedType") feedType: String
    ): Call<HTVServerResponse<FeedDataResponse?>>

    /**
     * A null coids drops the query entirely instead of sending an empty value.
     */
    @GET("customfeed")
    fun getCustomFeed(@Query("coids") coids: String?): Call<HTVServerResponse<FeedDataResponse?>>

    @GET("policies")
    fun getPolicies(@Query("type") type: String): Call<HTVServerResponse<PoliciesDataResponse?>>

    @GET("stories/{authorUuid}")
    fun getStoriesFromAuthor(@Path("authorUuid") authorUuid: String): Call<HTVServerResponse<StoriesDataResponse?>>

    @GET("chapters")
    fun getChapteringInfo(@Query("nc_id") newscastId: String): Call<HTVServerResponse<ChapteringDataResponse?>>

    @GET("closings")
    fun getClosings(): Call<HTVServerResponse<ClosingsDataResponse?>>

    @GET("frequency/originals")
    fun getFrequencyOnDemand(): Call<HTVServerResponse<FrequencyOriginalsResponse?>>

    @GET("frequency/main")
    fun getFrequencyMain(): Call<HTVServerResponse<FrequencyMainResponse?>>

    @GET("frequency/playlist/{playlistId}")
    fun getFrequencyPlaylist(@Path("playlistId") playlistId: String): Call<HTVServerResponse<FrequencyPlaylistData?>>

    @GET("frequency/show/{showId}")
    fun getShowById(@Path("showId") showId: String): Call<HTVServerResponse<ShowsDataResponse?>>

    @GET("frequency/videos/{videoId}")
    fun getFrequencyVideo(@Path("videoId") videoId: String): Call<HTVServerResponse<FrequencyVideoData?>>

    /**
     * The page argument fills page_size, not a page number; passing null leaves the parameter out.
     */
    @GET("frequency/search")
    fun getSearchFrequencyVideos(
        @Query("query") query: String,
        @Query("page_size") page: Int?
    ): Call<HTVServerResponse<SearchFrequencyDataResponse?>>

    @GET("frequency/shows/browse")
    fun browseShows(): Call<HTVServerResponse<BrowseDataResponse?>>

    /**
     * Path values are URL-encoded, so tab selects only the segment after vod/ and cannot add extra
     * path levels.
     */
    @GET("vod/{tab}")
    fun getPlaylistPerTab(@Path("tab") tab: String): Call<HTVServerResponse<PlaylistVodDataResponse?>>

    @GET("ott/show/{showId}/seasons")
    fun getSeasonsByShowId(@Path("showId") showId: String): Call<HTVServerResponse<SeasonsDataResponse?>>

    /**
     * The home and news tabs share TabContentResponse and differ only by path; platform is
     * required on both.
     */
    @GET("ott/home")
    fun getHomeTabContent(@Query("platform") platform: String): Call<HTVServerResponse<TabContentResponse?>>

    @GET("ott/news")
    fun getNewsTabContent(@Query("platform") platform: String): Call<HTVServerResponse<TabContentResponse?>>

    @GET("widget/home")
    fun getWidget(): Call<HTVServerResponse<WidgetDataResponse?>>
}
