/*
 * Provides a single process-wide gateway to the remote service; it wraps an ApiService and an
 * optional ContentCache and implements several repository interfaces. The companion's init builds
 * the instance and sets its base URL, and it must run before getInstance, which otherwise throws.
 * Every request is wrapped in executeSafely. The repository overrides convert the resulting
 * ApiResult into an Either, while getFeed, getHeader and the content helpers return the ApiResult
 * itself. Content lookups go through getContentCached and are then narrowed to the requested
 * subtype.
 */
package com.torneren.android.app.data.network

import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.ApiResult
import com.elnefen.magnumapi.network.ApiService
import com.elnefen.magnumapi.network.convertToHubResult
import com.elnefen.magnumapi.network.mapContents
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.elnefen.magnumapi.network.model.content.Author
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.data.ClosingsData
import com.elnefen.magnumapi.network.model.data.FeedData
import com.elnefen.magnumapi.network.model.data.HeaderAlertsData
import com.elnefen.magnumapi.network.model.data.SearchHitsData
import com.elnefen.magnumapi.network.model.data.WidgetData
import com.torneren.android.app.application.appconfig.sources.AppConfigSource
import com.torneren.android.app.data.local.ContentCache
import com.torneren.android.app.domain.ContentRepository
import com.torneren.android.feature_author_details.domain.AuthorRepository
import com.torneren.android.feature_closings.domain.ClosingsRepository
import com.torneren.android.feature_search.domain.SearchRepository
import com.torneren.android.feature_widget.data.WidgetRemoteDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic
import net.sydalor.android.api.getContent as getContentCached
import net.sydalor.android.api.observeConfigEvents

class Api private constructor(
    internal val apiService: ApiService,
    internal val contentCache: ContentCache?
) : AppConfigSource,
    AuthorRepository,
    ClosingsRepository,
    ContentRepository,
    SearchRepository,
    WidgetRemoteDataSource {

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the scope; nothing in this
     * class cancels the scope itself.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * This runs during construction on the Default dispatcher, so it may start before init's
     * buildBaseUri call has set the base URL.
     */
    init {
        scope.launch {
            observeConfigEvents(scope)
        }
    }

    /**
     * No separators are added, so protocol must carry its own scheme separator; for example,
     * protocol "P", domain "D" and station "S" give "PD/api/v1/S".
     */
    internal fun buildBaseUri(protocol: String, domain: String, station: String) {
        apiService.baseUrl = "${protocol}${domain}$API_BASE_PATH${station}"
    }

    override suspend fun getAuthor(uuid: String): Either<Throwable, Author> =
        executeSafely { apiService.getAuthor(uuid) }.convertToHubResult()

    override suspend fun getClosings(): Either<Throwable, ClosingsData> =
        executeSafely { apiService.getClosings() }.convertToHubResult()

    /**
     * Inline reified so the safe cast checks T at runtime; content of another subtype becomes null
     * instead of throwing.
     */
    suspend inline fun <reified T : Content> getContent(coid: Int): ApiResult<T?> {
        val apiResult = getContentFromCacheOrPut(coid)
        return apiResult.mapContents { it as? T }
    }

    override suspend fun getContentDetails(coid: Int): Either<Throwable, DetailContent> =
        getContentFromCacheOrPut(coid)
            .mapContents { it as? DetailContent }
            .convertToHubResult()

    /**
     * Returns the content without narrowing; getContent and getContentDetails cast it to their
     * target types.
     */
    suspend fun getContentFromCacheOrPut(coid: Int): ApiResult<Content?> {
        return executeSafely {
            getContentCached(coid)
        }
    }

    override suspend fun getCustomFeed(coids: List<Int>): Either<Throwable, FeedData> {
        // The ids are comma-joined, so [3, 7, 12] is sent as "3,7,12" in the coids parameter of
        // the customfeed type; an empty list sends an empty string.
        val cgids = coids.joinToString(separator = ",")
        return getFeed(
            "customfeed", mapOf(
                "coids" to cgids
            )
        ).convertToHubResult()
    }

    suspend fun getFeed(
        type: String,
        params: Map<String, String>? = null
    ): ApiResult<FeedData> = executeSafely { apiService.getFeed(type, params ?: emptyMap()) }

    suspend fun getHeader(): ApiResult<HeaderAlertsData> = executeSafely { apiService.getHeader() }

    override suspend fun getSearchHits(q: String, page: Int): Either<Throwable, SearchHitsData> =
        executeSafely { apiService.getSearchHits(q, page) }.convertToHubResult()

    override suspend fun getWidgetData(): Either<Throwable, WidgetData> =
        executeSafely { apiService.getWidgetData() }.convertToHubResult()

    override suspend fun loadAppConfig(): Either<Throwable, AppConfig> =
        executeSafely { apiService.getAppConfig() }.convertToHubResult()

    companion object {
        private lateinit var INSTANCE: Api
        // Set true only as the last step of init, after INSTANCE exists and its base URL is built.
        var isInitialized = false

        const val API_BASE_PATH = "/api/v1/"

        @JvmStatic
        fun getInstance(): Api {
            // This guard is needed because INSTANCE is lateinit and stays unassigned until init
            // runs.
            if (!isInitialized) {
                throw RuntimeException("Api must be initialized first")
            } else {
                return INSTANCE
            }
        }

        @JvmStatic
        fun init(
            api: ApiService,
            cache: ContentCache?,
            protocol: String,
            domain: String,
            station: String
        ) {
            // Calling init again replaces the instance and its base URL, and getInstance then
            // returns the new one.
            INSTANCE = Api(api, cache)
            INSTANCE.buildBaseUri(protocol, domain, station)
            isInitialized = true
        }
    }
}
