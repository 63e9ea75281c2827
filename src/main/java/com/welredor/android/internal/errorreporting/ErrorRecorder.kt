/*
 * Declares how an error entity is stored under a quota, with a sealed failure type and a companion
 * invoke that builds ErrorRecorderImpl from a DAO, a config provider and a clock function.
 */
package com.welredor.android.internal.errorreporting

import arrow.core.Either
import com.welredor.android.config.ConfigProvider
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.internal.errorreporting.db.model.ErrorEntity
import kotlin.Unit

internal interface ErrorRecorder {

    sealed class RecordErrorFailure {
        object ErrorQuotaReached : RecordErrorFailure()
        data class Other(val throwable: Throwable) : RecordErrorFailure()
    }

    companion object {
        internal operator fun invoke(
            errorDao: ErrorDao,
            configProvider: ConfigProvider,
            currentTimeFunc: () -> Long
        ): ErrorRecorder = ErrorRecorderImpl(
            errorDao,
            configProvider,
            currentTimeFunc
        )
    }

    /**
     * Returns Right(Unit) once the error is stored, or Left with the failure.
     */
    suspend fun recordError(error: ErrorEntity): Either<RecordErrorFailure, Unit>
}
