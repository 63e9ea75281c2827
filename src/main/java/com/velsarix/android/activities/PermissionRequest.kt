/*
 * Holds a permission to request and whether a rationale was due before asking, with a creation
 * time that, declared in the body, is left out of equals, hashCode, copy and toString.
 */
package com.velsarix.android.activities

data class PermissionRequest(
    val permission: String,
    val shouldShowRationale: Boolean
) {
    val timestamp = System.currentTimeMillis()

    override fun toString(): String =
        "Request(permission=$permission, shouldShowRational=$shouldShowRationale)"
}
