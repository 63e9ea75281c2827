/*
 * Serializable data class that wraps one content string, with value-based equality.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
data class ISIContent(val content: String)
