package com.torneren.android.app.ui.compose

import androidx.compose.ui.tooling.preview.Preview

/**
 * Preview configuration combining multiple devices and font scales.
 *
 * Use `@ComprehensivePreviews` annotation on composables to test across various configurations.
 *
 * Features:
 * - Phone device with standard and large font scales
 * - Tablet device for responsive layout testing
 */
@Preview(
    name = "Phone - Standard text",
    device = "spec:width=411dp,height=891dp",
    fontScale = 1.0f,
    showBackground = true
)
/**
 * Same phone spec as the standard pane, so the 1.5x font scale is the only difference between
 * them.
 */
@Preview(
    name = "Phone - Large text",
    device = "spec:width=411dp,height=891dp",
    fontScale = 1.5f,
    showBackground = true
)
/**
 * The tablet keeps the standard font scale so that only the wider layout is being tested.
 */
@Preview(
    name = "Tablet - Standard text",
    device = "spec:width=800dp,height=1280dp",
    fontScale = 1.0f,
    showBackground = true
)
@Retention(AnnotationRetention.RUNTIME)
annotation class ComprehensivePreviews
