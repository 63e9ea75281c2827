/*
 * Helpers for styled text: one underlines a whole string, and the other strips leading and
 * trailing newlines from a builder in place.
 */
package com.torneren.android.app.utils.span

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan

fun getUnderlinedSpannable(srcString: String): SpannableString = SpannableString(srcString).apply {
    this.setSpan(UnderlineSpan(), 0, srcString.length, 0)
}

fun trimSpannable(spannable: SpannableStringBuilder?): SpannableStringBuilder? {
    if (spannable == null) {
        return null
    }
    var startTrimCount = 0
    var endTrimCount = 0

    var stringBuilder: String = spannable.toString()
    while (stringBuilder.isNotEmpty() && stringBuilder.startsWith("\n")) {
        stringBuilder = stringBuilder.substring(1)
        startTrimCount++
    }
    while (stringBuilder.isNotEmpty() && stringBuilder.endsWith("\n")) {
        stringBuilder = stringBuilder.substring(0, stringBuilder.length - 1)
        endTrimCount++
    }

    // The counts come from a plain copy, and then the same builder is edited and returned. The
    // second delete reads the length after the first, so text of two newlines, ab, then one
    // newline ends up as ab.
    return spannable
        .delete(0, startTrimCount)
        .delete(spannable.length - endTrimCount, spannable.length)
}
