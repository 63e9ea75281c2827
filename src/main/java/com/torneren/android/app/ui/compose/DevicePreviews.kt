package com.torneren.android.app.ui.compose

import androidx.compose.ui.tooling.preview.Preview

/**
 * Multi device preview configuration for testing layout compatibility.
 *
 * Use `@DevicePreviews` annotation on composables to test across different device types.
 *
 * Features:
 * - Multiple preview views in Android Studio
 * - Covers different device sizes
 * - Includes background
 */
@Preview(
    name = "Phone - Portrait",
    device = "spec:width=411dp,height=891dp,dpi=420",
    showBackground = true
)
/**
 * Uses a named device profile instead of a spec, so its size comes from the tooling's pixel_2
 * definition.
 */
@Preview(
    name = "Phone - Small",
    device = "id:pixel_2",
    showBackground = true
)
@Preview(
    name = "Tablet - Portrait",
    device = "spec:width=800dp,height=1280dp,dpi=420",
    showBackground = true
)
@Retention(AnnotationRetention.RUNTIME)
annotation class DevicePreviews
