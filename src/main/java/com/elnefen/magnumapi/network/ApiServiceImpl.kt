/*
 * Implements ApiService by sending each request through checkBaseUrlAndRun to a lazily built
 * RemoteDataSource. The constructor copies the zip provider and weather getter into ApiMappable's
 * shared fields. baseUrl must be set before any request; until then each call returns Failure
 * without touching the network. The weather helpers look up the current zip on each call, log any
 * failure and return null. getHeader fetches weather and header alerts at the same time and merges
 * them with HeaderMapper.
 */
package com.elnefen.magnumapi.network

import com.elnefen.android.hub.LOG_TAG
import com.elnefen.magnumapi.network.dewy.ChapteringDataResponse
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.dewy.PoliciesDataResponse
import com.elnefen.magnumapi.network.dewy.SimpleWeather
import com.elnefen.magnumapi.network.exception.ApiException
import com.elnefen.magnumapi.network.magnum.RemoteDataSource
import com.elnefen.magnumapi.network.mappers.HeaderMapper
import com.elnefen.magnumapi.network.model.ApiMappable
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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.supervisorScope

class ApiServiceImpl(
    override val activeZipProvider: () -> String,
    private val platformCodeHeader: String,
    private var weatherDataGetter: WeatherDataGetter = DewyApi
) : ApiService {
    /**
     * Backing value for baseUrl; it starts empty, and the setter keeps it in step with
     * remoteDataSource.baseUrl.
     */
    private var _baseUrl = ""
    /**
     * Built on first access, whether by a request or by the baseUrl setter, from the baseUrl value
     * at that moment.
     */
    internal val remoteDataSource by lazy { RemoteDataSource(baseUrl, platformCodeHeader) }

    /**
     * These are assignments to shared fields, so each new instance replaces the values set by any
     * earlier one.
     */
    init {
        ApiMappable.activeZipProvider = activeZipProvider
        ApiMappable.weatherDataGetter = weatherDataGetter
    }

    // Runs the block only once a base URL is set; a failed result is logged.
    internal suspend fun <T> checkBaseUrlAndRun(
        block: suspend CoroutineScope.() -> ApiResult<T>
    ): ApiResult<T> = coroutineScope {
        // Reads the data source's URL, not _baseUrl. The two differ only if the source was built
        // before any set, in which case both are empty.
        if (remoteDataSource.baseUrl.isEmpty()) {
            ApiException("Base URL not initialized").also {
                println("${this@ApiServiceImpl.LOG_TAG} E: Api request failed")
                it.printStackTrace()
            }.let {
                // Returns early, so block never runs and no request is made.
                return@coroutineScope Failure(it)
            }
        }
        // The block runs inside this coroutineScope so it can start async children, as getHeader
        // does; the scope waits for them before returning. A failed result is only logged and is
        // still returned to the caller.
        block().also {
            logIfIsFailure(it)
        }
    }

    internal suspend fun getFullWeatherInfo(): FullWeather.BodyResponse? {
        // The zip is read on each call, so a change in the active zip applies to the next request.
        val zip = activeZipProvider()
        return weatherDataGetter.full(zip).let { result ->
            when (result) {
                is Success -> {
                    println("$LOG_TAG D: getFullWeatherInfo() for zip $zip success")
                    // Unwraps two levels of data to return only the body response.
                    result.data.data
                }

                is Failure -> {
                    println("$LOG_TAG W: getFullWeatherInfo() for zip $zip failed")
                    result.error.printStackTrace()
                    null
                }

                // The getter may return no result at all; this is treated as null, the same as a
                // failure but without logging.
                null -> null
            }
        }
    }

    /**
     * supervisorScope stops a failing child from cancelling its siblings. Both flags and this
     * instance are passed to the closure object that forms the scope body.
     */
    internal suspend fun getNecessaryWeatherData(
        needSimpleWeather: Boolean,
        needFullWeather: Boolean
    ): Pair<SimpleWeather?, FullWeather.BodyResponse?> =
        supervisorScope(
            ApiServiceImplGetNecessaryWeatherDataClosure2(needSimpleWeather, needFullWeather, this)
        )

    internal suspend fun getSimpleWeatherInfo(): SimpleWeather? {
        val zip = activeZipProvider()
        return weatherDataGetter.simple(zip).let { result ->
            when (result) {
                is Success -> {
                    println("$LOG_TAG D: getSimpleWeatherInfo() for zip $zip success")
                    // Unlike the full variant, the simple payload is returned without further
                    // unwrapping.
                    result.data
                }

                is Failure -> {
                    println("$LOG_TAG W: getSimpleWeatherInfo() for zip $zip failed")
                    result.error.printStackTrace()
                    null
                }

                null -> null
            }
        }
    }

    /**
     * Only prints the stack trace; the result itself is not changed.
     */
    private fun logIfIsFailure(result: ApiResult<*>) {
        if (result is Failure) {
            result.error.printStackTrace()
        }
    }

    override suspend fun browseShows(): ApiResult<BrowseDataResponse> = checkBaseUrlAndRun {
        remoteDataSource.browseShows()
    }

    override suspend fun getAppConfig(): ApiResult<AppConfig> = checkBaseUrlAndRun {
        remoteDataSource.getAppConfig()
    }

    /**
     * Like several methods below, this passes a closure object that holds this instance and the
     * arguments, instead of a lambda.
     */
    override suspend fun getAuthor(uuid: String): ApiResult<Author> =
        checkBaseUrlAndRun(ApiServiceImplGetAuthorClosure2(this, uuid))

    override var baseUrl: String
        get() = _baseUrl
        set(value) {
            // _baseUrl is written first. If this access builds remoteDataSource lazily, the
            // constructor already gets the new value, and the next line assigns it again.
            _baseUrl = value
            remoteDataSource.baseUrl = value
        }

    override suspend fun getChapteringInfo(query: String): ApiResult<ChapteringDataResponse> =
        checkBaseUrlAndRun {
            remoteDataSource.getChapteringInfo(query)
        }

    override suspend fun getClosings(): ApiResult<ClosingsData> =
        checkBaseUrlAndRun(ApiServiceImplGetClosingsClosure2(this))

    override suspend fun getContent(coid: Int): ApiResult<Content> =
        checkBaseUrlAndRun(ApiServiceImplGetContentClosure2(this, coid))

    /**
     * params may be null and is passed through unchanged.
     */
    override suspend fun getFeed(type: String, params: Map<String, String>?): ApiResult<FeedData> =
        checkBaseUrlAndRun(ApiServiceImplGetFeedClosure2(type, this, params))

    override suspend fun getFrequencyMain(): ApiResult<FrequencyData> =
        checkBaseUrlAndRun(ApiServiceImplGetFrequencyMainClosure2(this))

    override suspend fun getFrequencyOnDemand(): ApiResult<FrequencyOnDemandData> =
        checkBaseUrlAndRun(ApiServiceImplGetFrequencyOnDemandClosure2(this))

    override suspend fun getFrequencyPlaylist(playlistId: String): ApiResult<FrequencyPlaylistData> =
        checkBaseUrlAndRun {
            remoteDataSource.getFrequencyPlaylist(playlistId)
        }

    override suspend fun getFrequencySearch(
        query: String,
        pageSize: Int?
    ): ApiResult<SearchFrequencyData> =
        checkBaseUrlAndRun(ApiServiceImplGetFrequencySearchClosure2(this, query, pageSize))

    override suspend fun getFrequencyVideo(videoId: String): ApiResult<FrequencyVideoData> =
        checkBaseUrlAndRun {
            remoteDataSource.getFrequencyVideo(videoId)
        }

    override suspend fun getHeader(): ApiResult<HeaderAlertsData> = checkBaseUrlAndRun {
        // Both deferreds start before either is awaited, so the weather call and the header API
        // call overlap. An exception in either one cancels this coroutineScope, including the
        // other call.
        val weatherDeferred = async(block = ApiServiceImplGetHeaderWeatherCallClosure2x1(this@ApiServiceImpl))
        val apiDeferred = async(block = ApiServiceImplGetHeaderApiCallClosure2x1(this@ApiServiceImpl))
        // The weather result is awaited first. The total wait is roughly the longer of the two
        // calls, not their sum.
        val weather = weatherDeferred.await()
        val apiResult = apiDeferred.await()
        // HeaderMapper is applied through mapContents using the fetched weather, so a failed API
        // result is not mapped.
        apiResult.mapContents { HeaderMapper(weather).map(it) }
    }

    override suspend fun getHomeTabContent(platform: String): ApiResult<TabContentResponse> =
        checkBaseUrlAndRun {
            remoteDataSource.getHomeTabContent(platform)
        }

    override suspend fun getNewsTabContent(platform: String): ApiResult<TabContentResponse> =
        checkBaseUrlAndRun {
            remoteDataSource.getNewsTabContent(platform)
        }

    override suspend fun getPlaylistPerTab(tab: String): ApiResult<PlaylistVodDataResponse> =
        checkBaseUrlAndRun { remoteDataSource.getPlaylistPerTab(tab) }

    override suspend fun getPolicies(type: String): ApiResult<PoliciesDataResponse> =
        checkBaseUrlAndRun {
            remoteDataSource.getPolicies(type)
        }

    /**
     * types may be null; page is passed on as given.
     */
    override suspend fun getSearchHits(
        q: String,
        page: Int,
        types: String?
    ): ApiResult<SearchHitsData> =
        checkBaseUrlAndRun(ApiServiceImplGetSearchHitsClosure2(this, q, page, types))

    override suspend fun getSeasonByShowId(showId: String): ApiResult<SeasonsDataResponse> =
        checkBaseUrlAndRun { remoteDataSource.getSeasonsByShowId(showId) }

    override suspend fun getShowById(showId: String): ApiResult<ShowsDataResponse> =
        checkBaseUrlAndRun { remoteDataSource.getShowById(showId) }

    override suspend fun getStories(authorUuid: String): ApiResult<StoriesData> =
        checkBaseUrlAndRun(ApiServiceImplGetStoriesClosure2(this, authorUuid))

    /**
     * Like the other closure-based methods, this runs under the same base-URL check and failure
     * logging.
     */
    override suspend fun getWidgetData(): ApiResult<WidgetData> =
        checkBaseUrlAndRun(ApiServiceImplGetWidgetDataClosure2(this))
}
