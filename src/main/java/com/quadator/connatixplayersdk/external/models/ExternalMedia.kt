/*
 * Describes one media item, with its title, image, sources, stream paths, chapters and
 * call-to-action, as an immutable value that kotlinx.serialization can encode and decode.
 */
package com.quadator.connatixplayersdk.external.models

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default Json settings every key must be present when
 * decoding, and nullable properties may hold null but may not be left out.
 */
@Serializable
data class ExternalMedia(
    val title: String,
    val imageUrl: String,
    val sources: List<ExternalSource>,
    val hlsFilePath: String?,
    val id: String?,
    val altText: String?,
    val description: String?,
    val clickUrl: String?,
    val separateAudioStreamPath: String?,
    val liveStreamFilePath: String?,
    val liveStreamStartDate: String?,
    val keywordList: List<String>?,
    val customFields: List<VideoSourceCustomMetadata>,
    val disableAdvertising: Boolean?,
    val multimediaId: String?,
    val chapters: List<VideoChapter>,
    val ctaButton: CtaButton?,
    val altTitle: String?
)
