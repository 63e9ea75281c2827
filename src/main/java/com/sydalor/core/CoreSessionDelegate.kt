/*
 * Exposes a nullable session token and lets callers set one.
 */
package com.sydalor.core

interface CoreSessionDelegate {
    val sessionToken: String?
    fun setSessionToken(token: String)
}
