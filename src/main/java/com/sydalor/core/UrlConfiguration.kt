/*
 * Serializable pair of request paths; each has a default, and equality, hashing and printing cover
 * both.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

// Holds request path configuration for the SDK.
@Serializable
class UrlConfiguration(
    val sdkRequestPath: String = "/sdk/placement",
    val dfpRequestPath: String = "/dfp"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UrlConfiguration) return false
        if (sdkRequestPath != other.sdkRequestPath) return false
        return dfpRequestPath == other.dfpRequestPath
    }

    /**
     * For example, the hash is 31 * sdkRequestPath.hashCode() + dfpRequestPath.hashCode().
     */
    override fun hashCode(): Int {
        var result = sdkRequestPath.hashCode()
        result = 31 * result + dfpRequestPath.hashCode()
        return result
    }

    override fun toString(): String {
        return "UrlConfiguration(sdkRequestPath=$sdkRequestPath, dfpRequestPath=$dfpRequestPath)"
    }
}
