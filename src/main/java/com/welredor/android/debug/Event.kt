/*
 * Debug action for an event: a name, a property map and an optional view id.
 */
package com.welredor.android.debug

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface Event : DebugAction {
    val name: String
    val properties: Map<String, Any>
    val viewId: String?
}
