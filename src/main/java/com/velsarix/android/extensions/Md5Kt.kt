/*
 * Hashes a string's UTF-8 bytes with MD5, returning 32 lowercase hex characters.
 */
package com.velsarix.android.extensions

import java.security.MessageDigest

inline fun String.md5(): String {
    val bytes = MessageDigest.getInstance("MD5").digest(toByteArray())
    return bytes.joinToString("", transform = { byte ->
        "%02x".format(byte)
    }
    )
}
