/*
 * Holds one serializable pair of string fields, a name and a value.
 */
package com.quadator.connatixplayersdk.external.models

import kotlinx.serialization.Serializable

@Serializable
public data class VideoSourceCustomMetadata(
    val name: String,
    val value: String
)
