/*
 * Strips the scheme from deep links and reads their path segments, falling back to an empty
 * string, an empty Uri or -1.
 */
package com.torneren.android.app.utils

import android.net.Uri
import timber.log.Timber

fun getPathFromDeeplink(originalUrl: String): String? {
    if (originalUrl.isEmpty()) return originalUrl

    return originalUrl.indexOf("://").takeIf { it >= 0 }?.let {
        // +3 to skip the pattern itself
        originalUrl.substring(it + 3)
    } ?: originalUrl
}

fun getPathFromDeeplink(uri: Uri?): Uri {
    if (uri == null) return Uri.parse("")

    return try {
        val path: String? = getPathFromDeeplink(uri.toString())

        Uri.parse(path ?: "")
    } catch (e: Exception) {
        Timber.tag("DeeplinkUtils").e(e, "url: $uri")

        Uri.parse("")
    }
}

fun getCoidFromUriLastPath(uri: Uri?): Int = if (uri == null || uri.pathSegments == null || uri.pathSegments.size <= 1) -1 else uri.lastPathSegment.run {
    if (isNullOrEmpty()) -1 else try {
        toInt()
    } catch (e: Exception) {
        e.printStackTrace()
        -1
    }
}

fun Uri?.getDeeplinkSegmentByIndex(index: Int): String {
    val pathSegments = getPathFromDeeplink(this).pathSegments
    if (pathSegments != null) {
        return pathSegments.getOrNull(index) ?: ""
    }
    return ""
}
