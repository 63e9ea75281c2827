/*
 * A serializable record in which only javascriptResourceUrl must be non-null.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
data class OMSDKTrackingData (
    val vendorKey: String?,
    val javascriptResourceUrl: String,
    val verificationParameters: String?
)
