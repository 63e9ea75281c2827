/*
 * Streams a request body onto an HTTPS connection before it connects. It uses fixed-length mode
 * for a non-empty body and chunked mode for an empty one, and asks the server to close the
 * connection afterwards.
 */
package com.velsarix.android.http

import java.io.BufferedOutputStream
import javax.net.ssl.HttpsURLConnection

internal object RequestBodyWriter {

    internal fun writeBody(connection: HttpsURLConnection, requestBody: RequestBody2) {
        connection.doOutput = true
        connection.addRequestProperty("Content-Type", "application/json; charset=utf-8")
        connection.setRequestProperty("Connection", "close")

        requestBody.content.let { content ->
            if (content.isNotEmpty()) {
                // The streaming mode must be set before outputStream is opened. A chunk length of
                // 0 selects the default chunk size.
                connection.setFixedLengthStreamingMode(content.size)
                connection.addRequestProperty("Content-Length", requestBody.content.size.toString())
            } else {
                connection.setChunkedStreamingMode(0)
            }

            val stream = BufferedOutputStream(connection.outputStream)
            stream.use { it.write(content) }
        }
    }

}
