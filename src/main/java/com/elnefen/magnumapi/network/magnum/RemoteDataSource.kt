/*
 * Fetches content from one base URL through a lazily built Retrofit service that stamps a
 * User-Agent on each request. Every public method hands one endpoint call to fetch. fetch runs the
 * call on the IO dispatcher, awaits it, and folds the reply, an HTTP error or a thrown exception
 * into a single ApiResult. Changing baseUrl drops the cached service, so the next request builds a
 * new one against the new address.
 */
package com.elnefen.magnumapi.network.magnum

import com.elnefen.magnumapi.network.ApiResult
import com.elnefen.magnumapi.network.Failure
import com.torneren.android.api_utils.HTVServerResponse
import com.elnefen.magnumapi.network.Success
import com.elnefen.magnumapi.network.exception.ApiConnException
import com.elnefen.magnumapi.network.exception.ApiException
import com.elnefen.magnumapi.network.exception.ApiNotFoundException
import com.elnefen.magnumapi.network.exception.ApiParseException
import com.elnefen.magnumapi.network.exception.ApiTimeoutException
import com.elnefen.magnumapi.network.gson.AppGson
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.torneren.android.api_utils.LogInterceptor
import java.io.EOFException
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.awaitResult

/**
 * Calls [MagnumService] at [baseUrl] and turns each reply into an [ApiResult]: the payload's data on
 * success; otherwise a [Failure] whose [ApiException] subtype tells a timeout, a connection
 * problem, a 404, an unreadable body or another HTTP error apart.
 */
internal class RemoteDataSource(
    baseUrl: String,
    private val platformCodeHeader: String
) {
    /** Requests made after a change go to the new base URL. */
    var baseUrl: String = baseUrl
        set(value) {
            // The base URL is fixed when Retrofit is built, so the cached service has to go for
            // the change to take effect.
            field = value
            // Setting this to null makes the next service() call run createService again.
            service = null
        }

    private var service: MagnumService? = null

    /**
     * Built on first use and reused until baseUrl changes.
     */
    private fun service(): MagnumService = service ?: createService().also { service = it }

    private fun createService(): MagnumService {
        // The User-Agent interceptor is added before LogInterceptor, so LogInterceptor receives
        // the request with the header already replaced by platformCodeHeader.
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("User-Agent", platformCodeHeader).build())
            }
            .addInterceptor(LogInterceptor())
            .build()
        // Retrofit resolves the relative endpoint paths below the base URL only when it ends in "/".
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(AppGson.CUSTOM))
            .build()
            .create(MagnumService::class.java)
    }

    /**
     * The endpoint is passed as a lambda with the service as receiver, so each public method names
     * just one call. Requiring T to be Any keeps Success's payload non-null.
     */
    private suspend fun <T : Any> fetch(call: MagnumService.() -> Call<HTVServerResponse<T?>>): ApiResult<T> =
        withContext(Dispatchers.IO) {
            // Exceptions thrown while building the service or awaiting the call, such as Retrofit
            // rejecting a malformed base URL, are caught here. They then take the same mapping as
            // the exceptions the await library reports.
            val result = try {
                service().call().awaitResult()
            } catch (e: Exception) {
                // SocketTimeoutException, MalformedJsonException and EOFException are all
                // IOException subtypes. That is why they are matched before the IOException
                // branch; otherwise a timeout or a truncated body would be reported as a
                // connection failure.
                Result.Exception(e)
            }
            // An OK reply whose data field is null is reported as an ApiParseException, not as a
            // Success.
            when (result) {
                is Result.Ok -> result.value.data?.let { Success(it) }
                    ?: Failure(ApiParseException("Response has no data"))
                is Result.Error -> {
                    // This is the HTTP status of the failed reply. For example, 404 becomes
                    // ApiNotFoundException, while 500 becomes a plain ApiException with the
                    // message "Request failed: Response Code 500".
                    val code = result.exception.code()
                    if (code == 404) Failure(ApiNotFoundException("Not found: Response Code 404", result.exception))
                    else Failure(ApiException("Request failed: Response Code $code", result.exception))
                }
                is Result.Exception -> Failure(
                    when (val e = result.exception) {
                        is SocketTimeoutException -> ApiTimeoutException(e.message, e)
                        is JsonParseException, is MalformedJsonException, is EOFException -> ApiParseException(e.message, e)
                        is IOException -> ApiConnException(e.message, e)
                        else -> ApiException(e)
                    }
                )
            }
        }

    /**
     * Each wrapper's result type comes from the service method's response type, so ApiResult
     * carries that endpoint's payload.
     */
    suspend fun browseShows() = fetch { browseShows() }
    suspend fun getAppConfig() = fetch { getAppConfig() }
    suspend fun getAuthor(uuid: String) = fetch { getAuthor(uuid) }
    suspend fun getChapteringInfo(query: String) = fetch { getChapteringInfo(query) }
    suspend fun getClosings() = fetch { getClosings() }
    suspend fun getContent(coid: Int) = fetch { getContent(coid) }
    suspend fun getCustomFeed(coids: String?) = fetch { getCustomFeed(coids) }
    suspend fun getFeed(type: String) = fetch { getFeed(type) }
    suspend fun getFrequencyMain() = fetch { getFrequencyMain() }
    /**
     * This calls the service's getFrequencyOnDemand endpoint.
     */
    suspend fun getFrequencyOriginals() = fetch { getFrequencyOnDemand() }
    suspend fun getFrequencyPlaylist(playlistId: String) = fetch { getFrequencyPlaylist(playlistId) }
    /**
     * This calls getSearchFrequencyVideos; pageSize may be null and is passed through as is.
     */
    suspend fun getFrequencySearch(query: String, pageSize: Int?) = fetch { getSearchFrequencyVideos(query, pageSize) }
    suspend fun getFrequencyVideo(videoId: String) = fetch { getFrequencyVideo(videoId) }
    suspend fun getHeader() = fetch { getHeader() }
    suspend fun getHomeTabContent(platform: String) = fetch { getHomeTabContent(platform) }
    suspend fun getNewsTabContent(platform: String) = fetch { getNewsTabContent(platform) }
    suspend fun getPlaylistPerTab(tab: String) = fetch { getPlaylistPerTab(tab) }
    suspend fun getPolicies(type: String) = fetch { getPolicies(type) }
    /**
     * The page number and the nullable types filter are passed unchanged to the service's
     * getSearchHits.
     */
    suspend fun getSearchHits(q: String, page: Int, types: String?) = fetch { getSearchHits(q, page, types) }
    suspend fun getSeasonsByShowId(showId: String) = fetch { getSeasonsByShowId(showId) }
    suspend fun getShowById(showId: String) = fetch { getShowById(showId) }
    suspend fun getStoriesFromAuthor(authorUuid: String) = fetch { getStoriesFromAuthor(authorUuid) }
    suspend fun getWidget() = fetch { getWidget() }
}
