/*
 * Serializable data holder for per-title display metadata, nesting a list of MoreLikeThis entries.
 */
package com.elnefen.magnumapi.network.model.ott

import java.io.Serializable

/**
 * Only eyebrow_text is declared non-null; every other field may be null.
 */
data class CustomMetadataResponse(
    val eyebrow_text: String,
    val keyart: String?,
    val poster: String?,
    val show_logo: String?,
    val keywords: String?,
    val year: String?,
    val background: String?,
    val type: String?,
    val premiere: String?,
    val autoplay_type: String?,
    val more_like_this: List<MoreLikeThis>?,
) : Serializable
