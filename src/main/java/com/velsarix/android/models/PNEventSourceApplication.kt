package com.velsarix.android.models

/**
 * The source application of an event
 *
 * @param name The name of the source application
 * @param version The version of the source application (e.g. "1.0.0")
 */
data class PNEventSourceApplication(
    val name: String,
    val version: String
)
