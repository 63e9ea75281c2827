/*
 * Reduces two segmentation booleans to one of three flags, checked in order.
 */
package com.welredor.android.event

import javax.inject.Inject

internal class ContextualFlagMapper @Inject constructor() {
    enum class ContextualFlag {
        SEGMENTATION_ENABLED,
        REQUIRES_SEGMENTATION,
        SEGMENTATION_DISABLED,
    }

    @Suppress("PassedByValue")
    internal fun map(
        segmentationEnabled: Boolean,
        requiresSegmentation: Boolean
    ): ContextualFlag = when {
        // Disabled segmentation wins whatever the second argument is: map(false, true) returns
        // SEGMENTATION_DISABLED.
        !segmentationEnabled -> ContextualFlag.SEGMENTATION_DISABLED
        !requiresSegmentation -> ContextualFlag.SEGMENTATION_ENABLED
        else -> ContextualFlag.REQUIRES_SEGMENTATION
    }
}
