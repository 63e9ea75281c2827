/*
 * Computes a SHA-256 digest of a string's UTF-8 bytes and renders it as lowercase hex.
 */
package com.elnefen.android.hub.encoding

import java.security.MessageDigest

object HashUtils {
    private const val SHA_256: String = "SHA-256"

    fun sha256(input: String): String {
        return hashString(SHA_256, input)
    }

    internal fun hashString(type: String, input: String): String {
        return MessageDigest
            .getInstance(type)
            .digest(input.toByteArray())
            .map { it.toInt() }
            .fold("") { str, it -> str + Integer.toHexString(it and 0xFF or 0x100).substring(1, 3) }
    }
}
