package com.welredor.android.debug

import androidx.annotation.RestrictTo

/**
 * Fields shared by Identification and IdentityPublished, both of which the IDENTITY filter
 * matches.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
sealed interface Identify: DebugAction {
    /**
     * The tag attached to the new identifier and the items it is linked against
     */
    val tag: String

    /**
     * The new identifier
     */
    val alias: String

    /**
     * The priority assigned to the new identifier
     */
    val priority: Int?
}
