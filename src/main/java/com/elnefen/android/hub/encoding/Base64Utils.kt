/*
 * Encodes a string's bytes, UTF-8 unless another charset is given, as single-line Base64 without
 * line breaks.
 */
package com.elnefen.android.hub.encoding

import android.util.Base64
import java.nio.charset.Charset
import kotlin.text.Charsets

fun encode64(str: String, charset: Charset = Charsets.UTF_8): String =
    Base64.encodeToString(str.toByteArray(charset), Base64.NO_WRAP)

fun String.toBase64(): String = encode64(this)
