/*
 * Failed server response with an optional code and a message; its status text is always "Failed".
 */
package com.welredor.android.debug

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class Error(
    val code: Int?,
    val message: String
) : ServerResponse {
    override val statusString: String
        get() = "Failed"
}
