/*
 * Converts between language tag strings and Locale objects.
 */
package com.velsarix.android.extensions

import java.util.Locale

fun String.toLocale() : Locale {
    return Locale.forLanguageTag(this)
}

fun Locale.toLanguageTag() : String {
    return toLanguageTag()
}
