/*
 * Sends HTTPS requests on a worker executor and reports each outcome through the response callback
 * handler. sendRequest stamps a start time and submits a task that runs executeRequest and then
 * logs the elapsed time. The statuses 200, 202, 204 and 304 go to completion with the body and
 * etag, and every other status goes to failure. Connection and unknown-host errors queue a resend
 * in pendingTasks until drainPendingQueue runs, and other exceptions are resent after a growing
 * delay. Both paths share request.meta.retryCount and stop retrying once it reaches 8.
 */
package com.velsarix.android.http

import android.os.Handler
import android.os.Looper
import com.velsarix.android.PNHelpers
import com.velsarix.android.PushLogHolder
import com.velsarix.android.extensions.elapsedSince
import com.velsarix.android.networking.Flushable
import com.velsarix.android.networking.NetworkMonitor
import java.io.InputStream
import java.net.ConnectException
import java.net.URL
import java.net.UnknownHostException
import java.util.Date
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import kotlin.math.absoluteValue
import kotlin.math.floor

internal class HttpClient (
    httpConfig: PNConfig
) : ConnectivityListener, Flushable {

    private val config: PNConfig
    private val pendingTasks: ConcurrentLinkedQueue<Runnable>
    init {
        config = httpConfig
        // Registers this client with the network monitor's debouncer as soon as it is constructed.
        NetworkMonitor.debouncer.subscribe(this)
        pendingTasks = ConcurrentLinkedQueue()
    }

    internal fun sendRequest(request: Request, completion: (String, Int, String?) -> Unit, failure: (Exception) -> Unit) {
        // Used only in log lines, where retryCount 0 logs as attempt 1.
        val attempt = request.meta.retryCount + 1
        // Each attempt restarts the clock, so the Closed log measures only this attempt and not
        // the wait between retries.
        request.meta = request.meta.copy(
            startTime = Date()
        )

        PushLogHolder.logger.verbose("[e ${request.requestId}-$attempt] Opening ${request.path}")
        try {
            // Rejected or thrown submissions are logged and reported through failure.
            config.httpExecutor.execute {
                onRequestClosed(
                    this,
                    request,
                    completion,
                    failure,
                    attempt)
            }
        } catch (e: Exception) {
            PushLogHolder.logger.error(e.stackTraceToString())
            // Posted to the callback handler, so failure runs where every other outcome is
            // delivered, whichever thread called sendRequest.
            config.responseCallbackExecutor.handler.post { failure(e) }
        }
    }

    internal fun openConnection(request: Request): HttpsURLConnection {
        // The endpoint must be an https URL. Otherwise the cast throws ClassCastException, which
        // executeRequest handles as a retryable error.
        val u = URL(config.endpoint(request.path))
        return (u.openConnection() as HttpsURLConnection).apply {
            requestMethod = request.method.value
            readTimeout = config.readTimeout
            connectTimeout = config.connectionTimeout
            setRequestProperty("Content-Type", "application/json; charset=utf-8")
            setRequestProperty("Accept", "application/json")
        }
    }

    /**
     * Runs on an httpExecutor thread and blocks there until the response is read. Every outcome is
     * posted to the callback handler, and finally disconnects any connection that was opened.
     */
    private fun executeRequest(
        request: Request,
        completion: (String, Int, String?) -> Unit,
        failure: (Exception) -> Unit
    ) {
        var connection: HttpsURLConnection? = null
        try {
            connection = openConnection(request)
            if (request.headers.isNotEmpty()) {
                // addRequestProperty appends, so a header that openConnection already set ends up
                // with both values.
                request.headers.forEach { (header, headerValue) ->
                    connection.addRequestProperty(
                        header,
                        headerValue
                    )
                }
            }

            // Writing the body opens the output stream, which connects. This is why it comes after
            // all headers: request properties cannot be changed once connected.
            request.body?.let {
                RequestBodyWriter.writeBody(connection, it)
            }

            connection.connect()

            val statusMessage = connection.responseMessage
            val statusCode = connection.responseCode
            val headers = connection.headerFields

            var stream: InputStream?
            val body = if (connection.doInput) {
                // inputStream throws for error statuses such as 404 or 500, so the error body is
                // read from errorStream instead.
                try {
                    stream = connection.inputStream
                } catch (e: Exception) {
                    stream = connection.errorStream
                }

                // errorStream can be null, in which case there is no body to read.
                stream?.let { ResponseReader.readBody(it) }
            } else null

            val response = PNHttpResponse(
                request,
                statusCode,
                statusMessage,
                headers,
                body
            )
            // Only these four statuses reach completion. Any other status, including 201, is
            // reported through failure without a retry.
            when (statusCode) {
                HttpsURLConnection.HTTP_OK,
                HttpsURLConnection.HTTP_ACCEPTED,
                HttpsURLConnection.HTTP_NO_CONTENT,
                HttpsURLConnection.HTTP_NOT_MODIFIED -> config.responseCallbackExecutor.handler.post {
                    // A missing body, as with a 204 or an unreadable stream, is passed as an empty
                    // string.
                    completion(
                        body?.body ?: "",
                        response.statusCode,
                        connection.getHeaderField("etag"))
                }
                else -> {
                    val m = "Failed request. $statusCode - $statusMessage"
                    PushLogHolder.logger.error(m)
                    config.responseCallbackExecutor.handler.post { failure(RuntimeException(m)) }
                }
            }
        } catch (e: Exception) {
            when (e) {
                is ConnectException, is UnknownHostException -> {
                    val m = "Could not establish network connection. Thrown from ${e.javaClass.name}"
                    // With retryCount starting at 0, a request is sent at most nine times before
                    // failure is called.
                    if (request.meta.retryCount < 8) {
                        PushLogHolder.logger.warn(m)
                        // Held until the pending queue is drained
                        pendingTasks.offer(Runnable {
                            request.meta = request.meta.copy(
                                retryCount = request.meta.retryCount + 1
                            )
                            sendRequest(request, completion, failure)
                        })
                    } else {
                        PushLogHolder.logger.error(m)
                        config.responseCallbackExecutor.handler.post { failure(e) }
                    }
                }
                else -> {
                    val m = "Error encountered during network request. ${e.javaClass.name} ${e.message ?: "Unknown request error"}"
                    if (request.meta.retryCount < 8) {
                        PushLogHolder.logger.warn(m)
                        // scheduleRetry is posted to the callback handler, and it then delays the
                        // resend on the main looper.
                        config.responseCallbackExecutor.handler.post { scheduleRetry(request, completion, failure) }
                    } else {
                        PushLogHolder.logger.error(m)
                        config.responseCallbackExecutor.handler.post { failure(e) }
                    }
                }
            }
        } finally {
            if (connection != null) {
                connection.disconnect()
            }
        }
    }

    internal fun scheduleRetry(
        request: Request,
        completion: (String, Int, String?) -> Unit,
        failure: (Exception) -> Unit
    ) {
        // The count is raised before the delay is computed, so the first retry waits 200 ms, the
        // second 400 ms, and the eighth 1600 ms.
        request.meta = request.meta.copy(
            retryCount = request.meta.retryCount + 1
        )

        val retryDelay = floor(request.meta.retryCount * 0.2 * 1_000).toInt()
        PushLogHolder.logger.debug("Re-attempting request execution after ${retryDelay}ms. ${request.path}")

        // Uses the main looper rather than the callback handler, so the resend starts from the
        // main thread.
        val h = Handler(Looper.getMainLooper())
        h.postDelayed({ sendRequest(request, completion, failure) }, retryDelay.toLong())
    }

    override fun drainPendingQueue() {
        // Polls until the queue is empty, so tasks added during draining also run. Each one is
        // handed to PNHelpers.runOnMainThread, where it raises the count and calls sendRequest
        // again.
        while(true) {
            val task = pendingTasks.poll() ?: break
            PNHelpers.runOnMainThread(task)
        }
    }

    companion object {
        const val initialAttempt = 0

        /**
         * Runs on the executor thread. The request executes synchronously, then the time since
         * sendRequest stamped startTime is logged with attempt number t.
         */
        private fun onRequestClosed(
            client: HttpClient,
            request: Request,
            completion: (String, Int, String?) -> Unit,
            failure: (Exception) -> Unit,
            t: Int
        ) {
            client.executeRequest(request, completion, failure)
            val startTime = request.meta.startTime
            // startTime is earlier than now, so elapsedSince returns a negative count, and
            // absoluteValue makes it positive. For example, 1534 ms logs as 1.53s.
            val elapsedS =
            if (startTime != null) startTime.elapsedSince(TimeUnit.MILLISECONDS, Date()).absoluteValue.toDouble() / 1_000 else 0.0
            PushLogHolder.logger.verbose("[e ${request.requestId}-$t] Closed (${"%.2f".format(elapsedS)}s) ${request.path}")
        }

    }

}
