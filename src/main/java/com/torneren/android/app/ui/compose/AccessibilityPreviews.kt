package com.torneren.android.app.ui.compose

import androidx.compose.ui.tooling.preview.Preview

/**
 * Multi font scale preview configuration for testing accessibility.
 *
 * Use `@AccessibilityPreviews` annotation on composables to test font scaling.
 *
 * Features:
 * - Tests 3 font scale values: 1.0x (standard), 1.5x (large), 2.0x (largest)
 * - Includes background
 * - Multiple preview views in Android Studio
 */
@Preview(
    name = "Accessibility - Standard (1.0x)",
    fontScale = 1.0f,
    showBackground = true
)
@Preview(
    name = "Accessibility - Large (1.5x)",
    fontScale = 1.5f,
    showBackground = true
)
@Preview(
    name = "Accessibility - Largest (2.0x)",
    fontScale = 2.0f,
    showBackground = true
)
@Retention(AnnotationRetention.RUNTIME)
annotation class AccessibilityPreviews
