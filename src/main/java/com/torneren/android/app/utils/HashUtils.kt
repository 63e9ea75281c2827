/*
 * Hashes a string with SHA-256 and returns the 32-byte digest as 64 lowercase hex characters.
 */
package com.torneren.android.app.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object HashUtils {
    @Throws(NoSuchAlgorithmException::class)
    fun getSHA256(data: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        // Kotlin's toByteArray encodes with UTF-8.
        val hash = digest.digest(data.toByteArray())
        
        return buildString {
            // Each byte is formatted as two hex digits, with negative bytes shown unsigned (-1
            // becomes "ff").
            hash.forEach { byte ->
                append("%02x".format(byte))
            }
        }
    }
}
