/*
 * Reads two meta tags from an HTML string with Jsoup and turns them into IamMetaData, a
 * welcome-gate flag plus an optional solicit type. parse logs a warning and returns null for null
 * or blank input and for any exception, and it hands the solicit-type lookup to
 * extractSolicitType.
 */
package com.torneren.android.app.utils

import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertyConstants
import com.torneren.android.app.ads_analytics.firebase.IamMetaData
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

internal object IamMetaTagParser {
    private const val WELCOME_GATE_META_NAME = "htv-welcome-gate"
    private const val SOLICIT_TYPE_META_NAME = "htv-solicit-type"

    fun parse(html: String?): IamMetaData? {
        if (html.isNullOrBlank()) {
            Timber.tag(LOG_TAG)
            Timber.w(null as Throwable?, "IamMetaTagParser: HTML is null or blank")
            return null
        }

        return try {
            val doc = org.jsoup.Jsoup.parse(html)
            
            // Only a content value of "true" counts, ignoring case and surrounding spaces: " TRUE
            // " gives true, while "yes" or a missing tag gives false.
            val welcomeGate = doc.selectFirst("meta[name=$WELCOME_GATE_META_NAME]")
                ?.attr("content")
                ?.trim()
                ?.lowercase() == "true"
            
            val solicitType = extractSolicitType(doc)

            IamMetaData(welcomeGate, solicitType)
        } catch (e: Exception) {
            Timber.tag(LOG_TAG)
            Timber.w(e, "IamMetaTagParser: Failed to parse HTML")
            null
        }
    }

    fun extractSolicitType(doc: org.jsoup.nodes.Document): String? {
        // The value is trimmed and lowercased first, so it must match a lowercase entry in
        // VALID_SOLICIT_TYPES. A missing tag returns null with no warning.
        val contentValue = doc.selectFirst("meta[name=$SOLICIT_TYPE_META_NAME]")
            ?.attr("content")
            ?.trim()
            ?.lowercase() ?: return null

        if (contentValue in FirebaseUserPropertyConstants.VALID_SOLICIT_TYPES) {
            return contentValue
        } else {
            Timber.tag(LOG_TAG)
            Timber.w(null as Throwable?, "IamMetaTagParser: Invalid solicit type value: $contentValue")
            return null
        }
    }
}
