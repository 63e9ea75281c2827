/*
 * Backs the HTTP client's cookie store with Android's CookieManager, so the client shares that
 * store with web views. addCookie writes straight to CookieManager. get reads the raw cookie
 * string back and reparses it only when its hash for the host has changed.
 */
package com.sydalor.core

import android.webkit.CookieManager
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.http.Cookie
import io.ktor.http.CookieEncoding
import io.ktor.http.Url
import io.ktor.http.parseServerSetCookieHeader
import io.ktor.http.renderSetCookieHeader
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CoreCookieStorage: CookiesStorage {
    private val cookieManager = CookieManager.getInstance()
    /**
     * Holds, per host, the hashCode of the last raw string parsed; an unchanged string gives the
     * same hash, and the cached list is reused.
     */
    private val cookieHashes = mutableMapOf<String, Int>()
    private val cookieCache = mutableMapOf<String, List<Cookie>>()

    suspend fun clearCookies() {
        val jadServeUrl = Url("https://adserver.example")
        // Dropping the hash makes the next get for this host parse afresh, even if the raw string
        // matches the old one.
        cookieCache.remove(jadServeUrl.host)
        cookieHashes.remove(jadServeUrl.host)
        // CookieManager is driven on the main thread; the caller suspends until removeAllCookies
        // reports completion. Only the adserver host's cache and hash entries are dropped, so other hosts keep
        // their cached list.
        suspendCoroutine { continuation ->
            CoroutineScope(Dispatchers.Main).launch {
                cookieManager.removeAllCookies { resetCookies ->
                    Log.debug("Reset cookies: $resetCookies")
                    continuation.resume(Unit)
                }
            }
        }
    }

    override suspend fun addCookie(requestUrl: Url, cookie: Cookie) {
        val setCookieHeader = renderSetCookieHeader(cookie)
        // The cache is left alone, because the new cookie changes the raw string, so the next get
        // sees a new hash and reparses.
        cookieManager.setCookie(requestUrl.toString(), setCookieHeader)
    }

    override fun close() {
        // Nothing to do.
    }

    override suspend fun get(requestUrl: Url): List<Cookie> {
        val host = requestUrl.host
        val rawCookies = cookieManager.getCookie(requestUrl.toString())
        if (rawCookies != null) {
            val cookieHash = rawCookies.hashCode()
            val oldHash = cookieHashes[host]
            if (oldHash == null || cookieHash != oldHash) {
                // The raw string joins name=value pairs with "; ", so "a=1; b=2" gives two
                // cookies.
                val parsedCookies = rawCookies.split("; ").map {
                    val decodedCookie  = parseServerSetCookieHeader(it)
                    // A RAW value holding characters that RAW can't carry is switched to URI encoding.
                    if (decodedCookie.encoding == CookieEncoding.RAW) {
                        // Below 0x21 covers space and control characters; for example, "x y" or
                        // "a,b" becomes URI_ENCODING, while "abc" stays RAW.
                        val hasInvalidChars = decodedCookie.value.any { char ->
                            char.isWhitespace() ||
                                    char < 0x21.toChar() ||
                                    char in setOf(';', ',', '"')
                        }
                        if (hasInvalidChars) {
                            decodedCookie.copy(encoding = CookieEncoding.URI_ENCODING)
                        } else {
                            decodedCookie
                        }
                    } else {
                        decodedCookie
                    }
                }
                cookieHashes[host] = cookieHash
                cookieCache[host] = parsedCookies
                return parsedCookies
            } else {
                return cookieCache[host] ?: emptyList()
            }
        }
        return emptyList()
    }
}
