/*
 * Turns HTML-like text into links for a TextView, and provides helpers that add a missing scheme
 * to URLs and test URLs against domains. setStringWithHrefs parses the text and swaps each
 * "content/" URL for a span that opens content by numeric id. It can then rebuild every clickable
 * span without underlines. matchesDomainInList loops over urlContainsDomain, which reads the host
 * with Uri and falls back to string splitting when Uri gives none.
 */
package com.torneren.android.app.utils

import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.widget.TextView
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.kotlinextensions.HtmlListTagHandler
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.replaceBrokenHtmlListTags
import com.torneren.android.app.utils.span.ClickableSpanNoUnderline
import com.torneren.android.app.utils.span.GetContentSpan
import com.torneren.android.app.utils.span.trimSpannable
import com.torneren.android.app.utils.span.URLSpanNoUnderline
import timber.log.Timber

fun setStringWithHrefs(
    activity: HTVActivity,
    inStr: String?,
    textView: TextView,
    hideUnderlines: Boolean = true
): Boolean {
    if (inStr.isNullOrEmpty()) {
        textView.text = ""
        return false
    }

    // The HTML parser would collapse raw newlines into spaces, so they are turned into explicit
    // breaks before parsing.
    var strippedStr = inStr.replace("\n", "<br />")
    strippedStr = strippedStr.replaceBrokenHtmlListTags()
    val urlKeeper = HtmlListTagHandler()
    val html = Html.fromHtml(strippedStr, 0, null, urlKeeper) as Spannable
    val spanned = trimSpannable(html as SpannableStringBuilder)

    // Handle special click action for "content/" URLs
    spanned?.let { spx ->
        val sp = spx.getSpans(0, spx.length, URLSpan::class.java)
        for (span in sp) {
            val getSpan = span.url
            // Only URLs that begin exactly with "content/" are replaced; for example,
            // "content/4521" yields id 4521 and a GetContentSpan over the same text range.
            if (getSpan.indexOf("content/") == 0) {
                val sSpan = spx.getSpanStart(span)
                val eSpan = spx.getSpanEnd(span)
                // The URLSpan is removed before the id is parsed, so a URL whose tail is not a
                // number, such as "content/abc", is logged and its text is left without a link.
                spx.removeSpan(span)
                var coidString = ""
                // Because the URL starts with "content/", lastIndexOf always finds at least that
                // slash, so the id is whatever follows the final slash; for example,
                // "content/news/77" gives "77".
                val i2 = getSpan.lastIndexOf('/')
                if (i2 > -1) {
                    coidString = getSpan.substring(i2 + 1, getSpan.length)
                }
                val spanCoid = try {
                    coidString.toInt()
                } catch (e: Exception) {
                    val errStr = "url: $getSpan - coidString: $coidString"
                    Timber.tag("UrlUtils").i(errStr)
                    Timber.tag(activity.LOG_TAG).e(e,"Unexpected content URI: $getSpan")
                    continue
                }
                val cspan: ClickableSpan = GetContentSpan(activity, spanCoid)
                spx.setSpan(cspan, sSpan, eSpan, 0)
            }
        }
    }

    // Strip underlines if hideUnderlines is true
    if(hideUnderlines) {
        // This runs after the content pass, so the new GetContentSpan objects are included. Each
        // clickable span is removed and re-added over its original range as a variant without an
        // underline.
        spanned?.let { spx ->
            val sp = spx.getSpans(0, spx.length, ClickableSpan::class.java)
            for (span in sp) {
                val sSpan = spx.getSpanStart(span)
                val eSpan = spx.getSpanEnd(span)
                spx.removeSpan(span)

                // A URLSpan keeps its URL in a URLSpanNoUnderline, while any other ClickableSpan
                // is wrapped by ClickableSpanNoUnderline.
                val cspan: ClickableSpan? = when (span) {
                    is URLSpan -> {
                        // Pass the original URL (does not change)
                        val originalUrl = span.url
                        URLSpanNoUnderline(originalUrl)
                    }

                    null -> null
                    else -> ClickableSpanNoUnderline(span)
                }
                spx.setSpan(cspan, sSpan, eSpan, 0)
            }
        }
    }

    textView.text = spanned
    try {
        // Without LinkMovementMethod the TextView does not pass taps to clickable spans; a
        // VerifyError here is only logged and the text stays set.
        textView.movementMethod = LinkMovementMethod.getInstance()
    } catch (e: VerifyError) {
        Timber.tag(activity.LOG_TAG).e(e,"Error trying to set movement method")
    }

    return true
}

fun TextView.setStringWithHrefs(
    activity: HTVActivity,
    inStr: String?,
    hideUnderlines: Boolean = true
): Boolean {
    return setStringWithHrefs(activity, inStr, this, hideUnderlines)
}

fun getURLWithProtocol(url: String): String {
    if (url.isEmpty()) return ""

    val outUrl = when {
        url.startsWith("www.") ||
                url.startsWith("http://") ||
                url.startsWith("https://") -> url

        else -> "www.$url"
    }

    return if (outUrl.startsWith("http://") || outUrl.startsWith("https://")) outUrl
    else "https://$outUrl"
}

fun getUrls(spanned: Spanned): List<String> {
    val urlSpans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
    return urlSpans.map { it.url }
}

fun matchesDomainInList(url: String, domainList: List<String>): Boolean {
    if (domainList.isEmpty()) return false
    for (domain in domainList) {
        if (urlContainsDomain(url, domain)) {
            return true
        }
    }
    return false
}

/**
 * Check if a US / International domain is contained in a URL
 *
 * @param url the url to check for a domain
 * @param domainToCheck the domain to look for in the Url (eg - 'example.com')
 * @return whether the url QUALIFIES as having the passed in domain
 */
fun urlContainsDomain(url: String, domainToCheck: String): Boolean {
    // Validate inputs
    if (url.isBlank()) {
        Timber.tag("UrlUtils").i("urlContainsDomain: Empty or blank URL provided")
        return false
    }
    if (domainToCheck.isBlank()) {
        Timber.tag("UrlUtils").i("urlContainsDomain: Empty or blank domain to check provided")
        return false
    }

    val fullUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
        url
    } else {
        "https://$url"
    }
    val uri: Uri = Uri.parse(fullUrl)

    val host = uri.host

    if (host == null) {
        val errorMsg = "urlContainsDomain: Uri.host returned null for URL: $url, using fallback parsing"
        Timber.tag("UrlUtils").i(errorMsg)
        // Fallback to basic string parsing

        val fallbackHost = fullUrl.substringAfter("://")
            .substringBefore("/")
            .substringBefore("?")
            .substringBefore(":")

        if (fallbackHost.isEmpty()) {
            Timber.tag("UrlUtils").i("urlContainsDomain: Failed to extract host from URL: $url")
            return false
        }

        // A match needs the whole host or a dot-separated suffix, so "news.example.com" matches
        // "example.com" but "badexample.com" does not; case is ignored.
        val matches = fallbackHost.equals(domainToCheck, ignoreCase = true) ||
                fallbackHost.endsWith(".${domainToCheck}", ignoreCase = true)

        val logMsg = "urlContainsDomain: URL '$url' ${if (matches) "matches" else "does not match"} " +
                "domain '$domainToCheck' (extracted host: '$fallbackHost')"
        Timber.tag("UrlUtils").i(logMsg)

        return matches
    }

    // Check exact match or subdomain match (for example, host = "www.example.com" domainToCheck = "example.com")
    val matches = host.equals(domainToCheck, ignoreCase = true) ||
            host.endsWith(".${domainToCheck}", ignoreCase = true)

    val tag = "UrlUtils"

    // Include host details in a single log entry
    val infoMsg = "urlContainsDomain: URL '$url' ${if (matches) "matches" else "does not match"} " +
            "domain '$domainToCheck' (extracted host: '$host')"

    Timber.tag(tag).i(infoMsg)

    return matches
}
