/*
 * Adds a query parameter to a URL string using OkHttp's HttpUrl. If the string does not parse as a
 * URL, or building the new URL throws, the original string is returned unchanged.
 */
package com.elnefen.android.hub

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal fun String.addGETParam(newParam: String, newParamValue: String? = null): String {
    return this.toHttpUrlOrNull()?.let { httpUrl ->
        try {
            return@let httpUrl
                .newBuilder()
                .addQueryParameter(newParam, newParamValue)
                .build()
                .toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
            return@let this
        }
    } ?: this
}

/**
 * A height of 300 adds a resize parameter whose value is *:300.
 */
internal fun String.adjustKubrickUrl(imageHeightPx: Int): String {
    return this.addGETParam("resize", "*:$imageHeightPx")
}
