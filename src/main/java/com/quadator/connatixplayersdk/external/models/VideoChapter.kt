package com.quadator.connatixplayersdk.external.models

import kotlinx.serialization.Serializable

/**
 * Represents a chapter in a video.
 *
 * @property duration The duration of the chapter.
 * @property title The title of the chapter.
 * @property clickUrl The URL associated with the chapter.
 * @property altText The alternative text for the chapter.
 * @property keywords The keywords of the chapter.
 */
@Serializable
data class VideoChapter(
    val duration: Double,
    val title: String,
    val clickUrl: String?,
    val altText: String?,
    val keywords: List<String>?,
)
