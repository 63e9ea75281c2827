package com.welredor.android.internal.errorreporting

import arrow.core.Either
import com.welredor.android.context.PlatformProvider
import com.welredor.android.engine.ScriptProvider
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.identify.UserIdProvider
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import com.welredor.android.internal.errorreporting.db.model.HostApp
import com.welredor.android.logging.Logger
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import net.sydalor.android.errorreporting.scriptTitleLambda

internal class ErrorReporterImpl @Inject constructor(
    private val recorder: ErrorRecorder,
    private val userIdProvider: UserIdProvider,
    @Named("default")
    val scriptProvider: ScriptProvider,
    private val platformProvider: PlatformProvider,
    @Named("packageName")
    private val appId: String?,
    @Named("appVersionName")
    private val appVersion: String?,
    @Named("manufacturer")
    private val manufacturer: String?,
    @Named("buildType")
    private val osVersion: String?,
    private val logger: Logger,
    @Named("childScope")
    private val scope: CoroutineScope,
    @Named("io")
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val currentTimeFunc: () -> Long
) : ErrorReporter {
    /**
     * True while a report's coroutine is running; `compareAndSet` lets only one caller through at
     * a time.
     */
    private val reporting = AtomicBoolean(false)

    override fun report(
        message: String,
        throwable: Throwable?
    ) {
        // Only one error is reported at a time; reports made meanwhile are dropped
        if (!reporting.compareAndSet(false, true)) return

        // Taken before `launch`, so the time is when `report` was called, not when the coroutine
        // gets to run.
        val timeStamp = Date(currentTimeFunc())

        scope.launch(dispatcher) {
            try {
                val activeScriptTitle = try {
                    // If this takes longer than 5000 ms or throws, the title becomes "Error: "
                    // plus the exception's qualified class name.
                    withTimeout(5000) { scriptTitleLambda(this@ErrorReporterImpl) }
                } catch (e: Throwable) {
                    "Error: ${e::class.qualifiedName}"
                }

                val platform = platformProvider.platform

                val userId = userIdProvider.userId()

                // Keeps at most the first 10,240 characters; shorter messages pass through
                // unchanged.
                val msg = message.take(10 * 1024)

                // A null throwable gives a null stack trace.
                val trace = throwable?.let { t -> t.stackTraceToString() }

                // A null `appId` becomes an empty string, while `appVersion` may stay null.
                val hostApp = HostApp(appId.orEmpty(), appVersion)

                val manufac = manufacturer ?: "Manufacturer unavailable"
                val os = osVersion ?: "OS version unavailable"

                // For example, manufacturer "X" with a null `osVersion` gives "X (OS version
                // unavailable)".
                val deviceInfo = "$manufac ($os)"

                val errorEntity = ErrorEntity(
                    platform = platform,
                    sdkVersion = "v1.10.0",
                    qlRuntimeVersion = null,
                    welredorJavascriptVersion = activeScriptTitle,
                    timeStamp = timeStamp,
                    userId = userId,
                    errorMessage = msg,
                    stackTrace = trace,
                    hostApp = hostApp,
                    additionDetails = null,
                    device = deviceInfo
                )

                when (val result = recorder.recordError(errorEntity)) {
                    is Either.Right -> logger.d { "Successfully recorded error" }
                    is Either.Left -> when (val failure = result.value) {
                        is ErrorRecorder.RecordErrorFailure.Other -> logger.e(throwable) {
                            "Failed to record error. Reason: ${failure.throwable.message}"
                        }

                        // Both failure branches pass the reported `throwable` to the logger, not
                        // the recorder's own exception.
                        ErrorRecorder.RecordErrorFailure.ErrorQuotaReached -> logger.e(throwable) {
                            "Failed to record error. Reason: Error quota reached"
                        }
                    }
                }
            } catch (e: Throwable) {
                // Exceptions from the providers or the recorder end up here instead of leaving the
                // coroutine.
                logger.e(throwable) { "Failed to record error. Reason: ${e.message}" }
            } finally {
                // Runs on success and on failure; without it, every later report would be dropped.
                reporting.set(false)
            }
        }
    }
}

internal val licenseCommentRegex =
    "/\\*\\! (.*?) \\*/.*".toRegex(setOf(RegexOption.DOT_MATCHES_ALL))
