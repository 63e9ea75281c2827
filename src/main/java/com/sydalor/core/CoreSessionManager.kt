/*
 * Keeps a shared cookie store and keeps the "visitor" cookie and the "ntvconsent" preference in
 * step with the advertiser id from AdvertiserIdentifierManager. managePrivacyConsentCookie reads
 * the visitor cookie, saves consent as true or false, and writes a new visitor cookie through
 * setAdvertiserId when the id has changed. clearCookiesIfNeeded empties the store once after
 * needsClearCookies is set, or otherwise while consent is "true" and the cookie differs from the
 * current id. Failures in reading, clearing or the consent step are caught and reported to
 * CoreErrorReporting instead of being thrown.
 */
package com.sydalor.core

import co.touchlab.stately.concurrency.AtomicBoolean
import io.ktor.client.plugins.cookies.addCookie
import io.ktor.http.Cookie
import io.ktor.http.CookieEncoding
import io.ktor.http.Url
import io.ktor.util.date.GMTDate
import io.ktor.util.date.plus
import java.util.concurrent.atomic.AtomicReference

object CoreSessionManager {

    /**
     * Backed by an AtomicReference delegate, so reads and writes from different threads see one
     * value.
     */
    var delegate: CoreSessionDelegate? by AtomicReference<CoreSessionDelegate?>(null)

    internal val cookieStorage = CoreCookieStorage()

    /**
     * One-shot flag: clearCookiesIfNeeded resets it to false before clearing, so each set causes
     * one clear.
     */
    var needsClearCookies: Boolean by AtomicBoolean(false)

    private val advertiserIdentifierManager = AdvertiserIdentifierManager()

    suspend fun setAdvertiserId(value: String) {
         Log.debug("Setting Advertiser Id: ${value}")
        // The value is the advertiser id as given, and RAW encoding leaves it unencoded; expiry is
        // now plus 1000*60*60*24*365 ms, which is 365 days.
        val cookie = Cookie(
            name = "visitor",
            value = value,
            encoding = CookieEncoding.RAW,
            maxAge = 0,
            path = "/",
            expires = GMTDate() + 1000L * 60 * 60 * 24 * 365,
            domain = ".adhost.example",
            secure = true
        )
        cookieStorage.addCookie("https://serve.adhost.example", cookie)
    }

    suspend fun getValueForCookie(name: String): String? {
        return try {
            val url = Url("https://serve.adhost.example")
            val cookie = cookieStorage.get(url).firstOrNull { it.name == name }
            cookie?.value
        } catch (e: Throwable) {
            val compositeError = CoreCompositeError(e, "Failed to get cookie $name")
            // The stash check keeps an equal composite error from being recorded a second time.
            if (!CoreErrorReporting.errorStash.contains(compositeError)) {
                CoreErrorReporting.recordError(compositeError)
            }
            null
        }
    }

    suspend fun clearCookiesIfNeeded() {
        if (needsClearCookies) {
            needsClearCookies = false
            clearCookies()
        } else {
            val visitor = getValueForCookie("visitor")
            val currentAdvertiserId = advertiserIdentifierManager.getAdvertiserId()

            // Only clear when consent is granted and the advertiser id differs from the visitor cookie value
            if (CoreUtil.getPreference("ntvconsent") == "true" && visitor != currentAdvertiserId) {
                clearCookies()
            }
        }
    }

    suspend fun clearCookies() {
        try {
            cookieStorage.clearCookies()
        } catch (e: Throwable) {
            CoreErrorReporting.recordError(CoreCompositeError(e, "Failed to clear cookies"))
            Log.debug("Failed to clear cookies")
        }
    }

    suspend fun managePrivacyConsentCookie() {
        try {
            val visitor = getValueForCookie("visitor")

            if (visitor == "000000") {
                CoreUtil.savePreference("ntvconsent", false.toString())
                return
            }
            // A null id falls back to the fixed placeholder, so it takes the same consent-false
            // path below.
            val advertiserId = (advertiserIdentifierManager.getAdvertiserId() ?: "00000000-0000-0000-0000-000000000000")

            if (advertiserId == "00000000-0000-0000-0000-000000000000") { // not allowed
                CoreUtil.savePreference("ntvconsent", false.toString())
                return
            }

            // Consent is saved as true before the equality check, so it is refreshed even when the
            // cookie is left unchanged.
            CoreUtil.savePreference("ntvconsent", true.toString())

            if (advertiserId == visitor) { // no change in advertiser id
                return
            }

            setAdvertiserId(advertiserId)
        } catch (e: Throwable) {
            val compositeError = CoreCompositeError(e, "Failed to managePrivacyConsentCookie")
            if (!CoreErrorReporting.errorStash.contains(compositeError)) {
                CoreErrorReporting.recordError(compositeError)
            }
        }
    }

}
