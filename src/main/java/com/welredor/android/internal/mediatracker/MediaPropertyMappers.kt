/*
 * Converts the video and ad property holders into nested EventProperties maps, each wrapped under
 * one top-level key ("video" or "ad") so a payload keeps media fields grouped by kind.
 */
package com.welredor.android.internal.mediatracker

import com.welredor.android.AdTracker
import com.welredor.android.EventProperties
import com.welredor.android.MediaTracker

/**
 * Nests every field under one "video" key; subtitle state is grouped again under "subtitles". Keys
 * whose value is null are left out.
 */
internal fun MediaTracker.VideoProperties.toEventProperties(): EventProperties = EventProperties.from(
    "video" to EventProperties.from(
        "title" to title,
        "genre" to genre,
        "content_type" to contentType,
        "age_rating" to ageRating,
        "runtime" to runtimeSec,
        "country" to country,
        "original_language" to originalLanguage,
        "audio_language" to audioLanguage,
        "subtitles" to EventProperties.from(
            "enabled" to areSubtitlesEnabled,
            "language" to subtitlesLanguage
        ),
        "season_number" to seasonNumber,
        "episode_number" to episodeNumber,
        "consecutive_episodes" to consecutiveEpisodes,
        "iab_categories" to iabCategories
    )
)

/**
 * Same shape as the video mapper but under "ad"; the snake_case strings are the keys in the
 * resulting properties, so renaming one changes the emitted data, and "duration" carries the value
 * in seconds.
 */
internal fun AdTracker.AdProperties.toEventProperties(): EventProperties =
    EventProperties.from(
        "ad" to EventProperties.from(
            "title" to title,
            "duration" to durationInSeconds,
            "muted" to isMuted,
            "campaign_id" to campaignId,
            "creative_id" to creativeId
        )
    )
