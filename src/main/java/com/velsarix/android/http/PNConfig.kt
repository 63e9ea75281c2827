package com.velsarix.android.http

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Timeouts are milliseconds: 120 s is 120000. At most 20 threads; 50 queued tasks before
 * rejection.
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
    val responseCallbackExecutor: ResponseCallbackExecutor = ResponseCallbackExecutor()
)
