package com.torneren.android.app.utils.kotlinextensions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.elnefen.android.hub.waitUntilNotNull

fun Context.isPermissionGranted(permission: String) =
    ContextCompat.checkSelfPermission(
        this,
        permission
    ) == PackageManager.PERMISSION_GRANTED

/**
 * Duplicates count only through size, so [a, a, b] matches [a, b, b].
 */
fun <T> Collection<T?>.sameContentWith(collection: Collection<T?>): Boolean {
    return size == collection.size && containsAll(collection)
}

@Deprecated("Use the version inside HUB")
suspend fun waitUntilIsFalse(timeout: Long, producer: () -> Boolean): Boolean? =
    waitUntilNotNull(timeout) {
        // A false producer ends the wait with false; while it returns true the block yields null.
        if (!producer())
            false
        else
            null
    }
