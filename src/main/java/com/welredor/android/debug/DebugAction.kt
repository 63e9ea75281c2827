/*
 * Common type of debug log entries, each carrying when it happened.
 */
package com.welredor.android.debug

import androidx.annotation.RestrictTo
import java.util.Date

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface DebugAction {
    val time: Date
}
