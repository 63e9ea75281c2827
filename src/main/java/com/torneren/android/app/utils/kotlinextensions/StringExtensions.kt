/*
 * Helpers for editing URL strings with OkHttp's HttpUrl, turning nullable strings into Uri or
 * Spanned values, and bolding words. fromHtml turns newlines into line breaks and renames list
 * tags through replaceBrokenHtmlListTags before calling Html.fromHtml. Html does not recognise the
 * renamed tags, so they are passed to HtmlListTagHandler instead of going through Html's own list
 * handling.
 */
package com.torneren.android.app.utils.kotlinextensions

import android.graphics.Typeface
import android.net.Uri
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * An unparseable string comes back unchanged. A null value adds the parameter with an empty value,
 * and the parameter is appended even when that name is already present.
 */
fun String.addGETParam(newParam: String, newParamValue: String? = null): String {
    val httpUrl = this.toHttpUrlOrNull()
    return if (httpUrl == null) this else
        try {
            return httpUrl.newBuilder()
                .addQueryParameter(newParam, newParamValue ?: "")
                .build()
                .toString()
        } catch (e: Exception) {
            e.printStackTrace()
            this
        }
}

fun String?.asUri(): Uri {
    return Uri.parse(this ?: "")
}

/**
 * Returns the input unchanged when it is not an http or https URL, or when the builder rejects the
 * new host.
 */
fun String.changeUrlHostTo(newHost: String): String {
    val httpUrl = this.toHttpUrlOrNull()
    return if (httpUrl == null) this else
        try {
            return httpUrl.newBuilder()
                .host(newHost)
                .build()
                .toString()
        } catch (e: Exception) {
            e.printStackTrace()
            this
        }
}

fun String?.fromHtml(): Spanned {
    var str: String = this ?: ""
    str = str.replace("\n", "<br />")
    val spannedString: Spanned
    str = str.replaceBrokenHtmlListTags()
    spannedString = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY, null, HtmlListTagHandler())
    return spannedString
}

val String?.firstDigit: String?
    get() = this?.find { it.isDigit() }?.toString()

fun makeWordsBold(text: String, wordsToBold: List<String>): SpannableString {
    val spannableString = SpannableString(text)
    // Empty words are dropped because indexOf with an empty string matches at every index, so the
    // loop would never reach -1.
    for (word in wordsToBold.filter { it.isNotEmpty() }) {
        var startIndex = text.indexOf(word)
        while (startIndex != -1) {
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                startIndex + word.length,
                0
            )
            // Searching from startIndex + 1 also marks overlapping matches: bolding "aa" in "aaa"
            // sets spans 0–2 and 1–3.
            startIndex = text.indexOf(word, startIndex + 1)
        }
    }
    return spannableString
}

const val REPLACEMENT_UL = "htv_ul"
const val REPLACEMENT_OL = "htv_ol"
const val REPLACEMENT_LI = "htv_li"

internal fun String.replaceBrokenHtmlListTags() = this
        .replace("<ul", "<$REPLACEMENT_UL")
        .replace("</ul>", "</$REPLACEMENT_UL>")
        .replace("<ol", "<$REPLACEMENT_OL")
        .replace("</ol>", "</$REPLACEMENT_OL>")
        .replace("<li", "<$REPLACEMENT_LI")
        .replace("</li>", "</$REPLACEMENT_LI>")
