/*
 * Serializable alert with a required title and nullable destination; count and coid default to
 * zero, type to unknown, and text to empty.
 */
package com.elnefen.magnumapi.network.model.content

import com.elnefen.magnumapi.network.model.type.ContentType

import java.io.Serializable

data class NewsAlert (
    val title: String,
    val dest: String?,
    val count: Int = 0,
    val coid: Int = 0,
    val type: ContentType = ContentType.unknown,
    val text: String = ""
) : Serializable
