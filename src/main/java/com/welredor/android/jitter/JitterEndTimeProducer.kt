/*
 * Computes one jitter end time as the current time plus an offset derived from configuration, and
 * publishes it on the injected BehaviorSubject named "jitterTimeEnd".
 */
package com.welredor.android.jitter

import android.annotation.SuppressLint
import com.welredor.android.JitterDistributor
import com.welredor.android.config.ConfigProvider
import com.welredor.android.errorreporting.ErrorReporter
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.timeout

internal class JitterEndTimeProducer @Inject constructor(
    @Named("jitterTimeEnd") private val subject: BehaviorSubject<Long>,
    private val configProvider: ConfigProvider,
    private val errorReporter: ErrorReporter,
    private val jitterDistributor: JitterDistributor,
    private val currentTimeFunc: () -> Long
) {
    @SuppressLint("CheckResult")
    suspend fun initialise() {
        // Waits at most 5 s for a configuration and takes only the first value; for example, a
        // jitterTimeInSeconds of 30 becomes 30000 ms before jitterDistributor maps it. The clock
        // is read after the configuration arrives, so time spent waiting is not taken off the
        // offset.
        val jitterTimeEnd = configProvider
            .configurationFlow
            .map { TimeUnit.MILLISECONDS.convert(it.jitterTimeInSeconds, TimeUnit.SECONDS) }
            .map { jitterDistributor.invoke(it) }
            .timeout(5000.milliseconds)
            .catch {
                // Fall back to no jitter when the configuration could not be obtained in time
                errorReporter.report("Unable to determine jitter time", it)
                // With 0 the end time equals the current time, so a value is still published
                // instead of first() failing.
                emit(0L)
            }
            .map { jitter -> currentTimeFunc() + jitter }
            .first()

        // A BehaviorSubject keeps this value, so subscribers that arrive later still receive it.
        subject.onNext(jitterTimeEnd)
    }
}
