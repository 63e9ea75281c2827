package com.welredor.android.debug

import androidx.annotation.RestrictTo

/**
 * This should only be implemented inside this library.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface ServerResponse {
    /**
     * Text form of a server response, shown in debug output.
     */
    val statusString: String
}
