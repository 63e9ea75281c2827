/*
 * Reads an input stream fully into memory in 1024-byte chunks and decodes the result as UTF-8
 * text.
 */
package com.velsarix.android.http

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

object ResponseReader {
  @Throws(IOException::class)
  fun readBody(stream: InputStream): HttpBody {
    val bout = ByteArrayOutputStream()
    try {
      val data = ByteArray(1024)
      var n = 0

      // read returns -1 at the end of the stream. Each other count n is copied from the start of
      // the buffer.
      while (-1 != stream.read(data).also { n = it }) {
        bout.write(data, 0, n)
      }

      return HttpBody(body = bout.toByteArray().toString(charset = Charsets.UTF_8))
    } finally {
      // Failures while closing are ignored
      runCatching { bout.close() }
    }
  }
}
