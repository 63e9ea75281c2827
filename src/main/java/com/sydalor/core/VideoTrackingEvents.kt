/*
 * Groups string lists by video playback event; every list defaults to null, so keys missing from
 * input decode as null.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

/**
 * The generated serializer matches each property name as its key.
 */
@Serializable
data class VideoTrackingEvents(
    val videoStart: List<String>? = null,
    val videoEnd: List<String>? = null,
    val click: List<String>? = null,
    val pause: List<String>? = null,
    val resume: List<String>? = null,
    val fullscreen: List<String>? = null,
    val exitFullscreen: List<String>? = null,
    val mute: List<String>? = null,
    val unmute: List<String>? = null,
    val adHeadlineCick: List<String>? = null,
)
