/*
 * Exposes the platform's base OS build string as an inline property.
 */
package com.velsarix.android.util

import android.os.Build

internal object BuildUtils {
    inline val os: String
        get() = Build.VERSION.BASE_OS
}
