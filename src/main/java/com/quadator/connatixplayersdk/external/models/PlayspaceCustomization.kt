package com.quadator.connatixplayersdk.external.models

import app.surrogates.PlayspaceCustomizationSerializer
import kotlinx.serialization.Serializable

/**
 * Configuration for Playspace player appearance and logo settings.
 *
 * Properties:
 * - [logoUrl]: Optional customer logo url.
 * - [orientation]: Optional story orientation.
 */
@Serializable(with = PlayspaceCustomizationSerializer::class)
data class PlayspaceCustomization(
    val logoUrl: String?,
    val orientation: StoryOrientation?,
) {
    /**
     * Starts at 0 and has an internal setter, so only the SDK (its serializer on decode) can
     * change it. It is not a constructor parameter, so copy() and equals() ignore it.
     */
    var closeButtonMode: Int = 0
        internal set
}
