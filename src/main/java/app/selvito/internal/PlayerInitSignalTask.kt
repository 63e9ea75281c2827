/*
 * Sends one HTTP request to url to signal early player initialization and logs the outcome. It
 * never rethrows an Exception. On every path except an Error, it quits the supplied HandlerThread,
 * so the thread serves this single request. On the error-body path the quit happens before the
 * early return. On all other paths it happens at the end of run.
 */
package app.selvito.internal

import android.os.HandlerThread
import java.net.HttpURLConnection
import java.net.URL

class PlayerInitSignalTask(
    private val url: URL,
    private val thread: HandlerThread,
) : Runnable {
    override fun run() {
        try {
            // If url does not give an HttpURLConnection, the as? cast returns null and the else
            // branch logs the mismatch.
            val urlConnection = url.openConnection() as? HttpURLConnection
            if (urlConnection != null) {
                try {
                    urlConnection.connect()
                    // errorStream is non-null only when the server reports an error and sends a
                    // body. The finally block still disconnects after this return.
                    if (urlConnection.errorStream != null) {
                        LogConfig.log(
                            logLevel = LogLevel.ERROR,
                            message = "Error signalling earliest player initialization",
                            tag = "InternalSelvitoPlayer",
                        )
                        thread.quit()
                        return
                    }
                    val responseCode = urlConnection.responseCode
                    // Any 2xx code, for example 204, is logged as success. Any other code is
                    // logged as a failure.
                    if (responseCode in 200..299) {
                        LogConfig.log(
                            logLevel = LogLevel.DEBUG,
                            message = "Successfully signalled earliest player initialization",
                            tag = "InternalSelvitoPlayer",
                        )
                    } else {
                        LogConfig.log(
                            logLevel = LogLevel.ERROR,
                            message = "Failed to signal earliest player initialization",
                            tag = "InternalSelvitoPlayer",
                        )
                    }
                } finally {
                    // This runs after both the early return and normal completion.
                    urlConnection.disconnect()
                }
            } else {
                LogConfig.log(
                    logLevel = LogLevel.ERROR,
                    message = "Failed to cast URLConnection to HttpURLConnection",
                    tag = "InternalSelvitoPlayer",
                )
            }
        } catch (e: Exception) {
            // Failures from openConnection, connect or responseCode end up here. The thread is
            // still quit below.
            LogConfig.log(
                logLevel = LogLevel.ERROR,
                message = "Failed to signal earliest player initialization: $e",
                tag = "InternalSelvitoPlayer",
            )
        }
        thread.quit()
    }
}
