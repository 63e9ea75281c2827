// Stand-in for the Zennonex consent SDK's config model (outside code).
package com.zennonex.android.data

data class ZennonexConfig(
    val organizationCode: String,
    val propertyCode: String,
    val environment: String?,
    val jurisdiction: String?
)
