package com.elnefen.android.hub.twcapi.data.remote

import com.elnefen.android.hub.twcapi.TwcLogger
import com.elnefen.android.hub.twcapi.data.TwcDataStore
import com.elnefen.android.hub.twcapi.data.entity.LightningRequestBody
import com.elnefen.android.hub.twcapi.data.entity.StormRequestBody
import com.elnefen.android.hub.twcapi.data.entity.UnregisterLightningRequestBody
import com.elnefen.android.hub.twcapi.data.entity.UnregisterStormRequestBody
import com.torneren.android.api_utils.OkHttpClientFactory
import kotlinx.coroutines.delay
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ru.gildor.coroutines.retrofit.awaitResponse

/**
 * Every public call makes a first attempt and, if it returns false, one retry after a short pause;
 * there is no backoff beyond that.
 */
class TwcDataStoreImpl(
    /**
     * Endpoint paths in the API interface are resolved against this base; the trailing slash keeps
     * relative paths appended after "subscriptions/" instead of replacing that segment.
     */
    private val twcBaseUrl: String = "https://subs.media.weather.com/api/v3/subscriptions/"
) : TwcDataStore {
    /**
     * Built on first use, so Retrofit and the HTTP client are only created once a call is actually
     * made, then shared by all four operations.
     */
    private val api by lazy { createApi() }

    /** Register the lightning subscription to TWC. Returns a boolean of whether or not we were
     * successful. */
    private suspend fun registerLightningToTWC(
        lightningRequestBody: LightningRequestBody
    ): Boolean {
        return try {
            // The logged URL is built by hand from the base and may not match the path the API
            // interface actually posts to.
            TwcLogger.d("Sending post to TWC: ${twcBaseUrl}register")
            val data = api.registerLightning(lightningRequestBody)
            val response = data.awaitResponse()
            TwcLogger.d("TWC returned with value = ${response.code()}")
            // Any non-2xx status counts as failure and triggers the retry, the same as a thrown
            // exception; the response body is never read.
            response.isSuccessful
        } catch (e: Throwable) {
            TwcLogger.e("Failed to call TWC", e)
            false
        }
    }

    /** Register the storm subscription to TWC. Returns a boolean of whether or not we were
     * successful. */
    private suspend fun registerStormToTWC(
        stormRequestBody: StormRequestBody
    ): Boolean {
        return try {
            TwcLogger.d("Sending post to TWC: ${twcBaseUrl}register")
            val data = api.registerStorm(stormRequestBody)
            val response = data.awaitResponse()
            TwcLogger.d("TWC returned with value = ${response.code()}")
            response.isSuccessful
        } catch (e: Throwable) {
            TwcLogger.e("Failed to call TWC", e)
            false
        }
    }

    /** Try to register the lightning to TWC. If there is no luck, try it again after 200 ms */
    private suspend fun tryRegisterLightningTwice(lightningRequestBody: LightningRequestBody): Boolean {
        return when {
            registerLightningToTWC(lightningRequestBody) -> {
                TwcLogger.d("TWC call succeeded")
                true
            }

            else -> {
                // Retry
                TwcLogger.d("First TWC call failed. Retrying")
                // Waits 200 ms before the one retry; this suspends rather than blocking the
                // thread, and a cancelled coroutine throws here instead of retrying.
                delay(200)
                if (!registerLightningToTWC(lightningRequestBody)) {
                    // Failed a second time
                    TwcLogger.d("Second TWC call failed. Giving up.")
                    false
                } else {
                    // Success
                    TwcLogger.d("TWC call succeeded")
                    true
                }
            }
        }
    }

    /** Try to register the Storm to TWC. If there is no luck, try it again after 200 ms */
    private suspend fun tryRegisterStormTwice(stormRequestBody: StormRequestBody): Boolean {
        // The storm flow runs the same first-attempt, 200 ms wait, single-retry sequence as
        // lightning registration.
        return when {
            registerStormToTWC(stormRequestBody) -> {
                TwcLogger.d("TWC call succeeded")
                true
            }

            else -> {
                // Retry
                TwcLogger.d("First TWC call failed. Retrying")
                delay(200)
                if (!registerStormToTWC(stormRequestBody)) {
                    // Failed a second time
                    TwcLogger.d("Second TWC call failed. Giving up.")
                    false
                } else {
                    // Success
                    TwcLogger.d("TWC call succeeded")
                    true
                }
            }
        }
    }

    /** Try to un-register the lightning to TWC. If there is no luck, try it again after 200 ms */
    private suspend fun tryUnregisterLightningTwice(
        unregisterLightningRequestBody: UnregisterLightningRequestBody
    ): Boolean {
        return when {
            unregisterLightningToTWC(unregisterLightningRequestBody) -> {
                TwcLogger.d("TWC call succeeded")
                true
            }

            else -> {
                // Retry
                TwcLogger.d("First TWC call failed. Retrying")
                delay(200)
                if (!unregisterLightningToTWC(unregisterLightningRequestBody)) {
                    // Failed a second time
                    TwcLogger.d("Second TWC call failed. Giving up.")
                    false
                } else {
                    // Success
                    TwcLogger.d("TWC call succeeded")
                    true
                }
            }
        }
    }

    /** Try to un-register the storm to TWC. If there is no luck, try it again after 200 ms */
    private suspend fun tryUnregisterStormTwice(
        unregisterStormRequestBody: UnregisterStormRequestBody
    ): Boolean {
        // At most two un-register calls are made; the second runs only after the first returned
        // false.
        return when {
            unregisterStormToTWC(unregisterStormRequestBody) -> {
                TwcLogger.d("TWC call succeeded")
                true
            }

            else -> {
                // Retry
                TwcLogger.d("First TWC call failed. Retrying")
                delay(200)
                if (!unregisterStormToTWC(unregisterStormRequestBody)) {
                    // Failed a second time
                    TwcLogger.d("Second TWC call failed. Giving up.")
                    false
                } else {
                    // Success
                    TwcLogger.d("TWC call succeeded")
                    true
                }
            }
        }
    }

    /** Un-register the lightning subscription to TWC. Returns a boolean of whether or not we
     * were successful. */
    private suspend fun unregisterLightningToTWC(
        unregisterLightningRequestBody: UnregisterLightningRequestBody
    ): Boolean {
        return try {
            // Same single-attempt contract as the register calls: true only for a successful HTTP
            // status, false on any error status or exception.
            TwcLogger.d("Sending post to TWC: ${twcBaseUrl}unregister")
            val data = api.unregisterLightning(unregisterLightningRequestBody)
            val response = data.awaitResponse()
            TwcLogger.d("TWC returned with value = ${response.code()}")
            response.isSuccessful
        } catch (e: Throwable) {
            TwcLogger.e("Failed to call TWC", e)
            false
        }
    }

    /** Un-register the Storm subscription to TWC. Returns a boolean of whether or not we were
     * successful. */
    private suspend fun unregisterStormToTWC(
        unregisterStormRequestBody: UnregisterStormRequestBody
    ): Boolean {
        return try {
            TwcLogger.d("Sending post to TWC: ${twcBaseUrl}unregister")
            val data = api.unregisterStorm(unregisterStormRequestBody)
            val response = data.awaitResponse()
            TwcLogger.d("TWC returned with value = ${response.code()}")
            response.isSuccessful
        } catch (e: Throwable) {
            TwcLogger.e("Failed to call TWC", e)
            false
        }
    }

    /**
     * Payload is logged in full before the call; the result is the outcome of at most two
     * attempts, so false means both failed.
     */
    override suspend fun registerLightning(lightningRequestBody: LightningRequestBody): Boolean {
        TwcLogger.d("Payload for nearby lightning registration: $lightningRequestBody")
        return tryRegisterLightningTwice(lightningRequestBody)
    }

    /**
     * Same two-attempt flow as lightning registration, with the storm request body.
     */
    override suspend fun registerStorm(stormRequestBody: StormRequestBody): Boolean {
        TwcLogger.d("Payload for storm approaching registration: $stormRequestBody")
        return tryRegisterStormTwice(stormRequestBody)
    }

    /**
     * Un-registration uses the same two-attempt flow; a false result leaves the server-side
     * subscription state unknown to the caller.
     */
    override suspend fun unregisterLightning(unregisterLightningRequestBody: UnregisterLightningRequestBody): Boolean {
        TwcLogger.d("Payload for nearby lightning un-registration: $unregisterLightningRequestBody")
        return tryUnregisterLightningTwice(unregisterLightningRequestBody)
    }

    /**
     * Same two-attempt un-registration flow as lightning, with the storm request body.
     */
    override suspend fun unregisterStorm(unregisterStormRequestBody: UnregisterStormRequestBody): Boolean {
        TwcLogger.d("Payload for storm approaching un-registration: $unregisterStormRequestBody")
        return tryUnregisterStormTwice(unregisterStormRequestBody)
    }

    /**
     * Scalars is added before Gson, so the String answers are taken as plain text whatever the
     * server sends, and Gson writes the request bodies, which Scalars does not take.
     */
    private fun createApi() = Retrofit.Builder()
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(twcBaseUrl)
        .client(OkHttpClientFactory.createBasicClient())
        .build()
        .create(TwcApi::class.java)
}
