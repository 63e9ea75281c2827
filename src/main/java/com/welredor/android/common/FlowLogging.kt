package com.welredor.android.common

import com.welredor.android.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Logs the message (debug level) for each value that passes.
 */
internal fun <T> Flow<T>.log(logger: Logger, message: String): Flow<T> = onEach { logger.d { message } }
