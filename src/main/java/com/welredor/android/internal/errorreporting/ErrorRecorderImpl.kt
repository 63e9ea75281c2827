/*
 * Records an error only while the configured quota allows it. It reads the SDK configuration,
 * computes the start of the quota window from the injected millisecond clock, and asks the DAO to
 * cull and insert in one call. A null DAO result maps to ErrorQuotaReached, and any non-fatal
 * throwable becomes Other.
 */
package com.welredor.android.internal.errorreporting

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.welredor.android.config.ConfigProvider
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.Unit
import kotlinx.coroutines.rx2.awaitFirstOrElse
import com.welredor.android.config.api.model.SdkConfiguration

@Suppress("UndocumentedPublicClass")
internal class ErrorRecorderImpl @Inject constructor(
    private val errorDao: ErrorDao,
    private val configProvider: ConfigProvider,
    private val currentTimeFunc: () -> Long
): ErrorRecorder {
    @Suppress("TooGenericExceptionCaught")
    override suspend fun recordError(error: ErrorEntity): Either<ErrorRecorder.RecordErrorFailure, Unit> =
        try {
            // If the configuration source completes without emitting, a default SdkConfiguration
            // supplies the quota values.
            val config = configProvider.configuration.awaitFirstOrElse { SdkConfiguration() }

            // At a time of 1,000,000 ms with a 60 s period, since is 1,000,000 − 60,000 = 940,000
            // ms.
            val since = currentTimeFunc() - TimeUnit.MILLISECONDS.convert(config.errorQuotaPeriodInSeconds, TimeUnit.SECONDS)

            val result = errorDao.cullAndAttemptToReportError(
                error = error,
                fromTime = Date(since),
                errorQuotaLimit = config.errorQuotaLimit
            )

            // a null result means the error quota has been reached
            if (result == null) {
                ErrorRecorder.RecordErrorFailure.ErrorQuotaReached.left()
            } else {
                Unit.right()
            }

        } catch (e: Throwable) {
            // nonFatalOrThrow rethrows fatal throwables such as VirtualMachineError, so only
            // non-fatal ones become Other.
            ErrorRecorder.RecordErrorFailure.Other(e.nonFatalOrThrow()).left()
        }
}
