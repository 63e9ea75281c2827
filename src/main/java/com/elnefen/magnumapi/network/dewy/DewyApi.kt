/*
 * Fetches full, simple and alert weather data by zip code from a remote HTTP API through one
 * shared singleton. init builds a single OkHttp client with a disk cache and user-agent and
 * logging interceptors, then calls setApiMode to build the Retrofit service against a base URL.
 * The typed calls wrap their outcome in Success or Failure. The raw calls return the JSON body, or
 * null when anything throws. init must run before any other call because the client and service
 * are lateinit; setApiMode may be called again later to switch servers while keeping the same
 * client and cache.
 */
package com.elnefen.magnumapi.network.dewy

import com.google.gson.JsonObject
import com.elnefen.magnumapi.network.ApiResult
import com.elnefen.magnumapi.network.Failure
import com.elnefen.magnumapi.network.Success
import com.elnefen.magnumapi.network.WeatherDataGetter
import com.elnefen.magnumapi.network.exception.ApiConnException
import com.elnefen.magnumapi.network.exception.ApiException
import com.elnefen.magnumapi.network.exception.ApiTimeoutException
import com.elnefen.magnumapi.network.exception.DewyApiException
import com.elnefen.magnumapi.network.model.data.AlertsData
import com.torneren.android.api_utils.LogInterceptor
import com.torneren.android.api_utils.UserAgentInterceptor
import java.io.File
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.gildor.coroutines.retrofit.Result
import ru.gildor.coroutines.retrofit.await
import ru.gildor.coroutines.retrofit.awaitResult

object DewyApi : WeatherDataGetter {

    /**
     * Set only in init and reused by every service that setApiMode builds, so the cache and
     * interceptors survive a mode switch.
     */
    private lateinit var okHttpClient: OkHttpClient
    private lateinit var dewyService: DewyService

    /**
     * Calling init again replaces both the client and the service.
     */
    fun init(cacheFile: File, apiMode: String = "prod") {
        // 10 * 1024 * 1024 gives 10,485,760 bytes of response cache in cacheFile.
        val cacheSize = 10 * 1024 * 1024L // 10 MB

        val cacheObj = Cache(cacheFile, cacheSize)
        okHttpClient = OkHttpClient.Builder().cache(cacheObj)
            .addInterceptor(UserAgentInterceptor())
            .addInterceptor(LogInterceptor())
            .build()

        setApiMode(apiMode)
    }

    private fun baseUrl(apiMode: String): String {
        // A mode given as a full URL (a private or local weather server) is the base URL itself.
        if (apiMode.startsWith("http://") || apiMode.startsWith("https://")) return apiMode
        // Any mode name other than feature, stage or prod goes to the else branch.
        val apiURL = when (apiMode) {
            "feature" -> "https://huey.htvkubefeature.htvapps.com/api/v1/"
            "stage" -> "https://huey.htvkubestage.htvapps.com/api/v1/"
            "prod" -> "https://weather.htvapps.com/api/v1/"
            else -> "https:/huey.htvkubeqa.htvapps.com/api/v1/"
        }
        return apiURL
    }

    /**
     * Any failure from await, such as an error HTTP status or a network problem, is caught and
     * returned as Failure wrapping ApiException instead of being thrown.
     */
    override suspend fun full(zipcode: String): ApiResult<FullWeather.Response> = withContext(Dispatchers.IO) {
        try {
            Success(dewyService.getFull(zipcode).await())
        } catch (t: Throwable) {
            Failure(ApiException(t))
        }
    }

    override suspend fun fullRaw(zipcode: String): JsonObject? = withContext(Dispatchers.IO) {
        try {
            // execute is synchronous, so it runs inside withContext on the IO dispatcher.
            val response = dewyService.getFullRaw(zipcode).execute()
            // Retrofit gives a null body for non-2xx responses, so callers get null both for error
            // statuses and for thrown exceptions.
            response.body()
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    override suspend fun getAlerts(zipcode: String): ApiResult<AlertsData> =
        withContext(Dispatchers.IO) {
            // awaitResult reports failures as values instead of throwing; HTTP errors and
            // transport exceptions both become a plain ApiException, so alerts do not separate
            // timeouts from other errors.
            when (val response = dewyService.getAlerts(zipcode).awaitResult()) {
                is Result.Ok -> Success(response.value.data)
                is Result.Error -> Failure(ApiException(response.exception))
                is Result.Exception -> Failure(ApiException(response.exception))
            }
        }

    /**
     * Reads okHttpClient, so calling it before init fails with an uninitialized-property error.
     */
    override fun setApiMode(apiMode: String) {
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl(apiMode))
            .addConverterFactory(GsonConverterFactory.create())

        val client: OkHttpClient = okHttpClient

        builder.client(client)

        dewyService = builder.build().create(DewyService::class.java)
    }

    override suspend fun simple(zipcode: String): ApiResult<SimpleWeather> = withContext(Dispatchers.IO) {
        // An HTTP error puts its status in the message, so a 404 yields "Response Code 404".
        // SocketTimeoutException is a subclass of IOException, so it must be checked first;
        // otherwise timeouts would be reported as ApiConnException.
        when (val response = dewyService.getSimple(zipcode).awaitResult()) {
            is Result.Ok -> Success(response.value.data)
            is Result.Error -> Failure(
                DewyApiException(
                    "Failed to get Dewy data: Response Code ${response.exception.code()}",
                    response.exception
                )
            )
            is Result.Exception -> when (response.exception) {
                is SocketTimeoutException -> Failure(ApiTimeoutException(throwable = response.exception))
                is IOException -> Failure(ApiConnException(throwable = response.exception))
                else -> Failure(
                    DewyApiException(
                        response.exception.message, response.exception
                    )
                )
            }
        }
    }

    override suspend fun simpleRaw(zipcode: String): JsonObject? = withContext(Dispatchers.IO) {
        try {
            // Same flow as fullRaw: a blocking execute on the IO dispatcher, with a null body for
            // error statuses.
            val response = dewyService.getSimpleRaw(zipcode).execute()
            response.body()
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }
}
