package com.velsarix.android.http

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Timeouts are milliseconds: 120 s is 120000. At most 20 threads; 50 queued tasks before
 * rejection. With a baseUrl, every request goes to that server instead, the original host kept as
 * the first path segment (https://host/path becomes <baseUrl>/host/path).
 */
data class PNConfig(
    val connectionTimeout: Int = TimeUnit.SECONDS.toMillis(120).toInt(),
    val readTimeout: Int = TimeUnit.SECONDS.toMillis(120).toInt(),
    val executorQueue: ArrayBlockingQueue<Runnable> = ArrayBlockingQueue(50),
    val rejectionAction: (() -> Unit)? = null,
    val httpExecutor: ThreadPoolExecutor = ThreadPoolExecutor(2, 20, 60L, TimeUnit.SECONDS, executorQueue).apply {
        /**
         * Handler shares the same queue instance the executor was built with.
         */
        rejectedExecutionHandler = DropOldestRejectionHandler(executorQueue)
    },
    val responseCallbackExecutor: ResponseCallbackExecutor = ResponseCallbackExecutor(),
    val baseUrl: String? = null,
) {
    fun endpoint(path: String): String =
        baseUrl?.takeIf { it.isNotBlank() }?.let { it.trimEnd('/') + "/" + path.substringAfter("://") } ?: path
}
