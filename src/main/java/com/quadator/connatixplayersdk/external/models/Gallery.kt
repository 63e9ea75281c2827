/*
 * Holds optional gallery style and orientation, serialized through GallerySerializer instead of
 * generated code.
 */
package com.quadator.connatixplayersdk.external.models

import kotlinx.serialization.Serializable
import app.surrogates.GallerySerializer

@Serializable(with = GallerySerializer::class)
data class Gallery(
    val style: GalleryStyle?,
    val orientation: GalleryOrientation?
)
