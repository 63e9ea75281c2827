/*
 * Tests config fetching: ConfigRepository calls ConfigApi through Retrofit with Moshi against a
 * local server, and stores configurations through a RepositoryAdapter in the app's "configs"
 * repository. FetchingConfigProvider drives the repository and publishes each fetched
 * configuration on ConfigProviderImpl.configuration. NetworkErrorHandlerImpl turns failures into
 * backoff states and parsed error bodies. The status field switches the server between the
 * configuration reply and an error reply.
 */
package com.welredor.android.config

import android.app.Application
import org.robolectric.RuntimeEnvironment
import arrow.core.None
import arrow.core.some
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welredor.android.common.RepositoryAdapter
import com.welredor.android.common.RepositoryImpl
import com.welredor.android.common.model.RequestError
import com.welredor.android.config.api.ConfigApi
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.logging.LoggerImpl
import com.welredor.android.network.NetworkConnectivityProvider
import com.welredor.android.network.NetworkErrorHandlerImpl
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import testutil.LocalHttpServer

/**
 * The SDK fetches its configuration from its server (here a local one), publishes it and keeps it
 * for when the server can't be reached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigFetchTest {
    private var status = 200
    /**
     * Only the exact path for workspace ws-1 with status 200 gets a configuration. Every other
     * request gets the current status with an error body whose message is "no".
     */
    private val server = LocalHttpServer { request ->
        if (request.pathAndQuery == "/sdk/v1/config/ws-1" && status == 200) {
            LocalHttpServer.Reply(200, """{"polling_interval_in_minutes":7,"events_batch_size_limit":20,"contextual":{"segmentation_enabled":true,"enrichment_enabled":false}}""")
        } else {
            LocalHttpServer.Reply(status, """{"code":$status,"message":"no"}""")
        }
    }
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * Collects whatever the SDK reports as its own faults, so a test can check that nothing was
     * reported.
     */
    private val reported = mutableListOf<String>()
    private val reporter = object : ErrorReporter {
        override fun report(message: String, throwable: Throwable?) {
            reported += message
        }
    }
    private val api = Retrofit.Builder()
        .baseUrl(server.baseUrl)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(ConfigApi::class.java)
    /**
     * Stores configurations under "configs" in the Robolectric application's storage, serialised
     * with the SdkConfiguration adapter.
     */
    private val repository = ConfigRepository(
        api,
        RepositoryAdapter(RepositoryImpl("configs", RuntimeEnvironment.getApplication(), moshi), moshi.adapter(SdkConfiguration::class.java), reporter),
    )
    /**
     * Always reports being connected, so the error handler sees only server failures.
     */
    private val connectivity = object : NetworkConnectivityProvider {
        override fun isConnected() = true
        override val connectivity: Observable<Boolean> = Observable.just(true)
    }
    private val errorHandler = NetworkErrorHandlerImpl(connectivity, moshi.adapter(RequestError::class.java), LoggerImpl, reporter)

    @After
    fun stop() = server.close()

    @Test
    fun fetchesPublishesAndStoresTheConfiguration() {
        val provider = ConfigProviderImpl()
        // Starts polling; the subscription is disposed once the stored copy appears or the wait
        // times out.
        val polling = FetchingConfigProvider(provider, "ws-1", repository, LoggerImpl, errorHandler).run().subscribe()

        // Blocks until the first published configuration arrives, failing after 10 s.
        val config = provider.configuration.timeout(10, TimeUnit.SECONDS).blockingFirst()
        val deadline = System.currentTimeMillis() + 5000
        // The stored copy may be written after the configuration is published, so this waits for
        // it for up to 5 s.
        while (repository.b.get("ws-1") == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        polling.dispose()

        assertEquals(7L, config.pollingIntervalInMinutes)
        assertEquals(20, config.eventsBatchSizeLimit)
        assertTrue(config.contextual.segmentationEnabled)
        assertEquals(1000, config.eventsCacheSizeLimit) // absent: the default
        assertEquals("/sdk/v1/config/ws-1", server.requests.first().pathAndQuery)
        // kept for later
        assertEquals(config, repository.b.get("ws-1"))
    }

    @Test
    fun aServerFailureFallsBackOnTheStoredConfigurationButAClientErrorDoesNot() {
        // Fetched while status is still 200, so stored is the server's configuration.
        val stored = repository.getSdkConfig("ws-1").blockingGet()
        repository.storeConfig("ws-1", stored)

        status = 503
        // A 503 makes getSdkConfig fall back on the configuration stored for ws-1.
        assertEquals(stored, repository.getSdkConfig("ws-1").blockingGet())

        status = 404
        // A 404 is not covered by the fallback: the HttpException reaches the caller.
        val error = runCatching { repository.getSdkConfig("ws-1").blockingGet() }.exceptionOrNull()
        assertTrue(error is HttpException && error.code() == 404)
    }

    @Test
    fun backoffDoublesPerFailedAttemptAndReadsTheServersErrorBody() {
        status = 500
        // A real 500 response from Retrofit, so the handler sees an HttpException with the
        // server's error body.
        val failure = runCatching { api.getConfig("ws-1").blockingGet() }.exceptionOrNull()!!

        // With no earlier state (None), this counts as attempt 1.
        val first = errorHandler.handleError(None, failure)
        val second = errorHandler.handleError(first.backoffState.some(), failure)
        // Attempt 30 would double far past any sensible delay, so this checks the cap.
        val late = errorHandler.handleError(first.backoffState.copy(attempt = 30).some(), failure)

        assertEquals(1, first.backoffState.attempt)
        assertEquals(1000L, first.backoffState.delayMillis)
        assertEquals(2000L, second.backoffState.delayMillis)
        // The delay goes 1000 ms, then 2000 ms, and from attempt 30 it stays at the cap of 300000
        // ms (five minutes).
        assertEquals(5 * 60 * 1000L, late.backoffState.delayMillis)
        // Parsed from the error body that the server sends with the 500.
        assertEquals("no", first.requestError?.message)
        assertTrue(reported.isEmpty()) // an HTTP failure is no SDK fault
    }
}
